/* Stand-in for the host SDK's user adapter interface. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {
	void login(Activity activity);
	void logout(Activity activity);
	void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isLevelUp);
	UserInfo getUserInfo(Activity activity);
}
