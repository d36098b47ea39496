/*
 * Initialises the channel login SDK, registers its user listener and reports init and exit
 * outcomes through QuickSDK's notifiers. init reads gameId and orientation from config, then
 * initLogin passes them to HykbLogin.init, whose callbacks become initSuccessed or initFailed. The
 * user listener forwards logins, login failures and account switches to UserAdapter. initAnti sets
 * up the anti-addiction SDK from the same two fields, so it must come after init, which does not
 * call it. exit reports success at once, with no channel dialog.
 */
package com.quicksdk.apiadapter.haoyoukuaibao;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;
import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.m3839.sdk.single.UnionV2FcmListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter{
	/**
	 * Static copy taken when this class loads, so it holds ActivityAdapter.tag as it was at that
	 * moment.
	 */
	private static String TAG = ActivityAdapter.tag;
	private String gameId;
	private HykbUser hykbUser;
	// 竖版：SCREEN_ORIENTATION_PORTRAIT
	// 横版：SCREEN_ORIENTATION_LANDSCAPE
	private int screenOrientation;
	/**
	 * This field is not assigned anywhere else in the class, so isShowExitDialog reports false.
	 */
	private boolean channelHasExitDialog = false;

	public void init(Activity activity)
	{
		Log.d(TAG, "init1");
		try
		{
			gameId = AppConfig.getInstance().getConfigValue("gameId");
			// "landscape" maps to SCREEN_ORIENTATION_LANDSCAPE and any other value to
			// SCREEN_ORIENTATION_PORTRAIT. The config value must not be null, since equals is called
			// on it. Both fields must be set before initLogin or initAnti reads them.
			screenOrientation = AppConfig.getInstance().getConfigValue("screenOrientation").equals("landscape") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			// Exceptions thrown synchronously by initLogin are reported as init failures here,
			// while the SDK's own asynchronous failure arrives through the init listener's
			// onFailed.
			initLogin(activity);
		}
		catch (Exception ex)
		{
			ExCollector.reportError(ex, ExNode.INIT);
			this.initFailed(ex);
		}

	}

	private void initLogin(final Activity activity){
		final UserAdapter userAdapter = UserAdapter.getInstance();
		// Debug mode is switched on only when isDebug is exactly "1"; any other value leaves the
		// SDK default.
		if (AppConfig.getInstance().getConfigValue("isDebug").equals("1"))
			HykbLogin.setDebug(true);
		//初始化
		HykbLogin.init(activity, gameId, screenOrientation, new HykbV2InitListener() {
			@Override
			public void onSucceed() {
				SdkAdapter.this.initSuccessed();
			}

			@Override
			public void onFailed(int code, String msg) {
				SdkAdapter.this.initFailed("code " + code + "\tmsg " + msg);
			}
		});
		//登录回调
		HykbLogin.setUserListener(new HykbUserListener() {
			@Override
			public void onLoginSucceed(HykbUser hykbUser) {
				String uid = hykbUser.getUserId();
				String userName = hykbUser.getNick();
				String token = hykbUser.getAccessToken();
				//调用QuickSDK登录成功接口
				userAdapter.loginSuccessed(activity, uid, userName, token);
			}

			@Override
			public void onLoginFailed(int errCode, String msg) {
				// Error code 2005 is routed to logoutSuccessed instead of loginFailed. Every other
				// code becomes a login failure whose message carries both values, so code 1001
				// with "x" yields "登录失败原因：code:1001，message:x".
				switch (errCode){
					case 2005:
						//调用渠道退出接口
						userAdapter.logoutSuccessed();
						break;
					default:
						userAdapter.loginFailed("登录失败原因：code:" + errCode + "，message:" + msg);
						break;
				}
			}

			// 切换账号监听
			@Override
			public void onSwitchUser(HykbUser hykbUser) {
				// A switched account is forwarded with the new user's id, nick and token, in the
				// same shape as a fresh login.
				String uid = hykbUser.getUserId();
				String userName = hykbUser.getNick();
				String token = hykbUser.getAccessToken();
				userAdapter.switchAccountSuccessed(activity, uid, userName, token);
			}
		 });

	}

	public void initAnti(final Activity activity)
	{
		if (AppConfig.getInstance().getConfigValue("isDebug").equals("1"))
			UnionFcmSDK.setDebug(true);
		//构建参数
		UnionFcmParam unionFcmParam = new UnionFcmParam.Builder()
				.setGameId(gameId)
				.setOrientation(screenOrientation)
				.build();

		//防沉迷初始化
		UnionFcmSDK.init(activity, unionFcmParam, new UnionV2FcmListener() {
			@Override
			public void onSucceed(UnionFcmUser unionFcmUser) {
				Log.d(TAG, "UnionFcmSDK.init onSucceed: ");
			}

			@Override
			public void onFailed(int code, String msg) {
				Log.d(TAG, "onFailed: code == " + code + "\tmsg == " + msg);
				// As in the login listener, code 2005 becomes a logout. Other codes, and a
				// successful anti-addiction init, are only logged and never reach QuickSDK's
				// notifiers.
				switch (code){
					case 2005:
						//渠道退出接口
						UserAdapter.getInstance().logoutSuccessed();
						break;
					default:
						Log.d(TAG, "default");
						break;
				}
			}
		});
	}

	public void exit(final Activity activity)
	{
		Log.d(TAG, "exit");
		try
		{
			// No channel exit UI is shown. The catch only sees exceptions raised while notifying
			// success, and it turns them into an exit failure.
			this.exitSuccessed();
		}catch (Exception ex)
		{
			ExCollector.reportError(ex, ExNode.EXIT);
			this.exitFailed(ex);
		}
	}
	
	public boolean isShowExitDialog()
	{
		return channelHasExitDialog;
	}

	@Override
	public String getSdkSubVersion()
	{
		// Fixed values returned to the host SDK; the channel SDK is never queried for them.
		return "6";
	}
	@Override
	public String getChannelSdkVersion()
	{
		return "1.3.2.1";
	}
	

	public void checkUpdate(Activity activity)
	{}
	
	/**
	 * 初始化成功,调用此方法及时通知SDK!!!
	 */
	public void initSuccessed()
	{
		Log.d(TAG, "init successed");
		// When no init notifier is registered, the outcome is only logged and then dropped; the
		// same holds for the exit methods.
		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance().getInitNotifier().onSuccess();
	}

	/**
	 * 初始化异常时, 调用此方法通知SDK!
	 * @param ex 异常
	 */
	public void initFailed(Throwable ex)
	{
		Log.e(TAG, "init failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(), "");
	}

	public void initFailed(String content)
	{
		Log.e(TAG, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance().getInitNotifier().onFailed(content == null ? "" : content, "");
	}

	public void exitSuccessed()
	{
		Log.d(TAG, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier().onSuccess();
	}

	public void exitFailed(Throwable ex)
	{
		Log.e(TAG, "exit failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(), "");
	}

	public void exitFailed(String content)
	{
		Log.e(TAG, "exit failed :" + content);
		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier().onFailed(content == null ? "" : content, "");
	}

	/**
	 * Renders the full stack trace into one string and logs it as a single entry between begin and
	 * end markers. PayAdapter also uses it for payment errors.
	 */
	public static void printThrowableInfo(Throwable ex)
	{
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		ex.printStackTrace(printWriter);
		Log.e(TAG, stringWriter.toString());
		Log.e(TAG, "====printThrowableInfo end====");
	}

	/** --------静态类,一般情况下, 不需要修改 ------------------------------ */
	private static class AdapterHolder{
		/**
		 * Holder class loaded on the first getInstance call, so the adapter is created lazily and
		 * exactly once.
		 */
		private static SdkAdapter adapter = new SdkAdapter();
	}

	public static SdkAdapter getInstance(){
		return AdapterHolder.adapter;
	}
}
