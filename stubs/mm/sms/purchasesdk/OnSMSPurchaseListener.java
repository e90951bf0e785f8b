package mm.sms.purchasesdk;

import java.util.HashMap;

/** Stand-in for China Mobile MM's SMS billing listener. */
public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap info);
}
