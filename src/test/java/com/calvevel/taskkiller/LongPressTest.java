/*
 * Tests the dialog that a long press on a list row opens. longPress calls the list's long-click
 * listener directly and returns the activity's dialog. clickAndGetStarted taps one dialog action
 * on row 0 and returns the intent it started. setUp starts Mail and Maps, so row 0 is Mail until
 * Mail is ignored, after which Maps becomes row 0.
 */
package com.calvevel.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvevel.taskkiller.database.IgnoreListStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 4: the long press dialog and its five actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceActivityManager.class)
public class LongPressTest {

    private TaskKillerActivity activity;

    @Before
    public void setUp() {
        new Phone().runApp("com.example.mail", "Mail", 15360)
                .runApp("com.example.maps", "Maps", 1500);
        activity = MainScreenTest.launch();
    }

    private Dialog longPress(int position) {
        ListView list = activity.findViewById(R.id.proclist);
        // The listener receives a null view, so the dialog has to be built from the position
        // alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
        return activity.dialog;
    }

    private Intent clickAndGetStarted(int action) {
        Dialog dialog = longPress(0);
        dialog.findViewById(action).performClick();
        // Each action must close the dialog even when its start fails, since the error test also
        // goes through here.
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dialogActionsWorkOnTheApp() {
        // Registering a launcher entry for Maps lets the launch action resolve to exactly this
        // component.
        ComponentName mapsMain = new ComponentName("com.example.maps", "com.example.maps.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mapsMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mapsMain, launcher);

        Dialog dialog = longPress(0);
        assertTrue(dialog.isShowing());
        assertEquals("Mail", ((TextView) dialog.findViewById(R.id.app_name)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.app_icon)).getDrawable());

        // Force stop puts Mail on the ignore list rather than killing it, so the rescanned list
        // drops Mail and row 0 becomes Maps for the actions below.
        dialog.findViewById(R.id.force_stop).performClick();
        assertTrue(IgnoreListStore.isIgnored(activity, "com.example.mail"));
        assertEquals("Mail " + activity.getString(R.string.force_stop_message),
                ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Maps"), MainScreenTest.labels(activity));
        assertFalse(dialog.isShowing());

        Intent details = clickAndGetStarted(R.id.force_stop_always);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.maps", details.getDataString());

        Intent uninstall = clickAndGetStarted(R.id.uninstall);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.maps", uninstall.getDataString());

        assertEquals(mapsMain, clickAndGetStarted(R.id.launch).getComponent());

        // Stop is the only action here that kills; KILLED holding just Maps confirms that force
        // stop never did.
        longPress(0).findViewById(R.id.stop).performClick();
        assertEquals(List.of("com.example.maps"), DeviceActivityManager.KILLED);
        assertTrue(activity.appList.isEmpty());
    }

    /** A rescan while the dialog is open moves the app's row; the action takes off that app. */
    @Test
    public void stopAndForceStopAfterARescanTakeOffTheirOwnApp() {
        // The dialog opens on row 1, Maps. Ignoring Mail and rescanning moves Maps to row 0, so
        // the stop must act on the app the dialog opened for, not on whatever now sits at row 1.
        Dialog stopMaps = longPress(1);
        IgnoreListStore.add(activity, "com.example.mail");
        activity.startScan();
        Phone.idle();
        stopMaps.findViewById(R.id.stop).performClick();
        assertEquals(List.of("com.example.maps"), DeviceActivityManager.KILLED);
        assertTrue(activity.appList.isEmpty());

        IgnoreListStore.remove(activity, "com.example.mail");
        activity.startScan();
        Phone.idle();
        // The same check for force stop: with Mail unignored the list is Mail, Maps again, and
        // Maps at row 1 must be the app that ends up ignored.
        Dialog forceStopMaps = longPress(1);
        IgnoreListStore.add(activity, "com.example.mail");
        activity.startScan();
        Phone.idle();
        forceStopMaps.findViewById(R.id.force_stop).performClick();
        assertTrue(IgnoreListStore.isIgnored(activity, "com.example.maps"));
        assertTrue(activity.appList.isEmpty());
    }

    @Test
    public void forceStopOfAnAppAlreadyIgnoredDoesNothing() {
        // Mail is ignored after the dialog opened but before the tap. Force stop finds it already
        // ignored and must leave the dialog, the list and the toasts untouched.
        Dialog dialog = longPress(0);
        IgnoreListStore.add(activity, "com.example.mail");

        dialog.findViewById(R.id.force_stop).performClick();

        assertTrue(dialog.isShowing());
        assertEquals(List.of("Mail", "Maps"), MainScreenTest.labels(activity));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void actionsThatNothingTakesToastTheirErrors() {
        // Unresolvable starts now throw, so each action takes its catch path, shows its own error
        // toast and records no started intent.
        shadowOf(activity.getApplication()).checkActivities(true);

        assertEquals(null, clickAndGetStarted(R.id.uninstall));
        assertEquals(activity.getString(R.string.uninstall_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, clickAndGetStarted(R.id.launch));
        assertEquals(activity.getString(R.string.launch_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, clickAndGetStarted(R.id.force_stop_always));
        assertEquals(activity.getString(R.string.force_stop_error),
                ShadowToast.getTextOfLatestToast());
    }
}
