package com.quicksdk.apiadapter.haoyoukuaibao;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Checks the role info that the game reports and warns about each field left empty. It throws
 * nothing, so the caller goes on either way.
 */
public class CheckGameRoleInfo {

	public static void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
		if (gameRoleInfo == null) {
			Log.w(ActivityAdapter.tag, "gameRoleInfo is null");
			return;
		}
		warnIfEmpty("server ID", gameRoleInfo.getServerID());
		warnIfEmpty("server name", gameRoleInfo.getServerName());
		warnIfEmpty("role ID", gameRoleInfo.getGameRoleID());
		warnIfEmpty("role name", gameRoleInfo.getGameRoleName());
		warnIfEmpty("role level", gameRoleInfo.getGameRoleLevel());
	}

	private static void warnIfEmpty(String field, String value) {
		if (TextUtils.isEmpty(value))
			Log.w(ActivityAdapter.tag, "gameRoleInfo: " + field + " is empty");
	}
}
