/*
 * Fallback shop: init does nothing and every Purchase at once records a failure, so callers always
 * get an outcome.
 */
package com.tornelio.purchase;

import android.content.Context;

import com.cylatia.plugin.PurchaseStatus;

public class DefaultShopManager implements IShopManager
{
	 public DefaultShopManager(){}
	 
	 @Override
	 public void init(Context _context){
		
	 }
	 
	 @Override
	 public void Purchase(String productId)
	 {
		PurchaseStatus.FailurePurchaseStatus();
	 }
}
