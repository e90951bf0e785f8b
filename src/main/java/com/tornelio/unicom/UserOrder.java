/*
 * Builds order ids from a five-letter counter that advances on each call, wrapped around a
 * 14-digit timestamp.
 */
package com.tornelio.unicom;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserOrder {
	private final static String letters = "abcdefghijklmnopqrstuvwxyz";
	private final static int pixLen = letters.length();
	/**
	 * These are base-26 digits with pixOne most significant. They are static, so the counter
	 * restarts at aaaaa in each process and every caller shares it.
	 */
	private static int pixOne = 0;
	private static int pixTwo = 0;
	private static int pixThree = 0;
	private static int pixFour = 0;
	private static int pixFive = 0;

	/**
	 * 订单号产生算法，一次调用，一次增加
	 * 
	 * @return 返回一个5位字符，范围是a-z
	 */
	private static String Generate() {
		// Increments before reading, so the first call returns aaaab. z carries into the next
		// letter, e.g. aaaaz becomes aaaba, and zzzzz wraps to aaaaa after 26^5 values.
		pixFive += 1;
		if (pixLen == pixFive) {
			pixFive = 0;
			pixFour += 1;
			if (pixLen == pixFour) {
				pixFour = 0;
				pixThree += 1;
				if (pixLen == pixThree) {
					pixThree = 0;
					pixTwo += 1;
					if (pixLen == pixTwo) {
						pixTwo = 0;
						pixOne += 1;
						if (pixLen == pixOne) {
							pixOne = 0;
						}
					}
				}
			}
		}
		return "" + letters.charAt(pixOne) + letters.charAt(pixTwo)
				+ letters.charAt(pixThree) + letters.charAt(pixFour)
				+ letters.charAt(pixFive);
	}

	/**
	 * 订单号格式<br>
	 * 5字符（订单自增标识）+ 14字符（日期时间）+ 同样的5字符（订单自增标识）
	 * 
	 * @return 订单号
	 */
	public static String GetOrderId() {
		String serial = Generate();
		Format formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateTime = formatter.format(new Date());
		return serial + dateTime + serial;
	}
}
