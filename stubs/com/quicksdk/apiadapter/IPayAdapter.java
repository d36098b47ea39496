/* Stand-in for the host SDK's pay adapter interface. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
	String getPayParams();
	void pay(Activity activity, String quickOrderID, String channelOrderID, OrderInfo order, GameRoleInfo gameRoleInfo);
	void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo);
}
