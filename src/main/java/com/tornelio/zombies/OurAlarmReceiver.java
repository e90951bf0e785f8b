/*
 * Receives an alarm broadcast and asks the expansion-file downloader library to start
 * OurDownloaderService only if a download is still required.
 */
package com.tornelio.zombies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class OurAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	    try {
	      DownloaderClientMarshaller.startDownloadServiceIfRequired(context,
	              intent, OurDownloaderService.class);
	    } catch (PackageManager.NameNotFoundException e) {
	        // The lookup failure is only logged, so the broadcast ends without starting the
	        // service.
	        e.printStackTrace();
	    }
	}
	
}
