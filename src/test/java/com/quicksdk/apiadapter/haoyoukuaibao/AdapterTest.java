/*
 * Runs each adapter job through AdapterFactory under Robolectric and checks the lines that
 * HostExample.listen's notifiers write into heard, in the order they arrive. start builds the same
 * state before every test: application init, an activity, the notifiers, a signed-in account in
 * hykb.account, SDK init, logout, and then an empty heard. stop destroys the activity and clears
 * the system properties, so no account or gameId carries into the next test. The channel side is
 * played through the stubs: HykbLogin reads hykb.account, HykbPay always answers unpaid, and the
 * stored stub listeners stand in for the user or the anti-addiction service.
 */
package com.quicksdk.apiadapter.haoyoukuaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.pay.HykbPay;
import com.m3839.sdk.pay.bean.HykbPayInfo;
import com.m3839.sdk.single.UnionFcmSDK;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Each job through AdapterFactory as the host calls it; results read from QuickSDK's notifiers. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
	/**
	 * The exact line the login notifier writes for the account that start puts in hykb.account,
	 * "10001,Ann,tok-1", once HykbLogin splits it into uid, nick and token.
	 */
	private static final String ANN = "login success: uid=10001, name=Ann, token=tok-1";
	private final IAdapterFactory factory = new AdapterFactory();
	/**
	 * Filled by the notifiers in arrival order, so a test checks both which results came and their
	 * sequence.
	 */
	private final List<String> heard = new ArrayList<>();
	private Activity activity;

	@Before
	public void start() {
		// Application init runs before the activity and SDK init, the same order HostExample.run
		// uses.
		factory.adtActivity().onApplicationInit(RuntimeEnvironment.getApplication());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		HostExample.listen(heard::add);
		// Set before init and logout, so any login during the test signs in Ann unless a test
		// clears it.
		System.setProperty("hykb.account", "10001,Ann,tok-1");
		factory.adtSdk().init(activity);
		// The adapter can keep a user across calls (loginBranches shows a held user skips the
		// channel's screen), so logging out here makes every test start signed out.
		factory.adtUser().logout(activity);
		// Drops the "init success" and "logout success" lines that setup itself produced.
		heard.clear();
	}

	@After
	public void stop() {
		// Per appStartSetsTagFindsResourcesAndDestroyReleasesTheChannel, this clears the stubs'
		// static user and anti-addiction listener between tests.
		factory.adtActivity().onDestroy(activity);
		System.clearProperty("hykb.account");
		// AppConfig lets a system property override channel.properties, so a gameId left here
		// would make init fail in later tests.
		System.clearProperty("gameId");
	}

	@Test
	public void appStartSetsTagFindsResourcesAndDestroyReleasesTheChannel() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ChannelApplication);
		assertEquals("channel.haoyoukuaibao", ActivityAdapter.tag);
		// getResId takes "package:type/name"; "android:string/ok" resolves to the framework's
		// android.R.string.ok.
		assertEquals(android.R.string.ok, ActivityAdapter.getResId("android:string/ok", "string"));
		factory.adtUser().login(activity);
		factory.adtActivity().onDestroy(activity);
		assertNull(HykbLogin.getUser());
		assertNull(UnionFcmSDK.getListener());
	}

	@Test
	public void initReportsSuccessOrTheChannelsFailure() {
		factory.adtSdk().init(activity);
		System.setProperty("gameId", "");
		// The empty gameId property now overrides the settings, so HykbLogin.init fails with code
		// 1001 and the failure reaches the init notifier with an empty trace.
		factory.adtSdk().init(activity);
		assertEquals(List.of("init success", "init failed: code 1001\tmsg gameId is empty, trace="), heard);
	}

	@Test
	public void loginHandsOnTheChannelUserThenStartsAntiAddiction() {
		factory.adtUser().login(activity);
		assertEquals(List.of(ANN), heard);
		UserInfo user = factory.adtUser().getUserInfo(activity);
		assertEquals("10001", user.getUID());
		assertEquals("Ann", user.getUserName());
		assertEquals("tok-1", user.getToken());
		// A listener now stored on UnionFcmSDK shows anti-addiction started after the successful
		// login.
		assertNotNull(UnionFcmSDK.getListener());
	}

	@Test
	public void loginBranches() {
		factory.adtUser().login(activity);
		// With no account, a fresh channel login would fail, so the second ANN line can only come
		// from the held user.
		System.clearProperty("hykb.account");
		factory.adtUser().login(activity); // the held user skips the channel's screen
		factory.adtUser().logout(activity);
		// After logout with no account, the stub fails with code 2001, and the failure comes
		// through as a login failure wrapped with a prefix and the code.
		factory.adtUser().login(activity);
		// Code 2005 on the channel's user listener is reported as a logout rather than a login
		// failure.
		HykbLogin.getUserListener().onLoginFailed(2005, "signed out");
		assertEquals(List.of(ANN, ANN, "logout success",
				"login failed: 登录失败原因：code:2001，message:no account signed in, trace=", "logout success"), heard);
	}

	@Test
	public void antiAddictionCode2005LogsOut() {
		factory.adtUser().login(activity);
		// Code 2005 from the anti-addiction service signs the user out: a logout line, and
		// getUserInfo returns null.
		UnionFcmSDK.getListener().onFailed(2005, "too long");
		assertEquals(List.of(ANN, "logout success"), heard);
		assertNull(factory.adtUser().getUserInfo(activity));
	}

	@Test
	public void switchAccountReportsTheNewUser() {
		factory.adtUser().login(activity);
		HykbLogin.getUserListener().onSwitchUser(new HykbUser("20002", "Bob", "tok-2"));
		assertEquals(List.of(ANN, "switch account success: uid=20002, name=Bob, token=tok-2"), heard);
		// The switched-in user replaces the held one, so getUserInfo follows the new uid.
		assertEquals("20002", factory.adtUser().getUserInfo(activity).getUID());
	}

	@Test
	public void logoutForgetsTheUser() {
		factory.adtUser().login(activity);
		factory.adtUser().logout(activity);
		assertEquals(List.of(ANN, "logout success"), heard);
		assertNull(factory.adtUser().getUserInfo(activity));
	}

	@Test
	public void roleInfoWarnsOfEachEmptyField() {
		// Clearing first means only warnings from the next call are counted.
		ShadowLog.clear();
		// Only the role name is empty here, so exactly one warning is expected; the full role
		// below, sent as a level-up, expects none.
		factory.adtUser().setGameRoleInfo(activity, HostExample.role(""), false);
		assertEquals(List.of("gameRoleInfo: role name is empty"), warnings());
		ShadowLog.clear();
		factory.adtUser().setGameRoleInfo(activity, HostExample.role("Knight"), true);
		assertEquals(List.of(), warnings());
	}

	/**
	 * Keeps only WARN entries under the adapter's tag, so debug or info lines under the same tag
	 * are not counted.
	 */
	private List<String> warnings() {
		List<String> warnings = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ActivityAdapter.tag))
			if (item.type == android.util.Log.WARN)
				warnings.add(item.msg);
		return warnings;
	}

	private static OrderInfo order(int count) {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-1");
		order.setGoodsName("Gem");
		order.setCount(count);
		// 6.5 has a fraction on purpose: the channel order's money field is an int, and the pay
		// test expects it to arrive as 6.
		order.setAmount(6.5);
		order.setExtrasParams("ex");
		return order;
	}

	@Test
	public void payBuildsTheChannelOrderAndReportsUnpaid() {
		factory.adtPay().pay(activity, "q-1", "", order(3), HostExample.role("Knight"));
		HykbPayInfo sent = HykbPay.getPayInfo();
		// The quick order id "q-1" becomes both the channel order id and its ext; the failure line
		// still carries the game's own id, cp-1.
		assertEquals("q-1", sent.cpOrderId);
		assertEquals("q-1", sent.ext);
		assertEquals(6, sent.money);
		assertEquals("Gem", sent.goodsName);
		assertEquals(List.of("pay failed: cpOrderID=cp-1, message=code = 3001, message = unpaid: no billing service here, trace="), heard);
	}

	@Test
	public void payBranches() {
		PayAdapter pay = PayAdapter.getInstance();
		// With an empty quick order id the game's cp-1 is used as the channel order id instead.
		pay.pay(activity, "", "", order(3), null);
		assertEquals("cp-1", HykbPay.getPayInfo().cpOrderId); // no quick order id
		// The goods description puts the count before the name when the count is above one
		// ("3Gem") and gives the bare name for a count of one ("Gem").
		assertEquals("3Gem", pay.getGoodsDes());
		pay.pay(activity, "q-2", "", order(1), null);
		assertEquals("Gem", pay.getGoodsDes());
		heard.clear();
		// These report on the last order sent: success carries its quick id q-2 with the game's
		// cp-1 and extras, and cancel carries cp-1.
		pay.paySuccessed();
		pay.payCanceled();
		// A null order gives a pay failure with an empty cpOrderID and no call to the channel.
		pay.pay(activity, "q-3", "", null, null);
		assertEquals(List.of("pay success: q-2, cpOrderID=cp-1, extras=ex", "pay cancel: cpOrderID=cp-1",
				"pay failed: cpOrderID=, message=没有订单信息, trace="), heard);
	}

	@Test
	public void realNameInfoReachesTheCallbackAndTheUser() throws Exception {
		factory.adtUser().login(activity);
		// These preset what the channel reports for adulthood and age before function 105 is
		// called.
		ExtendAdapter.getInstance().setAdultChannel(true);
		ExtendAdapter.getInstance().setAgeChannel(25);
		List<String> answers = new ArrayList<>();
		ShadowLog.clear();
		factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, HostExample.reply(answers::add));
		assertEquals(List.of("real-name info: {\"uid\":\"10001\",\"age\":25,\"realName\":true,\"resumeGame\":true,\"other\":\"\"}"),
				answers);
		UserInfo user = factory.adtUser().getUserInfo(activity);
		// The held user gets realName "1" and age "18", not the reported 25.
		assertEquals("1", user.getRealName());
		assertEquals("18", user.getAge());
		// The Extend stub logs each plugin call, so one entry means callPlugin ran exactly once.
		assertEquals(1, ShadowLog.getLogsForTag("quicksdk.Extend").size());
	}

	@Test
	public void realNameBranches() {
		ExtendAdapter extend = ExtendAdapter.getInstance();
		List<String> answers = new ArrayList<>();
		extend.callFunctionWithParamsCallBack(activity, 105, HostExample.reply(answers::add));
		// With no user signed in, the callback fails before any real-name data is read.
		assertEquals(List.of("real-name failed: not logged in"), answers); // no user yet
		factory.adtUser().login(activity);
		extend.setAgeChannel(17);
		extend.setAdultChannel(false);
		// callFunction has no callback, yet it still writes the flags onto the user: a minor who
		// is not real-named gets age "0" and realName "0".
		extend.callFunction(activity, 105);
		UserInfo user = factory.adtUser().getUserInfo(activity);
		assertEquals("0", user.getAge());
		assertEquals("0", user.getRealName());
		extend.setAdultChannel(true);
		extend.callFunctionWithParams(activity, 105);
		// user was fetched before this call and still shows the change, so getUserInfo hands back
		// the same held object, updated in place.
		assertEquals("1", user.getRealName());
		assertTrue(extend.isFunctionSupported(105));
		// Of the two codes checked, only 105 is supported.
		assertFalse(extend.isFunctionSupported(104));
	}

	@Test
	public void exitReportsSuccessWithoutADialog() {
		factory.adtSdk().exit(activity);
		assertEquals(List.of("exit success"), heard);
		// Exit reports success straight away, and the adapter tells the host it shows no exit
		// dialog.
		assertFalse(factory.adtSdk().isShowExitDialog());
	}
}
