/* Stand-in for the host SDK's error collector: it logs each report. */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
	public static void reportError(Throwable error, ExNode node) {
		Log.e("quicksdk.ExCollector", node + ": " + error);
	}
}
