/*
 * Stand-in for the channel's anti-addiction service. The listener stays reachable through
 * getListener, so a test can play what the service reports later (code 2005 signs the user out).
 */
package com.m3839.sdk.single;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public class UnionFcmSDK {
	public static final int CODE_NO_GAME_ID = 1001;
	private static boolean debug;
	private static UnionV2FcmListener listener;

	public static void setDebug(boolean on) {
		debug = on;
	}

	public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener fcmListener) {
		listener = fcmListener;
		if (debug)
			Log.d("hykb.fcm", "init gameId " + param.gameId + " orientation " + param.orientation);
		if (TextUtils.isEmpty(param.gameId))
			fcmListener.onFailed(CODE_NO_GAME_ID, "gameId is empty");
		else
			fcmListener.onSucceed(new UnionFcmUser());
	}

	public static UnionV2FcmListener getListener() {
		return listener;
	}

	public static void releaseSDK() {
		listener = null;
	}
}
