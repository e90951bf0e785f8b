/*
 * init and setBaseInfo do nothing; pay reports FLAG_FAILED at once for every call.
 */
package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's billing SDK. It bills nothing: every payment is answered with the
 * failure flag.
 */
public class Utils {
	public static final int FLAG_FAILED = 2;
	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void init(Context context, String appId, String cpCode, String cpId, String company,
			String phone, String appName, String uid, UnipayPayResultListener listener) {
	}

	public void setBaseInfo(Context context, boolean online, boolean sms, String callBackUrl) {
	}

	public void pay(Context context, String vacCode, String customCode, String props, String money,
			String orderId, UnipayPayResultListener listener) {
		listener.PayResult(customCode, FLAG_FAILED, "not paid: no billing here");
	}
}
