package com.cylatia.plugin;

/**
 * Lets the game start an in-app purchase by id and poll its outcome.
 */
public interface IPurchase {
	public void PurchaseProduct(String iapId);
	public int GetIAPErrorCode();
	public int GetPurchaseStatus();
}
