/*
 * Holds the WidgetService only to read its autokill setting on every broadcast, so a change takes
 * effect at the next screen off without registering anew; the kill itself is handed to
 * ProcessKiller.killInBackground.
 */
package com.calvevel.taskkiller.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvevel.taskkiller.memory.ProcessKiller;

final class ScreenOffReceiver extends BroadcastReceiver {

    final WidgetService service;

    ScreenOffReceiver(WidgetService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // When the screen turns off and autokill is on, the background apps are killed.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                && WidgetService.isAutoKillEnabled(service)) {
            ProcessKiller.killInBackground(context);
        }
    }
}
