/*
 * Robolectric tests of the main screen's scan, ticking and kill flow. setUp starts Mail, Maps and
 * Kept and puts Kept on the ignore list, so a normal scan lists only Mail and Maps. launch builds
 * the activity through setup and then idles Phone, so the scan has finished before assertions;
 * labels reads the current appList. Other test classes reuse launch and labels.
 */
package com.calvevel.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.calvevel.taskkiller.database.IgnoreListStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 1 to 3: the scan fills the list, a tap unticks an app, the kill button kills the ticked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceActivityManager.class)
public class MainScreenTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        phone.runApp("com.example.mail", "Mail", 15360)
                .runApp("com.example.maps", "Maps", 1500)
                .runApp("com.example.kept", "Kept", 2048);
        IgnoreListStore.add(phone.app, "com.example.kept");
    }

    static TaskKillerActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        TaskKillerActivity activity =
                Robolectric.buildActivity(TaskKillerActivity.class, intent).setup().get();
        Phone.idle();
        return activity;
    }

    static List<String> labels(TaskKillerActivity activity) {
        return Phone.labels(activity.appList);
    }

    @Test
    public void scanListsRunningUserApps() {
        TaskKillerActivity activity = launch();

        assertEquals(List.of("Mail", "Maps"), labels(activity));
        ListView list = activity.findViewById(R.id.proclist);
        // Mail was started with 15360, and 15360 / 1024 gives the 15.0MB shown on its row.
        TextView memory = list.getAdapter().getView(0, null, list).findViewById(R.id.subtitle);
        assertEquals("15.0MB", memory.getText().toString());
        // The running count is the running string with the number of listed apps appended: 2 here,
        // since Kept is ignored.
        assertEquals(activity.getString(R.string.running) + 2,
                ((TextView) activity.findViewById(R.id.runningCount)).getText().toString());
        assertEquals("30%", ((TextView) activity.findViewById(R.id.percent)).getText().toString());
    }

    @Test
    public void scanSkipsSystemAndLowUidAppsAndServicesWhenTheyAreHidden() {
        // Only Mail may survive. The system-flagged app, the updated system app, the process at
        // 1000, the never-installed package and Maps must all be dropped; Maps also runs a service
        // while showservice is false.
        phone.install("com.example.system", "System", 1);
        phone.install("com.example.updated", "Updated",
                ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        phone.run("com.example.system", 10200, 100)
                .run("com.example.updated", 10202, 100)
                .run("com.example.core", 1000, 100)
                .run("com.example.notinstalled", 10201, 100)
                .runService("com.example.maps");
        phone.app.getSharedPreferences("com.calvevel.taskkiller_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("showservice", false).commit();

        TaskKillerActivity activity = launch();

        assertEquals(List.of("Mail"), labels(activity));
    }

    @Test
    public void scanAndKillButtonComeBackWhenTheScreenReturnsBeforeTheirTasksEnded() {
        // The held tasks are run by hand only after the screen has stopped and resumed, so the
        // scan and the kill finish on a screen that went away and came back.
        List<Runnable> held = Phone.holdTasks();
        ActivityController<TaskKillerActivity> screen =
                Robolectric.buildActivity(TaskKillerActivity.class).setup();
        screen.get().findViewById(R.id.killbutton).performClick();

        screen.pause().stop().restart().start().resume();
        // Iterating a copy keeps the loop valid even if a task adds to the held list while it
        // runs.
        new ArrayList<>(held).forEach(Runnable::run);
        Phone.idle();

        assertEquals(List.of("Mail", "Maps"), labels(screen.get()));
        // The kill button must end up enabled after the held kill completes on the resumed screen.
        assertTrue(screen.get().killButton.isEnabled());
    }

    @Test
    public void refreshBroadcastRescansTwoSecondsLaterWithoutHoldingTheScreen() {
        TaskKillerActivity activity = launch();
        phone.runApp("com.example.new", "New", 100);

        long start = System.nanoTime();
        // The refresh broadcast must return at once and leave the rescan to the main looper; the
        // one-second check fails if the receiver blocks for the delay.
        phone.app.sendBroadcast(new Intent("com.calvevel.taskkiller.refresh"));
        Phone.idle();

        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        assertEquals(List.of("Mail", "Maps"), labels(activity));
        // Advancing the main looper's clock by 2 s runs the delayed rescan, which now picks up
        // New.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("Mail", "Maps", "New"), labels(activity));
    }

    @Test
    public void tickChoiceLastsAcrossScans() {
        TaskKillerActivity activity = launch();
        ListView list = activity.findViewById(R.id.proclist);

        // Row 0 is unticked by a row tap and row 1 by its checkbox. Both choices must survive a
        // rescan, and tapping row 0 again ticks it back after the next scan.
        list.performItemClick(null, 0, 0);
        list.getAdapter().getView(1, null, list).findViewById(R.id.checkBox).performClick();
        activity.startScan();
        Phone.idle();

        assertEquals(List.of("Mail", "Maps"), labels(activity));
        assertFalse(((ProcessItem) activity.appList.get(0)).isSelected());
        assertFalse(((ProcessItem) activity.appList.get(1)).isSelected());
        list.performItemClick(null, 0, 0);
        activity.startScan();
        Phone.idle();
        assertTrue(((ProcessItem) activity.appList.get(0)).isSelected());
    }

    @Test
    public void killButtonKillsTheTickedAppsAndRescans() {
        TaskKillerActivity activity = launch();
        ListView list = activity.findViewById(R.id.proclist);
        // Unticking row 1, Maps, leaves only Mail ticked, so Mail is the only one killed.
        list.performItemClick(null, 1, 0);

        activity.findViewById(R.id.killbutton).performClick();
        // New starts after the tap but before idling, so the rescan after the kill sees it; Maps
        // stays listed because it was not killed, and its untick persists.
        phone.runApp("com.example.new", "New", 100);
        Phone.idle();

        assertEquals(List.of("com.example.mail"), DeviceActivityManager.KILLED);
        assertTrue(activity.killButton.isEnabled());
        assertEquals(List.of("Mail", "Maps", "New"), labels(activity));
        assertFalse(((ProcessItem) activity.appList.get(1)).isSelected());
    }

    @Test
    public void exitAfterKillHandsTheKillToTheWidgetsAndCloses() {
        phone.app.getSharedPreferences("com.calvevel.taskkiller_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("exitafterkill", true).commit();
        TaskKillerActivity activity = launch();

        // With exitafterkill set, the button sends the widget click broadcast and finishes instead
        // of killing here, so KILLED stays empty.
        activity.findViewById(R.id.killbutton).performClick();

        assertTrue(phone.sent("com.calvevel.taskkiller.WIDGET_CLICK"));
        assertTrue(activity.isFinishing());
        assertTrue(DeviceActivityManager.KILLED.isEmpty());
    }
}
