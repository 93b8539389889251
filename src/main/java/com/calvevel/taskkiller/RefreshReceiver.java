package com.calvevel.taskkiller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver {

	final TaskKillerActivity activity;

	RefreshReceiver(TaskKillerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Waits 2 seconds and then rescans. startScan does nothing if a scan is still running.
		if (intent.getAction().equals("com.calvevel.taskkiller.refresh")) {
			try{
				Thread.sleep(2000);
				activity.startScan();
				}catch(Exception ex){
					ex.printStackTrace();
				}
			
		}
	}
}
