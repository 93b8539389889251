/*
 * Renders free memory for a one-row home-screen widget as a horizontal bar carrying total and free
 * memory labels. The bar is drawn off-screen into a bitmap and pushed to every placed instance
 * through RemoteViews. onUpdate builds the bar, refreshes all instances and schedules the
 * repeating alarm that starts WidgetService each minute. The kill button sends a click broadcast;
 * at most once per three seconds, that broadcast kills processes in the background and posts
 * MSG_START to TaskKillerWidget4x1Handler. The handler animates the bar through setProgress,
 * setText and updateRemoteViews, while a tap on the text area opens TaskKillerActivity instead.
 */
package com.calvevel.taskkiller.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.calvevel.taskkiller.R;
import com.calvevel.taskkiller.TaskKillerActivity;
import com.calvevel.taskkiller.custom.MemoryCircleProgress;
import com.calvevel.taskkiller.memory.ProcessKiller;
import com.calvevel.taskkiller.memory.SystemMemory;

public class TaskKillerWidget4x1 extends AppWidgetProvider {

    public final static String ACTION_CLICK = "com.calvevel.taskkiller.WIDGET_CLICK";
    public final static String NOTIFICATION_CLICK = "com.calvevel.taskkiller.NOTIFICATION_CLICK";
    /**
     * Converts percent to progress units: 37% free becomes 370 of a max of 1000.
     */
    final static int SCALE = 10;
    final static int STEP_TIME = 5;
    final static int MSG_START = 1;
    final static int MSG_STOP = 0;
    final static int MSG_RUNNING = 2;
    final static int FULL = 100;
    /**
     * Progress units moved per animation frame, which is ten percentage points of the bar.
     */
    final static int STEP = 100;
    /**
     * Static, so the three-second click throttle spans receiver instances in the same process.
     */
    private static long mLastTime = 0;
    Context mContext;
    MemoryCircleProgress mCircleProgress = null;
    private Handler mHandler = new TaskKillerWidget4x1Handler(this);
    private PendingIntent mAlarmIntent = null;

    /**
     * Lays the bar out at a fixed 600 by 60 pixels with no parent, so its drawing cache can be
     * built off-screen. The height is measured unbounded, and mContext must be set first because
     * setProgress reads it.
     */
    final void init(Context context) {
        mCircleProgress = (MemoryCircleProgress) LayoutInflater.from(context)
                .inflate(R.layout.widget_4x1_progress, null);
        mCircleProgress.measure(
                View.MeasureSpec.makeMeasureSpec(-1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(-1, View.MeasureSpec.UNSPECIFIED));
        mCircleProgress.layout(0, 0, 600, 60);
        mCircleProgress.setDrawingCacheEnabled(true);
        setProgress();
    }

    /**
     * Levels 0, 1 and 2 pick green, orange and red bar drawables. Nothing in views is changed
     * here, and any other level keeps the current drawable.
     */
    private void setColor(RemoteViews views) {
        switch (SystemMemory.getMemoryLevel(mContext)) {
            case 0:
                mCircleProgress.setProgressDrawable(R.drawable.memory_green);
                break;
            case 1:
                mCircleProgress.setProgressDrawable(R.drawable.memory_orange);
                break;
            case 2:
                mCircleProgress.setProgressDrawable(R.drawable.memory_red);
                break;
        }
    }

    /**
     * Shows free rather than used memory: at 58% used, free is 42 and progress becomes 420 of
     * 1000.
     */
    final void setProgress() {
        int free = (FULL - SystemMemory.getUsedPercent(mContext));
        mCircleProgress.setMax(FULL * SCALE);
        mCircleProgress.setProgress(free * SCALE);
        mCircleProgress.invalidate();
    }

    /**
     * The handler calls this on every frame, so both labels follow the kill while the bar moves.
     */
    final void setText() {
        mCircleProgress.setTopLabel(
                SystemMemory.getTotalMemoryText(), true);
        mCircleProgress.setBottomLabel(SystemMemory
                .getFreeMemoryText(mContext), true);
    }

    /**
     * Each instance gets two PendingIntents keyed by its widget id: a kill broadcast on the button
     * and an activity launch on the text. Colour and labels are set before the bitmap is built.
     */
    final void updateRemoteViews() {
        if (mCircleProgress == null)
            init(mContext);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);

        ComponentName componentName = new ComponentName(mContext, TaskKillerWidget4x1.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.widget_4x1);


            Intent intent = new Intent(ACTION_CLICK);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widgetKillButton, pendingIntent);

            Intent openAppIntent = new Intent(mContext, TaskKillerActivity.class);
            PendingIntent openAppPendingIntent = PendingIntent.getActivity(mContext, appWidgetId, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_text, openAppPendingIntent);

            setColor(views);
            setText();

            mCircleProgress.buildDrawingCache();

            views.setImageViewBitmap(R.id.widgetImageViewPic,
                    mCircleProgress.getDrawingCache());
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onDisabled(Context context) {
        try {
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            // A fresh receiver instance runs this, so the alarm's PendingIntent is built again.
            alarmManager.cancel(PendingIntent.getService(context, 0,
                    new Intent(context, WidgetService.class), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            mContext = context;
            // A null action throws here and is only logged; any other action goes to the base
            // dispatcher.
            if (intent != null
                    && (intent.getAction().equals(ACTION_CLICK) ||
                    intent.getAction().equals(NOTIFICATION_CLICK))) {
                long time = System.currentTimeMillis();
                // Taps at 0, 2000 and 3500 ms run the kill at 0 and at 3500 only.
                if (time - mLastTime >= 3000) {
                    mLastTime = time;
                    ProcessKiller.killInBackground(mContext);
                    // The handler drops this MSG_START if an animation is already running.
                    mHandler.sendEmptyMessageDelayed(MSG_START, STEP_TIME);
                }
            } else
                super.onReceive(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        try {
            super.onUpdate(context, appWidgetManager, appWidgetIds);
            mContext = context;
            // Rebuilds the bar on every update, replacing any earlier one.
            init(context);
            updateRemoteViews();

            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, WidgetService.class);
            mAlarmIntent = PendingIntent.getService(context, 0, intent, 0);
            // A trigger time of 0 is in the past, so the alarm fires at once and then every 60000
            // ms without waking the device. A matching PendingIntent replaces any earlier alarm.
            alarmManager.setRepeating(AlarmManager.RTC, 0,
                    60000L, mAlarmIntent);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
