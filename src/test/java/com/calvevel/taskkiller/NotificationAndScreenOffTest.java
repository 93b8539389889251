/*
 * Tests what runs without the main screen. Boot posts an ongoing memory notification and starts
 * WidgetService with a repeating alarm. The service's screen-off receiver kills apps only when
 * autokill is set, and killAllProcesses spares every protected kind of process. setting writes a
 * boolean into the same preferences file the other tests use for the app's options.
 */
package com.calvevel.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calvevel.taskkiller.database.IgnoreListStore;
import com.calvevel.taskkiller.database.UncheckedListStore;
import com.calvevel.taskkiller.memory.ProcessKiller;
import com.calvevel.taskkiller.memory.SystemMemory;
import com.calvevel.taskkiller.widget.WidgetService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.List;

/**
 * Jobs 8 and 9: the notification after boot, the widget service, and the kill on screen off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceActivityManager.class)
public class NotificationAndScreenOffTest {

    private Phone phone;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        phone = new Phone();
        notifications = (NotificationManager) phone.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void setting(String key, boolean value) {
        // commit writes synchronously, so the value is in place before the broadcast or the
        // service reads it.
        phone.app.getSharedPreferences("com.calvevel.taskkiller_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).commit();
    }

    @Test
    public void bootShowsTheNotificationAndStartsTheServiceWithItsAlarm() {
        phone.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Phone.idle();

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The expected title is the available-memory label, a space, then available and total
        // memory joined by a slash, both read from SystemMemory at assert time.
        assertEquals(phone.app.getString(R.string.widget_memory_avaliable) + " "
                        + SystemMemory.getAvailableMemoryText(phone.app) + "/" + SystemMemory.getTotalMemoryText(),
                shadowOf(notification).getContentTitle().toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(WidgetService.class.getName(),
                shadowOf(phone.app).getNextStartedService().getComponent().getClassName());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
                (AlarmManager) phone.app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm repeats every 60000 ms, one minute, and its intent targets WidgetService.
        assertEquals(60000L, alarm.getIntervalMs());
        assertEquals(WidgetService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootWithTheNotificationTurnedOffPostsNone() {
        // With showNotification false, boot must still start the service and skip only the
        // notification.
        setting("showNotification", false);

        phone.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Phone.idle();

        assertEquals(0, shadowOf(notifications).size());
        assertEquals(WidgetService.class.getName(),
                shadowOf(phone.app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void screenOffWithAutokillKillsAndTheMainScreenRescans() throws Exception {
        phone.runApp("com.example.mail", "Mail", 15360);
        setting("autokill", true);
        ServiceController<WidgetService> service =
                Robolectric.buildService(WidgetService.class).create().startCommand(0, 1);
        // Creating and starting the service must register a receiver for screen off before
        // anything else happens.
        assertTrue(shadowOf(phone.app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
        TaskKillerActivity activity = MainScreenTest.launch();
        // Maps starts after the main screen has scanned, so both apps appear in the list only
        // after the rescan that follows the kill.
        phone.runApp("com.example.maps", "Maps", 1500);

        phone.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Phone.idle();
        // The kill finishes asynchronously, so await polls until the refresh broadcast has been
        // sent.
        Phone.await(() -> phone.sent("com.calvevel.taskkiller.refresh"));
        Phone.await(() -> { // the main screen rescans 2 s after the refresh
            // Each poll advances the looper by one second, so the rescan 2 s after the refresh
            // runs within a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return activity.appList.size() == 2;
        });

        // Both running apps are killed, Mail and then Maps.
        assertEquals(List.of("com.example.mail", "com.example.maps"), DeviceActivityManager.KILLED);
        // the alarm starts the service again each minute; once destroyed it listens no more
        service.startCommand(0, 2).destroy();
        assertFalse(shadowOf(phone.app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
    }

    @Test
    public void screenOffWithAutokillOffKillsNothing() throws Exception {
        phone.runApp("com.example.mail", "Mail", 15360);
        Robolectric.buildService(WidgetService.class).create().startCommand(0, 1);

        phone.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Phone.idle();
        // The sleep gives any background kill time to happen, so the empty results below are not
        // just a race.
        Thread.sleep(300);

        assertTrue(DeviceActivityManager.KILLED.isEmpty());
        assertFalse(phone.sent("com.calvevel.taskkiller.refresh"));
    }

    @Test
    public void killAllSparesIgnoredUntickedServiceHomeForegroundSystemAndOwnApps() {
        // Every process except Mail matches one rule that spares it: the ignore list, the untick
        // list, a running service, the home and top packages, this app's own remote process, or
        // the process at 1000.
        phone.runApp("com.example.ignored", "Ignored", 1)
                .runApp("com.example.unticked", "Unticked", 1)
                .runApp("com.example.busy", "Busy", 1)
                .runService("com.example.busy")
                .run(Phone.HOME, 10300, 1)
                .run(Phone.TOP, 10301, 1)
                .run("com.calvevel.taskkiller:remote", 10302, 1)
                .run("android.process.acore", 1000, 1)
                .runApp("com.example.mail", "Mail", 1);
        IgnoreListStore.add(phone.app, "com.example.ignored");
        UncheckedListStore.add(phone.app, "com.example.unticked");

        ProcessKiller.killAllProcesses(phone.app);

        assertEquals(List.of("com.example.mail"), DeviceActivityManager.KILLED);
        // killAllProcesses still sends the refresh broadcast after its kill, which is what makes
        // an open main screen rescan.
        assertTrue(phone.sent("com.calvevel.taskkiller.refresh"));
    }
}
