/*
 * Robolectric tests of the main screen's action bar. setUp starts one running app and opens the
 * screen. openMenu taps the second bar item and returns the popup it shows, and choose picks one
 * popup entry and returns the intent that entry started. The first test follows each entry to its
 * target intent; the second makes unresolvable starts fail, so each entry's fallback toast can be
 * checked.
 */
package com.calvevel.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 5: the action bar's refresh and menu items and the popup menu's entries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceActivityManager.class)
public class ActionBarTest {

    private TaskKillerActivity activity;
    private ViewGroup items;

    @Before
    public void setUp() {
        new Phone().runApp("com.example.mail", "Mail", 15360);
        activity = MainScreenTest.launch();
        items = activity.findViewById(R.id.actionbar_actioncitems);
    }

    private PopupWindow openMenu() {
        items.getChildAt(1).performClick();
        // getLatestPopupWindow returns the last popup shown anywhere in the application, so this
        // relies on the tap having just opened one.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private Intent choose(int item) {
        PopupWindow popup = openMenu();
        popup.getContentView().findViewById(item).performClick();
        assertFalse(popup.isShowing());
        // getNextStartedActivity removes the recorded start and returns null when the entry
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void barItemsAndMenuEntriesDoTheirJobs() {
        assertEquals("TaskKiller",
                ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.actionbar_icon)).getBackground());
        assertEquals(2, items.getChildCount());
        // a label given as plain text, with no resource
        activity.getApplicationInfo().labelRes = 0;
        activity.getApplicationInfo().nonLocalizedLabel = "Plain";
        assertEquals("Plain", ((TextView) LayoutInflater.from(activity).inflate(R.layout.main, null)
                .findViewById(R.id.actionbar_title)).getText().toString());

        // appList is emptied before the refresh item is tapped, and the count must then read 0,
        // not the 1 app that setUp started.
        activity.appList.clear();
        items.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.running) + 0,
                ((TextView) activity.findViewById(R.id.runningCount)).getText().toString());

        PopupWindow popup = openMenu();
        // The first menu key press closes the open popup and the second reopens it, so the key
        // toggles the same popup.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(popup.isShowing());
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(popup.isShowing());
        // Closed so that choose starts from a hidden popup.
        popup.dismiss();

        Intent feedback = choose(R.id.feedback_item);
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertEquals("message/rfc822", feedback.getType());

        Intent rate = choose(R.id.rate_item);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.calvevel.taskkiller", rate.getDataString());

        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS,
                choose(R.id.information_item).getAction());
        Intent about = choose(R.id.about_item);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, about.getAction());
        assertEquals("package:com.calvevel.taskkiller", about.getDataString());

        assertEquals(SettingsActivity.class.getName(),
                choose(R.id.settings_item).getComponent().getClassName());
    }

    @Test
    public void menuEntriesThatNothingTakesToast() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // each entry runs its catch path and nothing is recorded as started.
        shadowOf(activity.getApplication()).checkActivities(true);

        assertNull(choose(R.id.feedback_item));
        assertEquals(activity.getString(R.string.error_mail), ShadowToast.getTextOfLatestToast());

        assertNull(choose(R.id.rate_item));
        assertEquals(activity.getString(R.string.error_market), ShadowToast.getTextOfLatestToast());
        assertNull(choose(R.id.information_item));
        assertEquals(activity.getString(R.string.permission_warning),
                ShadowToast.getTextOfLatestToast());
        // Reset so the about entry's toast is known to be new, since its text matches the
        // information entry's.
        ShadowToast.reset();
        assertNull(choose(R.id.about_item));
        assertEquals(activity.getString(R.string.permission_warning),
                ShadowToast.getTextOfLatestToast());
    }
}
