/* Stand-in for the channel billing service's order. */
package com.m3839.sdk.pay.bean;

public class HykbPayInfo {
	public String cpOrderId;
	public int money;
	public String goodsName;
	public String ext;
}
