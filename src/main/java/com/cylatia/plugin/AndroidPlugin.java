/*
 * Bridges a game engine to Android device services: network and device identifiers, locale, screen
 * size, help dialogs, a store page and logging. The constructor stores the context, records this
 * instance in a static field returned by GetAndroidPlugin, and creates the handler that
 * EditRoleName feeds. ShowHelpDialog and EditRoleName pass their data as message objects to
 * handlers instead of doing the UI work themselves. GetDisplayMetrics must run before GetFactor,
 * which reads the screen size it stores.
 */
package com.cylatia.plugin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.tornelio.zombies.R;

import java.util.Locale;

public class AndroidPlugin{
	Context context;
	private static String TAG = "FreyrGames";
	float factor = 0.7f;
	int screenWidth;
	int screenHeight;
	final int SHOW_START_DIALOG_START   = 0;
	final int SHOW_CLOSE_DIALOG_START = 1;
	private static AndroidPlugin androidPlugin = null;
	InputNameHandler inputNameHandler;
	boolean OpenGame = false;
	
	public AndroidPlugin(Context context){
		this.context = context;
		// The most recently constructed instance replaces any earlier one; GetAndroidPlugin
		// returns null until a constructor has run.
		androidPlugin = this;
		inputNameHandler = new InputNameHandler(this.context);
	}
	
	public static AndroidPlugin GetAndroidPlugin(){
		return androidPlugin;
	}
	
	public String GetMacAddress(){
        WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}
	
	
	public String getImieStatus()
	{
		TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	public String getAndroidId()
	{
		return Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public String getIPAddress()
	{
		WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return intToIp(wifiInfo.getIpAddress());
	}
	
	// Each octet zero-padded to three digits, without separators
	private String intToIp(int i) {
		// The low byte comes first, so 0x0100A8C0 yields 192, 168, 0 and 1, joined as
		// "192168000001".
		return 
		String.format("%03d", i & 0xFF) + 
		String.format("%03d", (i >> 8 ) & 0xFF) +
		String.format("%03d", (i >> 16 ) & 0xFF) +
		String.format("%03d", i >> 24 & 0xFF);
	}
	
	public String GetLanguage(){
		String language = Locale.getDefault().getLanguage();
		String country = GetCountry();
		// Only Chinese is split: "zh" with a country ending in "CN" becomes "zh-Hans" and any
		// other country gives "zh-Hant"; other languages pass through unchanged.
		if(language.startsWith("zh"))
			if(country.endsWith("CN"))
				language = "zh-Hans";
			else
				language = "zh-Hant";
		return language;
	}
	
	public String GetCountry(){
		return Locale.getDefault().getCountry();
	}
	
	Dialog dialog = null;
	public void ShowHelpDialog(int type){
		Message msg = new Message();
		msg.obj = "" + type;
		showHelpDialogHandler.sendMessage(msg);
	}
	
	public void ShowGameDialog(String id, int progress)
	{
		Message msg = new Message();
		msg.obj = id + ":" + progress;
	}
	
	/**
	 * Built with the no-argument constructor, so it is bound to the looper of the thread that
	 * constructs the plugin, and dialogs are shown on that thread.
	 */
	Handler showHelpDialogHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The message text is the int sent by ShowHelpDialog; type 0 inflates the outer layout
			// and any other value the inner one.
			int type    = Integer.parseInt(msg.obj.toString());
			Dialog dialog = new Dialog(context);
			View view = LayoutInflater.from(context).inflate(type == 0 ? R.layout.dialog_view_outter : R.layout.dialog_view_inner, null);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(view);
			dialog.show();
		}
	};
	public void GetDisplayMetrics(){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

	}
	
	public void ShowGames(String id){
		// The id is appended as the p query parameter of the amzn store URL.
		String url = "amzn://apps/android?p=" + id;
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(i);
	}
	
	public void ShowLog(String str){
		Log.v(TAG, str);
	}
	
	public float GetFactor(){
		// Scales 70% of the screen against a 1024x500 reference and keeps the smaller ratio so
		// both sides fit; 1920x1080 gives 1344/1024 = 1.3125 and 756/500 = 1.512, so 1.3125 is
		// returned. Before GetDisplayMetrics runs, both sizes are 0 and the result is 0.
		float h = screenHeight * 0.7f;
		float w = screenWidth * 0.7f;
		float heightScale = h / 500.0f;
		float widthScale = w / 1024.0f;
		float scale;
		if (heightScale <= widthScale) {
			scale = heightScale;
		} else {
			scale = widthScale;
		}
		
		return scale;
	}
	
	public void EditRoleName(String rolename){
		Message msg = new Message();
		msg.obj = rolename;
		// The name reaches InputNameHandler as the message object.
		inputNameHandler.sendMessage(msg);
	}
}
