/*
 * Stand-in for the channel's sign-in service. login signs in the account that system property
 * hykb.account gives as "userId,nick,token". The user listener stays reachable through
 * getUserListener, so the start and tests can play what a user does in the channel's own screens.
 */
package com.m3839.sdk.login;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

public class HykbLogin {
	public static final int CODE_NO_GAME_ID = 1001;
	public static final int CODE_NO_ACCOUNT = 2001;
	private static boolean debug;
	private static HykbUserListener userListener;
	private static HykbUser user;

	public static void setDebug(boolean on) {
		debug = on;
	}

	public static void init(Activity activity, String gameId, int orientation, HykbV2InitListener listener) {
		if (debug)
			Log.d("hykb.login", "init gameId " + gameId + " orientation " + orientation);
		if (TextUtils.isEmpty(gameId))
			listener.onFailed(CODE_NO_GAME_ID, "gameId is empty");
		else
			listener.onSucceed();
	}

	public static void setUserListener(HykbUserListener listener) {
		userListener = listener;
	}

	public static HykbUserListener getUserListener() {
		return userListener;
	}

	public static void login(Activity activity) {
		String[] account = System.getProperty("hykb.account", "").split(",", 3);
		if (account.length < 3) {
			userListener.onLoginFailed(CODE_NO_ACCOUNT, "no account signed in");
			return;
		}
		user = new HykbUser(account[0], account[1], account[2]);
		userListener.onLoginSucceed(user);
	}

	public static HykbUser getUser() {
		return user;
	}

	public static void logout(Activity activity) {
		user = null;
	}

	public static void releaseSDK() {
		user = null;
		userListener = null;
	}
}
