/*
 * Drives SettingsActivity and IgnoreListActivity on a fresh Phone and checks them against the
 * notification shadow, the record of started activities and IgnoreListStore. One test toggles the
 * notification from the first preference and opens the ignore list from the fifth. Another adds
 * two ignored apps, takes them off by row click and by remove button, then checks that the main
 * screen lists them. The last holds the list loader's task across a stop and restart, then runs
 * it.
 */
package com.calvevel.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.ListView;

import com.calvevel.taskkiller.database.IgnoreListStore;
import com.calvevel.taskkiller.widget.TaskkillerBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 6 and 7: the settings screen and the ignore list screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceActivityManager.class)
public class SettingsAndIgnoreListTest {

    @Test
    public void settingsToggleTheNotificationAndOpenTheIgnoreList() {
        Phone phone = new Phone();
        NotificationManager notifications =
                (NotificationManager) phone.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is up before settings opens, so the first click on the box turns it off
        // and the second turns it back on.
        TaskkillerBroadcastReceiver.showNotification(phone.app);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceScreen screen = settings.getPreferenceScreen();
        ListView list = settings.findViewById(android.R.id.list);

        assertEquals(5, screen.getPreferenceCount());
        List<String> keys = new ArrayList<>();
        // Only the first four preferences are check boxes; the fifth is the entry that opens the
        // ignore list.
        for (int i = 0; i < 4; i++) {
            CheckBoxPreference box = (CheckBoxPreference) screen.getPreference(i);
            keys.add(box.getKey() + "=" + box.isChecked());
        }
        assertEquals(List.of("showNotification=true", "showservice=true", "exitafterkill=false",
                "autokill=false"), keys);

        list.performItemClick(null, 0, 0);
        assertEquals(0, shadowOf(notifications).size());
        list.performItemClick(null, 0, 0);
        assertEquals(1, shadowOf(notifications).size());

        list.performItemClick(null, 4, 0);
        assertEquals(IgnoreListActivity.class.getName(),
                shadowOf(phone.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ignoreListShowsInstalledIgnoredAppsAndTakesThemOff() {
        Phone phone = new Phone();
        phone.runApp("com.example.mail", "Mail", 15360).runApp("com.example.maps", "Maps", 1500);
        IgnoreListStore.add(phone.app, "com.example.mail");
        IgnoreListStore.add(phone.app, "com.example.maps");
        // This package counts as ignored without being added. It does not appear in the list
        // below, which holds only installed apps.
        assertTrue(IgnoreListStore.isIgnored(phone.app, "com.android.phone"));

        IgnoreListActivity screen = Robolectric.buildActivity(IgnoreListActivity.class).setup().get();
        Phone.idle();
        ListView list = screen.findViewById(R.id.listView);

        // TaskKiller comes first, and the two added apps follow in the order they were added.
        assertEquals(List.of("TaskKiller", "Mail", "Maps"), Phone.labels(screen.items));
        assertEquals(View.GONE, screen.findViewById(R.id.downLoadProgress).getVisibility());

        list.performItemClick(null, 1, 0);
        assertEquals(List.of("TaskKiller", "Maps"), Phone.labels(screen.items));
        assertFalse(IgnoreListStore.isIgnored(screen, "com.example.mail"));

        // Row 1 is now Maps, because Mail's row is gone.
        list.getAdapter().getView(1, null, list).findViewById(R.id.remove_button).performClick();
        assertEquals(List.of("TaskKiller"), Phone.labels(screen.items));
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(IgnoreListStore.isIgnored(screen, "com.example.maps"));

        // Both apps are off the ignore list, so the main screen shows them again.
        assertEquals(List.of("Mail", "Maps"), MainScreenTest.labels(MainScreenTest.launch()));
    }

    @Test
    public void ignoreListLoadsWhenTheScreenComesBackBeforeItsLoaderEnded() {
        new Phone();
        // The loader's AsyncTask is held, so the screen stops and comes back before the loader has
        // run.
        List<Runnable> held = Phone.holdTasks();
        ActivityController<IgnoreListActivity> screen =
                Robolectric.buildActivity(IgnoreListActivity.class).setup();

        screen.pause().stop().restart().start().resume();
        // The loop runs over a copy, so tasks added to the held list while these run do not
        // disturb it; those later tasks are not run.
        new ArrayList<>(held).forEach(Runnable::run);
        Phone.idle();

        assertEquals(List.of("TaskKiller"), Phone.labels(screen.get().items));
        assertEquals(View.GONE, screen.get().findViewById(R.id.downLoadProgress).getVisibility());
    }
}
