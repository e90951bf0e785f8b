/*
 * Maps EgamePay outcomes onto PurchaseStatus and logs each under the shared tag. A failure records
 * failure plus the SDK error code, a cancel counts as failure with no code, and success records
 * success.
 */
package com.tornelio.Telecom;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.cylatia.plugin.PurchaseStatus;

public class TelecomPayListener implements EgamePayListener{
	@Override
	public void payFailed(String orderInfo, int errorInt) {// 计费失败
		PurchaseStatus.FailurePurchaseStatus();
		PurchaseStatus.SetErrorCode(errorInt);
		Log.d(TeShopManager.TAG, "failed to buy " + orderInfo + ", errCode = " +errorInt);
	}

	@Override
	public void payCancel(String orderInfo) {// 取消支付
		PurchaseStatus.FailurePurchaseStatus();
		Log.d(TeShopManager.TAG, "cancel to buy " + orderInfo);
	}

	@Override
	public void paySuccess(String orderInfo) {// 支付成功
		PurchaseStatus.SuccessPurchaseStatus();
		Log.d(TeShopManager.TAG, "success to buy");
	}
}
