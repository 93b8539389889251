/*
 * Keeps every placed instance of a square home-screen widget showing free memory, as a percentage
 * label and a circular gauge. The gauge is inflated off-screen, drawn into a bitmap and pushed
 * through RemoteViews. onUpdate builds the gauge, refreshes all instances and schedules a
 * repeating alarm that starts WidgetService each minute. A click broadcast, accepted at most once
 * per three seconds, starts a background process kill and posts MSG_START to
 * TaskKillerWidgetHandler, which steps the gauge and calls back into setProgress and
 * updateRemoteViews. mContext must be set before any helper runs, and onReceive and onUpdate set
 * it first.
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
import com.calvevel.taskkiller.memory.ProcessKiller;
import com.calvevel.taskkiller.memory.SystemMemory;
import com.yx.circle.CircleProgress;

public class TaskKillerWidget extends AppWidgetProvider {

    public final static String ACTION_CLICK = "com.calvevel.taskkiller.WIDGET_CLICK";
    public final static String NOTIFICATION_CLICK = "com.calvevel.taskkiller.NOTIFICATION_CLICK";
    /**
     * Progress units per percent, which gives the gauge 1000 steps: 37% free becomes progress 370
     * of a max of 1000.
     */
    final static int SCALE = 10;
    /**
     * Milliseconds between animation frames; it is also the delay before the first frame after a
     * click.
     */
    final static int STEP_TIME = 5;
    final static int MSG_START = 1;
    final static int MSG_STOP = 0;
    final static int MSG_RUNNING = 2;
    final static int FULL = 100;
    /**
     * Progress units moved per animation frame, which is ten percentage points of the 1000-unit
     * gauge, so emptying a full gauge takes ten frames.
     */
    final static int STEP = 100;
    private PendingIntent mAlarmIntent = null;
    Context mContext;
    CircleProgress mCircleProgress = null;
    private Handler mHandler = new TaskKillerWidgetHandler(this);

    /**
     * Static, so the click throttle in onReceive holds across receiver instances in the same
     * process.
     */
    private static long mLastTime = 0;

    /**
     * Inflates the gauge with no parent and gives it a fixed 100 by 100 pixel layout, so its
     * drawing cache can be built without a window. It then loads the current reading, so mContext
     * must already be set.
     */
    final void init(Context context) {
        mCircleProgress = (CircleProgress) LayoutInflater.from(context)
                .inflate(R.layout.widget_2x2, null);
        mCircleProgress.measure(View.MeasureSpec.makeMeasureSpec(-1, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(-1, View.MeasureSpec.AT_MOST));
        mCircleProgress.layout(0, 0, 100, 100);
        mCircleProgress.setDrawingCacheEnabled(true);
        setProgress();
    }

    /**
     * Memory levels 0, 1 and 2 select green, orange and red for both the gauge drawable and the
     * icon; any other level leaves both unchanged.
     */
    private void setColor(RemoteViews views) {
        switch (SystemMemory.getMemoryLevel(mContext)) {
            case 0:
                mCircleProgress.setProgressDrawable(R.drawable.circle_green);
                views.setImageViewResource(R.id.widgetImageViewAnimation,
                        R.drawable.icon);
                break;
            case 1:
                mCircleProgress.setProgressDrawable(R.drawable.circle_orange);
                views.setImageViewResource(R.id.widgetImageViewAnimation,
                        R.drawable.icon_orange);
                break;
            case 2:
                mCircleProgress.setProgressDrawable(R.drawable.circle_red);
                views.setImageViewResource(R.id.widgetImageViewAnimation,
                        R.drawable.icon_red);
                break;
        }
    }

    /**
     * The gauge shows free rather than used memory: at 63% used, free is 37 and progress becomes
     * 370 of 1000.
     */
    final void setProgress() {
        int free = (FULL - SystemMemory.getUsedPercent(mContext));
        mCircleProgress.setMax(FULL * SCALE);
        mCircleProgress.setProgress(free * SCALE);
        mCircleProgress.invalidate();
    }

    /**
     * Builds the gauge lazily, then rebuilds every placed instance of this provider. With no
     * instances placed the loop does nothing; the handler calls this on every animation frame.
     */
    final void updateRemoteViews() {
        if (mCircleProgress == null) {
            init(mContext);
        }

        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(mContext);

        ComponentName componentName = new ComponentName(mContext,
                TaskKillerWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(mContext.getPackageName(),
                    R.layout.widget);


            Intent intent = new Intent(ACTION_CLICK);
            // The widget id serves as the request code, so each instance gets its own
            // PendingIntent, and the action matches the check in onReceive.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                    appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widgetLayout,
                    pendingIntent);

            // The gauge may be mid-animation, but the label always shows the live free percentage.
            views.setTextViewText(R.id.widgetTextViewText,
                    String.valueOf(FULL - SystemMemory.getUsedPercent(mContext)));
            setColor(views);

            mCircleProgress.buildDrawingCache();

            // The home screen receives a bitmap of the gauge's drawing cache, because a custom
            // view cannot be placed inside RemoteViews.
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
            // A null action throws inside this check and ends in the catch block. Any other action
            // goes to the base class, which dispatches it to onUpdate, onDisabled and the other
            // callbacks.
            if (intent != null
                    && (intent.getAction().equals(ACTION_CLICK) ||
                    intent.getAction().equals(NOTIFICATION_CLICK))) {
                long time = System.currentTimeMillis();
                // If the last accepted tap came at 10000 ms, a tap at 12500 is dropped and one at
                // 13000 runs.
                if (time - mLastTime >= 3000) {
                    mLastTime = time;
                    ProcessKiller.killInBackground(mContext);
                    // The handler ignores this MSG_START if an animation is already running.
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
            // Re-inflates the gauge on every update, so it always starts from the current reading.
            init(context);
            updateRemoteViews();

            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, WidgetService.class);
            mAlarmIntent = PendingIntent.getService(context, 0, intent, 0);
            // A trigger time of 0 lies in the past, so the alarm fires at once and then every
            // 60000 ms. RTC alarms do not wake a sleeping device, and a matching PendingIntent
            // replaces any earlier alarm rather than adding a second one.
            alarmManager.setRepeating(AlarmManager.RTC, 0,
                    60000L, mAlarmIntent);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
