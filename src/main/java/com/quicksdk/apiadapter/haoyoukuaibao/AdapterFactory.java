/*
 * Gives the host SDK this channel's adapters: each adt method returns the shared instance from
 * that adapter's getInstance. Repeated calls therefore yield the same object, and state such as
 * the current order or user persists between them.
 */
package com.quicksdk.apiadapter.haoyoukuaibao;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

/***
 * 将渠道的实现反馈给SDK。
 */
public class AdapterFactory implements IAdapterFactory {

	@Override
	public IActivityAdapter adtActivity() {
		return ActivityAdapter.getInstance();
	}
	@Override
	public IExtendAdapter adtExtend() {
		return ExtendAdapter.getInstance();
	}
	@Override
	public IPayAdapter adtPay() {
		return PayAdapter.getInstance();
	}
	@Override
	public ISdkAdapter adtSdk() {
		return SdkAdapter.getInstance();
	}

	@Override
	public IUserAdapter adtUser() {
		return UserAdapter.getInstance();
	}
	
}
