/* Stand-in for the host SDK's notifier, through which the game hears the result. */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
