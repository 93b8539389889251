/*
 * Creates the 2x2 and 4x1 app widgets through ShadowAppWidgetManager on a phone running one user
 * app. It checks their images, the free-memory text, the drawn labels, the click that opens the
 * app and the kill click. A kill click is checked in two steps: nothing may be killed while the
 * ProcessKiller lock is held, and then both providers' passes are awaited and the toast is
 * compared. The last test checks that the disabled broadcast cancels the service alarm.
 */
package com.calvevel.taskkiller.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvevel.taskkiller.DeviceActivityManager;
import com.calvevel.taskkiller.DeviceBitmap;
import com.calvevel.taskkiller.Phone;
import com.calvevel.taskkiller.R;
import com.calvevel.taskkiller.TaskKillerActivity;
import com.calvevel.taskkiller.memory.ProcessKiller;
import com.calvevel.taskkiller.memory.SystemMemory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * Jobs 10 and 11: the 2x2 and 4x1 home-screen widgets, placed through the app widget manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceActivityManager.class, DeviceBitmap.class})
public class HomeScreenWidgetTest {

    private ShadowAppWidgetManager widgets;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // A fresh process: no click yet, so the first one passes the 3 s filter.
        for (Class<?> provider : new Class<?>[] {TaskKillerWidget.class, TaskKillerWidget4x1.class}) {
            // The field is static, hence the null target, and zero makes any click count as the
            // first.
            Field lastTime = provider.getDeclaredField("mLastTime");
            lastTime.setAccessible(true);
            lastTime.setLong(null, 0);
        }
        phone = new Phone().runApp("com.example.mail", "Mail", 15360);
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /**
     * A click kills in the background, runs the animation to its end and toasts the result. Both
     * providers take the click broadcast, so the app is killed twice.
     */
    private void clickKillsAndToasts(View button) throws Exception {
        synchronized (ProcessKiller.class) { // kill passes take this lock: the tap must not wait
            button.performClick();
            Phone.idle();
            // While this thread holds the lock, a kill pass on another thread blocks, so nothing
            // may be killed yet. A kill run on this thread would take the lock again and show up
            // here.
            assertTrue(DeviceActivityManager.KILLED.isEmpty());
        }
        // Once the lock is released, the test waits for both providers' passes, each of which
        // kills the one running app.
        Phone.await(() -> DeviceActivityManager.KILLED.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("com.example.mail", "com.example.mail"), DeviceActivityManager.KILLED);
        Context app = RuntimeEnvironment.getApplication();
        // The expected figure is read now, from the same memory info the shadow reports.
        assertEquals(app.getString(R.string.cleanup_result) + "\n"
                        + app.getString(R.string.memory_avaliable) + " "
                        + SystemMemory.getAvailableMemoryText(app) + "MB",
                ShadowToast.getTextOfLatestToast());
        Phone.assertSecondTapStartsNothing(button);
    }

    @Test
    public void twoByTwoShowsFreeMemoryAndKillsOnClick() throws Exception {
        int id = widgets.createWidget(TaskKillerWidget.class, R.layout.widget);
        View view = widgets.getViewFor(id);

        // 30 is the free share that a new Phone sets.
        assertEquals("30", ((TextView) view.findViewById(R.id.widgetTextViewText)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.widgetImageViewPic)).getDrawable());
        assertNotNull(((ImageView) view.findViewById(R.id.widgetImageViewAnimation)).getDrawable());
        clickKillsAndToasts(view.findViewById(R.id.widgetLayout));
    }

    @Test
    public void fourByOneShowsItsLabelsKillsOnClickAndOpensTheApp() throws Exception {
        int id = widgets.createWidget(TaskKillerWidget4x1.class, R.layout.widget_4x1);
        View view = widgets.getViewFor(id);
        TaskKillerWidget4x1 provider = (TaskKillerWidget4x1) widgets.getAppWidgetProviderFor(id);
        // The provider's own progress view is drawn to read its texts.
        List<String> texts = Phone.drawnTexts(provider.mCircleProgress);

        assertNotNull(((ImageView) view.findViewById(R.id.widgetImageViewPic)).getDrawable());
        assertEquals(List.of(SystemMemory.getTotalMemoryText(),
                phone.freeMb + "MB"), texts);
        // The label opens the app; the kill button is a separate target.
        view.findViewById(R.id.widget_text).performClick();
        assertEquals(TaskKillerActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        clickKillsAndToasts(view.findViewById(R.id.widgetKillButton));
    }

    /** The system hands the disabled broadcast to a new instance of the provider. */
    @Test
    public void removingTheLastWidgetOfAKindCancelsTheServiceAlarm() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        widgets.createWidget(TaskKillerWidget.class, R.layout.widget);
        // Placing the widget scheduled one alarm, and the disabled broadcast must leave none.
        assertEquals(1, alarms.getScheduledAlarms().size());
        new TaskKillerWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        widgets.createWidget(TaskKillerWidget4x1.class, R.layout.widget_4x1);
        new TaskKillerWidget4x1().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
