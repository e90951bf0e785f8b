/*
 * Public static settings that UnShopManager.init passes, all except key, to
 * Utils.getInstances().init in the listed order.
 */
package com.tornelio.unicom;

public class UnShopConfig {
	
	public static String appid = "YOUR_APP_ID";// 应用ID
	public static String cpCode = "YOUR_CP_CODE";
	public static String cpid = "YOUR_CP_ID";// 应用CP Id
	public static String companyName = "Example Company";// CP公司名称
	public static String telephone = "000 00000000";// CP联系电话
	public static String appName = "僵尸之王";// 游戏名称
	public static String uid = "";// 用户ID
	public static String key = "YOUR_KEY";
}
