/*
 * Sells ten items through the Utils payment SDK. The constructor fills a map keyed by custom code,
 * init registers the app from UnShopConfig and builds a Handler, and Purchase posts the product id
 * to it. The Handler picks the SMS or network payment path from item.isSMS, sets base info, and
 * calls pay with a new order id. PayResultListener maps result flags onto PurchaseStatus, and init
 * must run before Purchase.
 */
package com.tornelio.unicom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tornelio.purchase.IShopManager;
import com.tornelio.purchase.ShopItem;
import com.cylatia.plugin.PurchaseStatus;
import com.unicom.dcLoader.Utils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class UnShopManager implements IShopManager {
	private Handler purchaseHandler;
	private HashMap<String, ShopItem> itemList;
	private Context context;
	/**
	 * Produces 14-character order ids from the current time, down to the second; used only for SMS
	 * items.
	 */
	Format format = new SimpleDateFormat("yyyyMMddHHmmss");

	public UnShopManager() {
		super();
		this.itemList = new HashMap<String, ShopItem>();
		ShopItem item;
		item = new ShopItem("140120022786", "902363686620140120142815849500001", "64秘银包", "4", true);
		this.itemList.put(item.customCode, item);
		item = new ShopItem("140120022787", "902363686620140120142815849500002", "96秘银包", "6", true);
		this.itemList.put(item.customCode, item);
		item = new ShopItem("140120022788", "902363686620140120142815849500003", "160秘银包", "10", true);
		this.itemList.put(item.customCode, item);
		item = new ShopItem("140120022789", "902363686620140120142815849500004", "320秘银包", "20", true);
		this.itemList.put(item.customCode, item);
		item = new ShopItem("140120022790", "902363686620140120142815849500005", "480秘银包", "30", true);
		this.itemList.put(item.customCode, item);
		item = new ShopItem("140120022791", "902363686620140120142815849500006", "解锁后续关卡", "6", true);
		this.itemList.put(item.customCode, item);
		//网络支付
		item = new ShopItem("140212023720", "902363686620140120142815849500007", "1100秘银包", "68", false);
		this.itemList.put(item.customCode, item);
		item = new ShopItem("140212023721", "902363686620140120142815849500008", "2300秘银包", "128", false);
		this.itemList.put(item.customCode, item);
		item = new ShopItem("140212023722", "902363686620140120142815849500009", "6000秘银包", "328", false);
		this.itemList.put(item.customCode, item);
		item = new ShopItem("140212023723", "902363686620140120142815849500010", "12500秘银包", "648", false);
		this.itemList.put(item.customCode, item);
		
	}

	@Override
	public void init(Context _context){
		this.context = _context;
		Utils.getInstances().init(context, UnShopConfig.appid, UnShopConfig.cpCode, UnShopConfig.cpid,
				UnShopConfig.companyName, UnShopConfig.telephone, UnShopConfig.appName, UnShopConfig.uid, new PayResultListener());
		PurchaseStatus.InitPurchaseStatus();
		// Created without a Looper argument, so messages are handled on the thread that called
		// init.
		purchaseHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String productId = msg.obj.toString();
				ShopItem item = itemList.get(productId);
				// An unknown product id is dropped without logging, and nothing beyond the
				// InitPurchaseStatus call in Purchase touches the status.
				if (item != null) {
					if(item.isSMS){
						// SMS path: the first flag is false, no callback address is given, and the
						// order id is the timestamp from GetOrderId.
						Utils.getInstances().setBaseInfo(context, false, item.isSMS, "");
						Utils.getInstances().pay(context, item.vacCode, item.customCode,
								item.props, item.money,
								GetOrderId(),
								new PayResultListener());
					}else{
						// Network path: the order id comes from UserOrder, and setBaseInfo gets
						// the first flag true plus a callback address.
						String orderid = GetCallBackOrderId(productId);
						String callBackUrl = "http://uniview.wostore.cn/log-app/test";
						Utils.getInstances().setBaseInfo(context, true, item.isSMS, callBackUrl);
						Utils.getInstances().pay(context, item.vacCode, item.customCode,
								item.props, item.money,
								orderid,
								new PayResultListener());
					}
				}
			}
		};
	}

	@Override
	public void Purchase(String productId) {
		PurchaseStatus.InitPurchaseStatus();

		Message msg = new Message();
		msg.obj = productId;
		purchaseHandler.sendMessage(msg);
	}

	protected String GetOrderId()
	{
		return format.format(new Date());
	}
	
	protected String GetCallBackOrderId(String consumeCode)
	{
		// Returns a 24-character id from UserOrder, e.g. aaaab, then the timestamp, then aaaab
		// again on the first call in a process.
		return UserOrder.GetOrderId();
	}
	public class PayResultListener implements Utils.UnipayPayResultListener{

		@Override
		public void PayResult(String paycode, int flag, String error) {
			// Flags 1, 9 and 15 all count as success, and 2 and 3 as failure; any other flag
			// leaves the status as Purchase set it with InitPurchaseStatus.
			if(flag == 1){//success
				PurchaseStatus.SuccessPurchaseStatus();
			}else if(flag == 9){// waiting
				PurchaseStatus.SuccessPurchaseStatus();
			}else if(flag == 15){// 已经订购，不需要再次订购
				PurchaseStatus.SuccessPurchaseStatus();
			}else if(flag == 2){// fail
				PurchaseStatus.FailurePurchaseStatus();
			}else if(flag == 3){// cancel
				PurchaseStatus.FailurePurchaseStatus();
			}
		}
	}
}
