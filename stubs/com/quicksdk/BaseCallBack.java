/* Stand-in for the host SDK's callback for extend functions. */
package com.quicksdk;

import org.json.JSONObject;

public interface BaseCallBack {
	void onSuccess(JSONObject result);

	void onFailed(String message);
}
