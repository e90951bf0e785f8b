/*
 * Sells a fixed catalogue of items through EgamePay. The constructor fills a map keyed by custom
 * code. init stores the context and builds a Handler plus one shared TelecomPayListener, and
 * Purchase posts the product id to that Handler. The Handler looks the id up and, if it is found,
 * starts EgamePay.pay with it. The listener then reports the outcome through PurchaseStatus, and
 * init must run before Purchase.
 */
package com.tornelio.Telecom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;

import com.tornelio.purchase.IShopManager;
import com.tornelio.purchase.ShopItem;
import com.cylatia.plugin.PurchaseStatus;

import java.util.HashMap;

public class TeShopManager  implements IShopManager{
	public static final String TAG = "IAP";
	private Handler purchaseHandler;
	private HashMap<String,ShopItem>  itemList;
	private Context context;
	private TelecomPayListener mListener;

	public TeShopManager() {
		super();
		// Keys are the custom codes, so Purchase must be given one of these five codes; vacCode is
		// empty for every item.
		this.itemList = new HashMap<String,ShopItem>();
		ShopItem item;
		item =  new ShopItem("","123601","64秘银包","4",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","123602","96秘银包","6",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","123603","160秘银包","10",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","123604","320秘银包","20",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","123605","解锁后续关卡","6",true);
		this.itemList.put(item.customCode, item);
	}

	@Override
	public void init(Context _context){
		this.context = _context;
		PurchaseStatus.InitPurchaseStatus();
		mListener = new TelecomPayListener();
		// Created without a Looper argument, so messages are handled on the thread that called
		// init, whatever thread calls Purchase.
		purchaseHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String productId = msg.obj.toString();
				ShopItem item = itemList.get(productId);
				if (item != null) {
					Log.i(TAG, "Shop Manager buy " + item.customCode);
					EgamePay.pay(context, item.customCode, mListener);
				} else {
					Log.i(TAG, "ShopItem is null!");
				}
			}
		};
	}

	@Override
	public void Purchase(String productId)
	{
		PurchaseStatus.InitPurchaseStatus();

		Message msg = new Message();
		msg.obj = productId;
		purchaseHandler.sendMessage(msg);
	}
}
