package com.tornelio.zombies;

import android.app.Activity;
import android.os.Bundle;

import com.cylatia.plugin.AndroidPlugin;
import com.cylatia.plugin.IPurchase;
import com.cylatia.plugin.PurchaseStatus;
import com.tornelio.purchase.IShopManager;
import com.tornelio.purchase.ShopMgrFactory;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: shows the Unity player, creates the plugin that the game's scripts reach
 * through AndroidPlugin.GetAndroidPlugin(), and buys through the shop that matches the SIM.
 */
public class UnityPlayerProxyActivity extends Activity implements IPurchase {
	protected UnityPlayer mUnityPlayer;
	private IShopManager shopManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		new AndroidPlugin(this);
		shopManager = ShopMgrFactory.createInstance();
		shopManager.init(this);
	}

	@Override
	public void PurchaseProduct(String iapId) {
		shopManager.Purchase(iapId);
	}

	@Override
	public int GetIAPErrorCode() {
		return PurchaseStatus.GetErrorCode();
	}

	@Override
	public int GetPurchaseStatus() {
		return PurchaseStatus.getPurchaseStatus();
	}
}
