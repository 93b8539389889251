/*
 * Runs as the target of the minute alarm and the boot receiver. Each start registers a screen-off
 * receiver and refreshes the memory notification, and destruction unregisters the receiver.
 */
package com.calvevel.taskkiller.widget;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

public class WidgetService extends Service {

    private BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    // Whether processes should be killed automatically when the screen turns off.
    static boolean isAutoKillEnabled(WidgetService service) {
        return service.getSharedPreferences("com.calvevel.taskkiller_preferences", MODE_PRIVATE).getBoolean("autokill", false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but not bind to it.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        registerReceiver(screenOffReceiver, new IntentFilter(
                Intent.ACTION_SCREEN_OFF));
        // A failing notification refresh is only logged, so the start still completes.
        try {
            TaskkillerBroadcastReceiver.checkAndShow(this);
        } catch (Exception e) {
            Log.d("WidgetService", e.toString());
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

}
