/*
 * Places the 1x1 and 4x1 launcher widget layouts in a plain Activity, as a launcher would. It then
 * checks their text, icon and drawn labels against the Phone's memory figures. A kill is triggered
 * by broadcast or click and awaited on its background thread; the toast is checked once posted
 * looper work has run. A second tap must then start nothing, and the 1x1 test also checks the
 * refresh after a time tick.
 */
package com.calvevel.taskkiller.acewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvevel.taskkiller.DeviceActivityManager;
import com.calvevel.taskkiller.Phone;
import com.calvevel.taskkiller.R;
import com.calvevel.taskkiller.TaskKillerActivity;
import com.calvevel.taskkiller.memory.SystemMemory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Job 12: the launcher widgets, inflated from the app's layouts and attached as a launcher does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceActivityManager.class)
public class LauncherWidgetTest {

    private Phone phone;
    private Activity launcher;

    @Before
    public void setUp() {
        phone = new Phone().runApp("com.example.mail", "Mail", 15360);
        // only the launcher's view listens: the home-screen providers have their own tests
        shadowOf(phone.app).clearRegisteredReceivers();
        launcher = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The launcher's part: inflate the app's layout with the app's context and attach it. */
    private View place(int layout) {
        FrameLayout host = new FrameLayout(launcher);
        // The layout is inflated with attachToRoot false and then added by hand, so the method
        // returns the widget rather than the host.
        View widget = LayoutInflater.from(phone.app).inflate(layout, host, false);
        host.addView(widget);
        // Setting the host as content attaches the widget to a window, and idling runs the work
        // posted on attach.
        launcher.setContentView(host);
        Phone.idle();
        return widget;
    }

    private void assertKillsAndToasts(Runnable trigger) throws Exception {
        trigger.run();
        // The kill runs off the main thread, so the test waits for it. It then advances the looper
        // 10 s so that posted toast work runs.
        Phone.await(() -> DeviceActivityManager.KILLED.contains("com.example.mail"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(ShadowToast.showedToast(phone.app.getString(R.string.memory_released) + "\n"
                + phone.app.getString(R.string.memory_use) + " "
                + phone.freeMb + "MB"));
    }

    @Test
    public void oneByOneShowsFreeMemoryKillsOnClickAndRefreshesEveryMinute() throws Exception {
        View widget = place(R.layout.layout_acewidget_1x1);
        TextView percent = widget.findViewById(R.id.widget_small_percent);
        ImageView icon = widget.findViewById(R.id.widget_small_icon);

        // 30 is the free share that a new Phone sets.
        assertEquals("30", percent.getText().toString());
        assertEquals(R.drawable.memory_ring_icon_med, shadowOf(icon.getDrawable()).getCreatedFromResId());

        assertKillsAndToasts(() -> phone.app.sendBroadcast(
                new Intent("com.calvevel.taskkiller.NOTIFICATION_CLICK")));
        // This tap falls within 3 s of the accepted broadcast.
        Phone.assertSecondTapStartsNothing(percent);

        phone.setFreePercent(90);
        // The tick makes the widget read memory again, and idling delivers it.
        phone.app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Phone.idle();
        assertEquals("90", percent.getText().toString());
    }

    @Test
    public void fourByOneShowsItsLabelsKillsOnClickAndOpensTheApp() throws Exception {
        View widget = place(R.layout.layout_acewidget_4x1);
        List<String> texts = Phone.drawnTexts(widget.findViewById(R.id.widget_medium_progress));

        // The progress view draws the total first and the free figure second.
        assertEquals(List.of(SystemMemory.getTotalMemoryText(),
                phone.freeMb + "MB"), texts);
        widget.findViewById(R.id.widget_medium_settings).performClick();
        assertEquals(TaskKillerActivity.class.getName(),
                shadowOf(phone.app).getNextStartedActivity().getComponent().getClassName());
        assertKillsAndToasts(() -> widget.findViewById(R.id.widget_medium_touchables).performClick());
    }
}
