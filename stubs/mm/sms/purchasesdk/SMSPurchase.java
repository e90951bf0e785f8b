package mm.sms.purchasesdk;

import android.content.Context;

/**
 * Stand-in for China Mobile MM's SMS billing SDK. It sends no SMS and bills nothing: it answers
 * that it is ready, and every order as not paid.
 */
public class SMSPurchase {
	public static final int INIT_OK = 1000;
	public static final int ORDER_NOT_PAID = 1100;
	private static final SMSPurchase instance = new SMSPurchase();

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		listener.onBillingFinish(ORDER_NOT_PAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case ORDER_NOT_PAID:
			return "not paid: no billing here";
		default:
			return "unknown code " + code;
		}
	}
}
