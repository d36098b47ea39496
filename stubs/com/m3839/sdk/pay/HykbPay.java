/*
 * Stand-in for the channel's billing service: every payment answers unpaid. The order last sent
 * stays reachable through getPayInfo.
 */
package com.m3839.sdk.pay;

import android.app.Activity;

import com.m3839.sdk.pay.bean.HykbPayInfo;
import com.m3839.sdk.pay.listener.HykbV2PayListener;

public class HykbPay {
	public static final int CODE_UNPAID = 3001;
	private static HykbPayInfo payInfo;

	public static void pay(Activity activity, HykbPayInfo info, HykbV2PayListener listener) {
		payInfo = info;
		listener.onFailed(info, CODE_UNPAID, "unpaid: no billing service here");
	}

	public static HykbPayInfo getPayInfo() {
		return payInfo;
	}

	public static void releaseSDK() {
		payInfo = null;
	}
}
