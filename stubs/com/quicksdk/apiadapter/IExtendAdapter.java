/* Stand-in for the host SDK's extend adapter interface. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {
	String callFunction(Activity activity, int functionCode);
	boolean isFunctionSupported(int functionCode);
	void callFunctionWithParams(Activity activity, int functionCode, Object... args);
	void callFunctionWithParamsCallBack(Activity activity, int functionCode, BaseCallBack callBack, Object... args);
}
