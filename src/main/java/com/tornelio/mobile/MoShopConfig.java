/*
 * App id and key passed to SMSPurchase.setAppInfo in MoShopManager.init.
 */
package com.tornelio.mobile;

public class MoShopConfig {
	public static String appid = "YOUR_APP_ID";
	public static String appkey = "YOUR_APP_KEY";
}
