/*
 * Shop contract: init with a context first, then Purchase by product id.
 */
package com.tornelio.purchase;

import android.content.Context;

public interface IShopManager {
     
	public void init(Context _context);
	
	public void Purchase(String productId);
}
