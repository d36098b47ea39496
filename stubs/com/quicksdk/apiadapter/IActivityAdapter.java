/* Stand-in for the host SDK's lifecycle adapter interface. */
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

public interface IActivityAdapter {
	void onApplicationInit(Context app);
	void onCreate(Activity activity);
	void onStart(Activity activity);
	void onResume(Activity activity);
	void onPause(Activity activity);
	void onRestart(Activity activity);
	void onStop(Activity activity);
	void onDestroy(Activity activity);
	void onNewIntent(Intent intent);
	ClassLoader getClassLoader();
	Resources getResources();
	void startActivity(Intent intent);
	void startActivityForResult(Intent intent, int requestCode);
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	void onConfigurationChanged(Configuration newConfig);
	void onWindowFocusChanged(boolean hasFocus);
}
