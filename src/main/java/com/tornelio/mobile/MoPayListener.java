/*
 * Receives SMSPurchase callbacks. onInitFinish records in a static flag whether SDK set-up
 * succeeded, and MoShopManager checks that flag before ordering. onBillingFinish turns a billing
 * result into a PurchaseStatus success or failure and logs it.
 */
package com.tornelio.mobile;

import android.util.Log;

import com.cylatia.plugin.PurchaseStatus;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MoPayListener implements OnSMSPurchaseListener{
	/**
	 * Static, so every listener shares it; only code 1000 sets it true, and any later init
	 * callback overwrites it.
	 */
	public static boolean IsInitOK = false;
	@Override
	public void onInitFinish(int code) {
		IsInitOK = (1000 == code);
		if(!IsInitOK)
		{
			String msginfo = "初始化结果：" + SMSPurchase.getReason(code);
			Log.d(MoShopManager.TAG, "result = " + msginfo);
		}
	}

	@Override
	public void onBillingFinish(int code, HashMap info) {
	    Log.d(MoShopManager.TAG, "billing finish, status code = " + code);
	    String result = "订购结果：订购成功" ;
		if (code == 1001 || code == 1214)
		{
			// A success code alone is not enough: the outcome is success only when Paycode or
			// TradeID is non-blank, so code 1001 with an empty map ends as failure.
			boolean bPurchaseStatus = false;
			if (info != null)
			{
				String paycode = (String)info.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0)
				{
					result += ",Paycode:" + paycode;
					PurchaseStatus.SuccessPurchaseStatus();
					bPurchaseStatus = true;
				}
				String tradeid = (String)info.get("TradeID");
				if (tradeid != null && tradeid.trim().length() != 0)
				{
					result += ",tradeid:"+tradeid;  //订单ID
					PurchaseStatus.SuccessPurchaseStatus();
					bPurchaseStatus = true;
				}
			}
			if(!bPurchaseStatus)
				PurchaseStatus.FailurePurchaseStatus();
		}
		else
		{
			result = "订购结果："+ SMSPurchase.getReason(code);
			PurchaseStatus.FailurePurchaseStatus();
		}
	    Log.d(MoShopManager.TAG, "result = " + result);
	}
}
