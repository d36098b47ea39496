/*
 * Forwards the host activity's lifecycle events for this channel, and most handlers only log under
 * a tag built from the configured channel name. onApplicationInit stores the application context
 * that getResId later uses for resource lookups, so it must run before getResId. onDestroy clears
 * that context and releases the anti-addiction, login and pay SDKs. Callers reach one shared
 * instance through getInstance.
 */
package com.quicksdk.apiadapter.haoyoukuaibao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.pay.HykbPay;
import com.m3839.sdk.single.UnionFcmSDK;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter{
	/**
	 * ExtendAdapter and PayAdapter copy this value when an instance is created, and SdkAdapter
	 * copies it when its class loads. Each keeps whatever value the tag held at that moment, so
	 * they carry the channel tag only if onApplicationInit ran first.
	 */
	public static String tag = "";
	private static Context mContext;
	/**
	 * pack is passed to getIdentifier as the resource type, such as "layout" or "drawable". The
	 * package comes from the stored context. The lookup yields 0 when nothing matches, and it
	 * needs onApplicationInit to have run and onDestroy not yet.
	 */
	public static int getResId(String name,String pack){
		return mContext.getResources().getIdentifier(name,pack,mContext.getPackageName());
	}
	
	@Override
	public void onApplicationInit(Context app) {
		mContext = app;
		tag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(tag,"onApplicationInit");
	}

	//所有接口回调,都按照标准onXXX()的命名方式命名.
	@Override
	public void onCreate(Activity activity) {
		Log.i(tag,"onCreate");
	}

	@Override
	public void onStart(Activity activity){
		Log.i(tag,"onStart");
	}
	
	@Override
	public void onResume(Activity activity) {
		Log.i(tag,"onResume");
	}

	@Override
	public void onPause(Activity activity){
		Log.i(tag,"onPause");
	}
	@Override
	public void onRestart(Activity activity) {
		Log.i(tag,"onRestart");
	}
	@Override
	public void onStop(Activity activity){
		Log.i(tag,"onStop");
	}
	
	@Override
	public void onDestroy(Activity activity){
		Log.i(tag,"onDestroy");
		// The context is cleared before the three SDK releases, so getResId cannot be used from
		// this point until onApplicationInit stores a context again.
		mContext = null;
		UnionFcmSDK.releaseSDK();
		HykbLogin.releaseSDK();
		HykbPay.releaseSDK();

	}
	@Override
	public void onNewIntent(Intent intent) {
		Log.i(tag,"onNewIntent");		
	}

	@Override
	public ClassLoader getClassLoader() {
		return null;
	}


	@Override
	public Resources getResources() {
		return null;
	}

	@Override
	public void startActivity(Intent intent) {

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {

	}
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
		Log.i(tag,"onActivityResult");

	}

	/** --------静态类,一般情况下, 不需要修改 ------------------------------ */
	private static class AdapterHolder{
		/**
		 * The holder class loads on the first getInstance call, so the single instance is created
		 * lazily, and the JVM's class initialisation makes that creation thread-safe.
		 */
		private static ActivityAdapter adapter = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance(){
		return AdapterHolder.adapter;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}
}
