/*
 * Shows an ongoing notification with available and total memory, and at boot restores it and
 * schedules WidgetService. checkAndShow applies the showNotification preference, showNotification
 * builds and posts the notification, and startService sets the minute alarm and starts the service
 * at once. The static nm keeps the manager last used, which clearNotification depends on.
 */
package com.calvevel.taskkiller.widget;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.calvevel.taskkiller.R;
import com.calvevel.taskkiller.TaskKillerActivity;
import com.calvevel.taskkiller.memory.SystemMemory;

public class TaskkillerBroadcastReceiver extends BroadcastReceiver {
    public static final String REFRESH_AC = "com.calvevel.taskkiller.refresh";
    private static final String CLASS_TAG = "TaskkillerBroadcastReceiver";
    /**
     * Set by showNotification and cleared by clearNotification; while it is null,
     * clearNotification does nothing.
     */
    private static NotificationManager nm = null;

    public static void checkAndShow(Context ctx) {
        // From Honeycomb, MODE_MULTI_PROCESS makes this read reflect writes made in other processes.
        SharedPreferences prefs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? ctx
                .getSharedPreferences("com.calvevel.taskkiller_preferences",
                        Context.MODE_MULTI_PROCESS) : ctx
                .getSharedPreferences("com.calvevel.taskkiller_preferences",
                        Context.MODE_PRIVATE);
        // A missing preference counts as enabled, so a fresh install shows the notification.
        boolean enableNotification = prefs.getBoolean(
                "showNotification",
                true);
        if (enableNotification) {
            showNotification(ctx);
        }
    }

    /**
     * Cancels every notification this app has posted, not only the memory one, and then forgets
     * the manager.
     */
    public static void clearNotification(Context ctx) {
        if (nm != null) {
            nm.cancelAll();
            nm = null;
        }
    }

    public static void showNotification(Context ctx) {
        Intent killAppIntent = new Intent(ctx, TaskKillerActivity.class);
        nm = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        // An ongoing notification cannot be swiped away by the user.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.drawable.icon_notification;
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0,
                killAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;

        // The memory figure, such as available/total, is passed as the title and the
        // notification_title string as the body text.
        notification.setLatestEventInfo(
                ctx,
                ctx.getResources()
                        .getString(R.string.widget_memory_avaliable)
                        + " "
                        + SystemMemory.getAvailableMemoryText(ctx)
                        + "/"
                        + SystemMemory.getTotalMemoryText(),
                ctx.getResources().getString(R.string.notification_title),
                contentIntent);
        // A fixed id means each call replaces the previous notification instead of adding another.
        nm.notify(2131230720, notification);
    }

    public static void startService(Context context) {
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WidgetService.class);
        // Uses the same intent and request code as the widgets, so this alarm replaces theirs
        // rather than duplicating it.
        PendingIntent alarmIntent = PendingIntent.getService(context, 0,
                intent, 0);
        alarmManager.setRepeating(AlarmManager.RTC, 0,
                60000L, alarmIntent);
        context.startService(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(CLASS_TAG, intent.getAction());
        // Only boot completion is acted on; other actions are just logged.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            checkAndShow(context);
            startService(context);
        }
    }
}
