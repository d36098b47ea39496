/*
 * Starts a channel payment through HykbPay for a QuickSDK order and reports the outcome through
 * QuickSDK's pay notifier. pay stores the platform order id and the order in fields that
 * getOrderId and every notify method read later. A second pay call before the first finishes
 * therefore changes what the first one's callbacks report. The channel's success and failure
 * callbacks route to paySuccessed and payFailed, while charge and getPayParams do nothing.
 */
package com.quicksdk.apiadapter.haoyoukuaibao;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.m3839.sdk.pay.HykbPay;
import com.m3839.sdk.pay.bean.HykbPayInfo;
import com.m3839.sdk.pay.listener.HykbV2PayListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter{
	private String TAG = ActivityAdapter.tag;
	/**
	 * Platform order id from the latest pay call; getOrderId prefers it over the game's own order
	 * id.
	 */
	private String orderID;
    private OrderInfo orderInfo;
	@Override
	public String getPayParams()
	{
		return null;
	}

	@Override
	public void pay(final Activity activity, String quickOrderID, /* 平台订单号 */
					String channelOrderID, /*渠道订单,不使用请忽略*/
					final OrderInfo order, /*订单信息*/
					GameRoleInfo gameRoleInfo /*角色信息*/
					)
	{
		Log.d(TAG, "pay");
		this.orderID = quickOrderID;
		this.orderInfo = order;
		// A null order replaces the previous one, so payFailed(String) reports it with an empty
		// cpOrderID rather than the last order's.
		if (order == null)
		{
			Log.e(TAG, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}
		try {
			CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
			// cpOrderId and ext both carry getOrderId's value. The cast to int truncates any
			// fractional amount toward zero, so 6.99 would become 6.
			HykbPayInfo hykbPayInfo = new HykbPayInfo();
			hykbPayInfo.cpOrderId = getOrderId();
			hykbPayInfo.money =(int) order.getAmount();
			hykbPayInfo.goodsName = order.getGoodsName();
			hykbPayInfo.ext = getOrderId();
			HykbPay.pay(activity, hykbPayInfo, new HykbV2PayListener() {
				@Override
				public void onSucceed(HykbPayInfo hykbPayInfo) {
					PayAdapter.this.paySuccessed();
				}

				@Override
				public void onFailed(HykbPayInfo hykbPayInfo, int code, String msg) {
					PayAdapter.this.payFailed("code = " + code + ", message = " + msg);
				}
			});
		}
		catch (Exception ex)
		{
			// Only exceptions thrown while building or starting the payment reach this block; a
			// payment that later fails arrives through onFailed instead.
			ExCollector.reportError(ex, ExNode.PAY);
			this.payFailed(ex);
		}
	}
	
	
	@Override
	public void charge(final Activity activity, final OrderInfo orderInfo, GameRoleInfo gameRoleInfo)
	{}

	public String getGoodsDes()
	{
		// A count of 1 gives just the goods name. Any other count is prefixed as digits, so count
		// 3 with "Gem" gives "3Gem".
		return (this.orderInfo.getCount() == 1 ? "" : this.orderInfo.getCount() + "")+this.orderInfo.getGoodsName();
	}

	public String getOrderId()
	{
 		// An orderID of null or "" falls back to the order's cpOrderID, and any other value is
 		// used as is.
 		return TextUtils.isEmpty(orderID) ? this.orderInfo.getCpOrderID() : orderID;
	}

	public String getCallbackURL()
	{
		// Joins the fixed callback base with the channel type and product code from AppConfig,
		// separated by slashes.
		return "http://callback.sdk.quicksdk.net/callback/" + AppConfig.getInstance().getChannelType() + "/" + AppConfig.getInstance().getProductCode();
	}
	
	/**
	 * 支付成功时, 调用此方法及时通知SDK!
	 */
	public void paySuccessed()
	{
		Log.d(TAG, "pay success");
		// The notifier receives the platform order id, the game's order id and the order's extras.
		// When no pay notifier is registered, the result is only logged.
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier().onSuccess(this.orderID, this.orderInfo.getCpOrderID(), this.orderInfo.getExtrasParams());
	}

	/**
	 * 支付出现异常时, 调用此方法通知SDK!
	 * @param ex 异常
	 */
	public void payFailed(Throwable ex)
	{
		Log.e(TAG, "pay failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier().onFailed(this.orderInfo.getCpOrderID(), ex.getMessage(), "");
	}

	public void payFailed(String content)
	{
		Log.e(TAG, "pay failed: " + content);
		// A null content is reported as "", so the notifier never receives a null message.
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier().onFailed(this.orderInfo == null ? "" : this.orderInfo.getCpOrderID(), content == null ? "" : content, "");
	}

	/**
	 * 取消支付时,调用此方法, 通知SDK!
	 */
	public void payCanceled()
	{
		Log.d(TAG, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier().onCancel(this.orderInfo.getCpOrderID());
	}

	/** --------静态类,一般情况下, 不需要修改 ------------------------------ */
	private static class AdapterHolder{
		private static PayAdapter adapter = new PayAdapter();
	}

	public static PayAdapter getInstance(){
		return AdapterHolder.adapter;
	}
}
