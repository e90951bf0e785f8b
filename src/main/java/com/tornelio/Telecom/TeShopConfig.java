/*
 * Holds an app id and key as public, mutable static strings.
 */
package com.tornelio.Telecom;

public class TeShopConfig {
	public static String appid = "YOUR_APP_ID";
	public static String appkey = "YOUR_APP_KEY";
}
