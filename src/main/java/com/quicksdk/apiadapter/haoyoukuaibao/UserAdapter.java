/*
 * Adapts the HykbLogin library to QuickSDK's user interface. login reuses a cached HykbUser when
 * one exists and otherwise starts the library's own login flow. The public success, failure and
 * cancel methods pass each outcome to QuickSDK's login, switch-account or logout notifier. A
 * successful login or switch replaces the single UserInfo and hands it to Connect, and a
 * successful logout clears it. A single instance is shared through a holder class.
 */
package com.quicksdk.apiadapter.haoyoukuaibao;

import android.app.Activity;
import android.util.Log;

import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {
    /**
     * Stays null until loginSuccessed or switchAccountSuccessed runs, and logoutSuccessed sets it
     * back to null, so getUserInfo returns null whenever no one is logged in.
     */
    private UserInfo userInfo = null;
    private String TAG = ActivityAdapter.tag;
    private boolean isFastLogin = false;
    private String fastUserId;
    private String fastUNick;
    private String fastToken;
    @Override
    public void login(final Activity activity) {
        Log.d(TAG, "login");
        try {
            // A non-null user means an existing session is reused at once without any UI;
            // otherwise HykbLogin.login starts a flow whose result does not come back through this
            // method.
            HykbUser user = HykbLogin.getUser();
            if (user != null) {
                String userId = user.getUserId();
                String unick = user.getNick();
                String token = user.getAccessToken();
                loginSuccessed(activity,userId,unick,token);
            }else {
                HykbLogin.login(activity);
            }
        } catch (Exception e) {
            // The exception is both reported to ExCollector and passed to loginFailed, so the
            // game's login notifier still gets a failure callback.
            ExCollector.reportError(e, ExNode.LOGIN);
            loginFailed(e);
        }
    }

    /**
     * Keeps the given id, nick and token in the fast-login fields and sets isFastLogin; it starts
     * no login and calls no notifier.
     */
    public void getFastLoginInfo(String userId,String nick,String token){
        Log.d(TAG, "getFastLoginInfo: fastUserId == " + userId);
        Log.d(TAG, "getFastLoginInfo: fastUNick == " + nick);
        // the token itself is not written to the log
        Log.d(TAG, "getFastLoginInfo: fastToken == " + (token == null ? null : "***"));
        isFastLogin = true;
        fastUserId = userId;
        fastUNick = nick;
        fastToken = token;
    }

    @Override
    public void logout(Activity activity) {
        Log.d(TAG, "logout");
        try {
            HykbLogin.logout(activity);
            // Success is reported as soon as HykbLogin.logout returns without throwing; a thrown
            // exception skips this call and goes to logoutFailed instead.
            logoutSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }

    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isLevelUp) {
        Log.d(TAG, "setGameRoleInfo");
        // Only the role info is passed on; activity and isLevelUp are not used here.
        CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    /**
     * login success,the user data which is constructed must include three of return values.
     * @param uid
     * @param userName
     * @param token
     */
    public void loginSuccessed(Activity activity,String uid, String userName, String token) {
        Log.d(TAG, "login successed");
        // A fresh object is built on every success, so a UserInfo returned earlier by getUserInfo
        // keeps the old values.
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance()
                .getLoginNotifier());
        // Runs after the Connect login call on every successful login, including the cached-user
        // path in login.
        SdkAdapter.getInstance().initAnti(activity);
    }

    /**
     * login failed
     * @param e
     */
    public void loginFailed(Throwable e) {
        Log.e(TAG, "login failed");
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            // e.getMessage() may be null and is passed as it is, while the String overloads map a
            // null content to "".
            QuickSDK.getInstance().getLoginNotifier().onFailed(e.getMessage(), "");
        }
    }


    /**
     * login failed
     * @param content
     */
    public void loginFailed(String content) {
        Log.e(TAG, "login failed content：" + content);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier()
                    .onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * user canceled the login.
     */
    public void loginCanceled() {
        Log.d(TAG, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }


    /**
     * switch successed.
     * @param uid
     * @param userName
     * @param token
     */
    public void switchAccountSuccessed(Activity activity,String uid, String userName, String token) {
        Log.d(TAG, "switchAccount successed");
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        // Same steps as loginSuccessed, but the result goes to the switch-account notifier and
        // initAnti is not called.
        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance()
                .getSwitchAccountNotifier());
    }

    /**
     * switch failed.
     * @param content
     */
    public void switchAccountFailed(String content) {
        Log.e(TAG, "switchAccount failed content：" + content);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier()
                    .onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * user canceled switching the account
     */
    public void switchAccountCanceled() {
        Log.d(TAG, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null)
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
    }


    /**
     * logout successed.
     */
    public void logoutSuccessed() {
        Log.d(TAG, "logout successed");
        // Cleared before the notifier runs, so a listener that calls getUserInfo from onSuccess
        // already gets null.
        userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    /**
     * logout failed.
     * @param e
     */
    public void logoutFailed(Throwable e) {
        Log.e(TAG, "logout failed");
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(e.getMessage(), "");
        }
    }

    /**
     * logout failed.
     * @param content
     */
    public void logoutFailed(String content) {
        Log.e(TAG, "logout failed content：" + content);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier()
                    .onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * The JVM initializes this holder class only once, on the first getInstance call, so every
     * caller gets the same adapter.
     */
    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }
}
