/*
 * Drives one whole session in the order a host calls the adapter and prints every notifier result
 * to standard output. The order is application init, the activity's start callbacks, notifier
 * registration, then init, login, role info, the real-name query (function 105), a pay, logout and
 * exit, then the activity's stop callbacks. listen must run before init, since each result goes to
 * whichever notifier QuickSDK holds at that moment. The stub login signs in only when the
 * hykb.account system property is given as "userId,nick,token"; without it the run prints a login
 * failure. role, reply and listen are shared with AdapterTest, which hands them a list instead of
 * System.out.
 */
package com.quicksdk.apiadapter.haoyoukuaibao;

import android.app.Activity;

import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

/**
 * The project's start: plays the host SDK's part under Robolectric, in the host's order, and prints
 * what each notifier receives. Not a test; run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() {
		IAdapterFactory factory = new AdapterFactory();
		IActivityAdapter host = factory.adtActivity();
		// The application is initialised before any activity exists, as in AdapterTest's setup.
		host.onApplicationInit(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		host.onCreate(activity);
		host.onStart(activity);
		host.onResume(activity);
		// Registered after the activity has started but before init, so the init result is printed
		// as well.
		listen(System.out::println);

		factory.adtSdk().init(activity);
		factory.adtUser().login(activity);
		// Every field of this role is filled in, so no empty-field warnings are logged.
		factory.adtUser().setGameRoleInfo(activity, role("Knight"), false);
		factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, reply(System.out::println));
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-1001");
		order.setGoodsName("Gem");
		// With a count of 60 the goods description becomes "60Gem", and since the billing stub
		// always answers unpaid, the pay prints a failure line.
		order.setCount(60);
		order.setAmount(6);
		order.setExtrasParams("extras");
		// The channel order id is passed empty; the quick id "quick-1001" is what becomes the
		// channel order id, as AdapterTest's pay test shows.
		factory.adtPay().pay(activity, "quick-1001", "", order, role("Knight"));
		factory.adtUser().logout(activity);
		factory.adtSdk().exit(activity);

		host.onPause(activity);
		host.onStop(activity);
		// onDestroy releases the channel's stored user and anti-addiction listener.
		host.onDestroy(activity);
	}

	/**
	 * Fills every role field with a fixed value and only the name from the argument, so an empty
	 * name triggers exactly one warning.
	 */
	static GameRoleInfo role(String name) {
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("1");
		role.setServerName("S1");
		role.setGameRoleID("r-1");
		role.setGameRoleName(name);
		role.setGameRoleLevel("10");
		return role;
	}

	/** A callback for extend functions, handing a line to out. */
	static BaseCallBack reply(Consumer<String> out) {
		// Both outcomes go to out with distinct prefixes; the JSON result is written in its string
		// form.
		return new BaseCallBack() {
			public void onSuccess(JSONObject result) { out.accept("real-name info: " + result); }
			public void onFailed(String message) { out.accept("real-name failed: " + message); }
		};
	}

	/** Registers one notifier of each kind on QuickSDK, each handing a line to out. */
	static void listen(Consumer<String> out) {
		// The setters replace whatever notifiers the singleton already holds, so each call to
		// listen sends every result kind to the new out.
		QuickSDK sdk = QuickSDK.getInstance();
		sdk.setInitNotifier(new InitNotifier() {
			public void onSuccess() { out.accept("init success"); }
			public void onFailed(String message, String trace) { out.accept("init failed: " + message + ", trace=" + trace); }
		});
		sdk.setLoginNotifier(new LoginNotifier() {
			public void onSuccess(UserInfo user) { out.accept("login success: " + user(user)); }
			public void onCancel() { out.accept("login cancel"); }
			public void onFailed(String message, String trace) { out.accept("login failed: " + message + ", trace=" + trace); }
		});
		// SwitchAccountNotifier extends LoginNotifier, so it needs the same three methods.
		sdk.setSwitchAccountNotifier(new SwitchAccountNotifier() {
			public void onSuccess(UserInfo user) { out.accept("switch account success: " + user(user)); }
			public void onCancel() { out.accept("switch account cancel"); }
			public void onFailed(String message, String trace) { out.accept("switch account failed: " + message + ", trace=" + trace); }
		});
		sdk.setLogoutNotifier(new LogoutNotifier() {
			public void onSuccess() { out.accept("logout success"); }
			public void onFailed(String message, String trace) { out.accept("logout failed: " + message + ", trace=" + trace); }
		});
		sdk.setPayNotifier(new PayNotifier() {
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				out.accept("pay success: " + sdkOrderID + ", cpOrderID=" + cpOrderID + ", extras=" + extrasParams);
			}
			public void onCancel(String cpOrderID) { out.accept("pay cancel: cpOrderID=" + cpOrderID); }
			public void onFailed(String cpOrderID, String message, String trace) {
				out.accept("pay failed: cpOrderID=" + cpOrderID + ", message=" + message + ", trace=" + trace);
			}
		});
		sdk.setExitNotifier(new ExitNotifier() {
			public void onSuccess() { out.accept("exit success"); }
			public void onFailed(String message, String trace) { out.accept("exit failed: " + message + ", trace=" + trace); }
		});
	}

	/**
	 * Produces the "uid=…, name=…, token=…" part that AdapterTest's ANN and switch-account lines
	 * expect.
	 */
	private static String user(UserInfo user) {
		return "uid=" + user.getUID() + ", name=" + user.getUserName() + ", token=" + user.getToken();
	}
}
