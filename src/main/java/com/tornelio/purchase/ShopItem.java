/*
 * Plain data for one purchasable item; each shop manager keys its map by customCode, and the price
 * stays a string.
 */
package com.tornelio.purchase;

public class ShopItem {
	public String vacCode;//计费代码
	public String customCode;//商户代码，计费点的唯一标识
	public String props;//虚拟物品
	public String money;//价格 
	public boolean isSMS;//true为短信 false为网游
	public ShopItem(String _vacCode, String _customCode, String _props,
			String _money, boolean _isSMS) {
		super();
		this.vacCode = _vacCode;
		this.customCode = _customCode;
		this.props = _props;
		this.money = _money;
		this.isSMS = _isSMS;
	}
	
	
}
