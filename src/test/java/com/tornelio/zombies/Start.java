package com.tornelio.zombies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cylatia.plugin.AndroidPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a phone would, then plays the game scripts' part. Not run
 * by default: mvn -q test -Dtest=Start -Dsim=46000 -Dproduct=30000816288301 (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** The launcher activities that the last launch went through, in turn. */
	public static final List<GameOpenActivity> splashes = new ArrayList<GameOpenActivity>();

	/** From the launcher to the game's activity on a SIM with this operator code ("none": no SIM). */
	public static UnityPlayerProxyActivity launch(String sim) throws Exception {
		// A new process: the launcher starts with its first image.
		Field imageIndex = GameOpenActivity.class.getDeclaredField("ImageIndex");
		imageIndex.setAccessible(true);
		imageIndex.setInt(null, 0);
		Context context = RuntimeEnvironment.getApplication();
		shadowOf(context.getSystemService(TelephonyManager.class)).setSimOperator("none".equals(sim) ? "" : sim);
		splashes.clear();
		Intent intent = new Intent(context, GameOpenActivity.class);
		while (intent.getComponent().getClassName().equals(GameOpenActivity.class.getName())) {
			GameOpenActivity splash = Robolectric.buildActivity(GameOpenActivity.class, intent).setup().get();
			splashes.add(splash);
			intent = nextStarted(splash);
		}
		return Robolectric.buildActivity(UnityPlayerProxyActivity.class, intent).setup().get();
	}

	/** The next activity that this one starts, waiting for the splash's own timer if need be. */
	public static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		for (int i = 0; intent == null && i < 100; i++) {
			Thread.sleep(100);
			intent = shadowOf(activity).getNextStartedActivity();
		}
		return intent;
	}

	/** A phone's identity: IMEI, Wi-Fi MAC and IP 192.168.0.1, Android id. */
	public static void setIdentity() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf(context.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:00:00:12:34:56");
		shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {(byte) 192, (byte) 168, 0, 1}));
		shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(info);
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		setIdentity();
		UnityPlayerProxyActivity game = launch(System.getProperty("sim", "46000"));
		System.out.println("game activity: " + game.getClass().getName());

		game.PurchaseProduct(System.getProperty("product", "30000816288301"));
		ShadowLooper.idleMainLooper();
		System.out.println("GetPurchaseStatus = " + game.GetPurchaseStatus() + ", GetIAPErrorCode = " + game.GetIAPErrorCode());

		AndroidPlugin plugin = AndroidPlugin.GetAndroidPlugin();
		System.out.println("GetLanguage = " + plugin.GetLanguage() + ", GetCountry = " + plugin.GetCountry());
		System.out.println("getAndroidId = " + plugin.getAndroidId() + ", GetMacAddress = " + plugin.GetMacAddress()
				+ ", getIPAddress = " + plugin.getIPAddress() + ", getImieStatus = " + plugin.getImieStatus());
		plugin.GetDisplayMetrics();
		System.out.println("GetFactor = " + plugin.GetFactor());

		plugin.ShowHelpDialog(0);
		ShadowLooper.idleMainLooper();
		System.out.println("help dialog showing: " + ShadowDialog.getLatestDialog().isShowing());

		plugin.EditRoleName(System.getProperty("name", "Hero"));
		ShadowLooper.idleMainLooper();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		plugin.ShowGames("com.tornelio.zombies");
		System.out.println("ShowGames started: " + shadowOf(game).getNextStartedActivity().getData());
		plugin.ShowLog("the game's log line");
	}
}
