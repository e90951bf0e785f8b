/*
 * Sells seven items through SMSPurchase. The constructor fills a map keyed by pay code, init
 * registers the app with the SDK and builds a Handler, and Purchase posts the product id to it.
 * The Handler orders only when the item exists and both init steps succeeded. MoPayListener then
 * reports the outcome through PurchaseStatus, and init must run before Purchase.
 */
package com.tornelio.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tornelio.purchase.IShopManager;
import com.tornelio.purchase.ShopItem;
import com.cylatia.plugin.PurchaseStatus;

import java.util.HashMap;

import mm.sms.purchasesdk.SMSPurchase;

public class MoShopManager implements IShopManager{
	public static final String TAG = "IAP";
	private Handler purchaseHandler;
	private HashMap<String,ShopItem> itemList;
	private Context context;
	private MoPayListener mListener;
	private SMSPurchase purchase;
	/**
	 * Set only when setAppInfo and smsInit both return without throwing; the SDK's own result
	 * arrives later in MoPayListener.IsInitOK.
	 */
	private boolean bInitOK;
	public MoShopManager() {
		super();
		this.itemList = new HashMap<String,ShopItem>();
		ShopItem item;
		item =  new ShopItem("","30000816288301","64秘银包","4",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","30000816288302","96秘银包","6",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","30000816288303","160秘银包","10",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","30000816288304","320秘银包","20",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","30000816288305","480秘银包","30",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","30000816288306","解锁后续关卡","6",true);
		this.itemList.put(item.customCode, item);
		item =  new ShopItem("","30000816288307","新手超值礼包","2",true);
		this.itemList.put(item.customCode, item);
		bInitOK =false;
	}

	@Override
	public void init(Context _context){
		this.context = _context;
		PurchaseStatus.InitPurchaseStatus();
		mListener = new MoPayListener();
		 purchase = SMSPurchase.getInstance();
		try {
			purchase.setAppInfo(MoShopConfig.appid, MoShopConfig.appkey);
			purchase.smsInit(context, mListener);
			bInitOK =true;
		} catch (Exception e1) {
			// A thrown exception is only printed; init still creates the Handler, and later orders
			// are skipped because bInitOK stays false.
			e1.printStackTrace();
		}
		purchaseHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String productId = msg.obj.toString();
				ShopItem item = itemList.get(productId);
				boolean bSdkInitOK = IsSDKInitOK();
				if (item != null && bSdkInitOK ) {
					Log.i(TAG, "Shop Manager buy " + item.customCode);
					// productId equals item.customCode here, since the map key is the custom code.
					purchase.smsOrder(context, productId, mListener);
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
	
	protected boolean IsSDKInitOK()
	{
		// True only when the calls in init did not throw and onInitFinish reported code 1000.
		return MoPayListener.IsInitOK && this.bInitOK;
	}
}
