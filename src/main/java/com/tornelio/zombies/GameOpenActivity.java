/*
 * Splash activity that detects the SIM carrier, then either shows two timed logo screens or goes
 * straight to the Unity proxy activity. On first launch the static ImageIndex is 0, so the carrier
 * is detected. For the telecom carrier, the first logo shows for 3 seconds. The thread then sets
 * ImageIndex to 1 and restarts this activity, which shows the second logo for 2 seconds before
 * launching the proxy. Other carriers skip both screens.
 */
package com.tornelio.zombies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.cylatia.plugin.SimType;

public class GameOpenActivity extends Activity {
	
	ImageView imageView;
	private static int ImageIndex = 0;
	void initSimType() {
		
		// Stays 0 when the operator code matches none of the lists or the lookup throws.
		int simtype = 0;
		try {
			TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			String SimOperator = tm.getSimOperator();
			// Codes are compared as exact strings; a null operator throws into the catch and
			// leaves 0.
			if(SimOperator.equals("46000") || SimOperator.equals("46002") || SimOperator.equals("46007")){
				simtype = SimType.MOBILE_MM;
			}
			else if(SimOperator.equals("46001")){
				simtype = SimType.UNICOM_WO;
			}
			else if(SimOperator.equals("46003") || SimOperator.equals("46005") || SimOperator.equals("46011")){
				simtype = SimType.TELECOM_LOVEGAME;
			}
			else {
				simtype = 0;
			}
		}
		catch(Exception e){		
		}
		SimType.SetSimType(simtype);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {		
        super.onCreate(savedInstanceState);
        if(ImageIndex == 0)
        {
        	initSimType();
        }
        
        // Only the telecom carrier sees the splash screens, and ImageIndex picks the logo. The
        // window feature is requested before setContentView, as Android requires.
        if(SimType.IsTelecomLoveGame()){
           
			//设置全屏   
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);     
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
			WindowManager.LayoutParams.FLAG_FULLSCREEN);          
			//设置画面内容   
	        setContentView(R.layout.game_open);
	        
	        //取得ImageView并进行适当初始化
	        imageView = findViewById(R.id.pic);
	        imageView.setScaleType(ScaleType.FIT_XY);//设置显示方式
	        
	        if(ImageIndex == 0){
	        imageView.setImageResource(R.drawable.love_game);//显示图片
	        imageView.setBackgroundResource(R.drawable.love_game);
	        }
	        else{
	        	imageView.setImageResource(R.drawable.sp_logo);//显示图片
	            imageView.setBackgroundResource(R.drawable.sp_logo);	
	        }
	        
	        TimeThread threadTime = new TimeThread();
	        threadTime.start();
        }
        else{
        	LaunchUnityActivity(1);
        }
      
	}
	
	/**
	 * Index 1 launches the Unity proxy and any other value restarts this activity for the second
	 * logo. Either way this instance finishes, so Back does not return to it.
	 */
	void LaunchUnityActivity(int index){
		Intent intent = new Intent();
		if(1 == index){
	        intent.setClass(GameOpenActivity.this, UnityPlayerProxyActivity.class);
		}
		else{
		    intent.setClass(GameOpenActivity.this, GameOpenActivity.class);
		}
		startActivity(intent);
		GameOpenActivity.this.finish();			        
	}
	class TimeThread extends Thread{
		 
		public void run(){
			if(ImageIndex == 0){
		    try{
		    Thread.sleep(3000);     //线程暂停3秒，单位毫秒     
		    }
		    catch(InterruptedException e)
		    { }
		    
		    // Set before relaunching, so the next onCreate skips carrier detection and shows the
		    // second logo.
		    ImageIndex = 1;
		    Message msg = new Message();
		    msg.what = 0;
		    // handleMessage is called directly, so LaunchUnityActivity runs on this background
		    // thread rather than through the handler's queue.
		    mHandler.handleMessage(msg);//直接处理消息
			}
			else{
				try{
				    Thread.sleep(2000);     //线程暂停2秒，单位毫秒     
				    }
				    catch(InterruptedException e)
				    { }
				    Message msg = new Message();
				    msg.what = 1;
				    mHandler.handleMessage(msg);//直接处理消息
			}
		}
	}
	
	/**
	 * what 0 relaunches this activity and what 1 launches the Unity proxy; other values do
	 * nothing.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
		//执行业务逻辑
		LaunchUnityActivity(0);
		break;
		case 1:
			LaunchUnityActivity(1);
			break;
		default:
		break;
		}
		}
		};
		
}
