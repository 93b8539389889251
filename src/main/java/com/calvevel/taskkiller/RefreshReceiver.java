package com.calvevel.taskkiller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

final class RefreshReceiver extends BroadcastReceiver {

	final TaskKillerActivity activity;

	RefreshReceiver(TaskKillerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Rescans 2 seconds later, without holding up the main thread. startScan does nothing if a
		// scan is still running.
		if (intent.getAction().equals("com.calvevel.taskkiller.refresh")) {
			try{
				new Handler().postDelayed(new Runnable() {
					public void run() {
						activity.startScan();
					}
				}, 2000);
				}catch(Exception ex){
					ex.printStackTrace();
				}
			
		}
	}
}
