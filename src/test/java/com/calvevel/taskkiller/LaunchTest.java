/*
 * Checks the launcher path end to end. It resolves the app's MAIN/LAUNCHER activity from the
 * package manager, builds that exact class with the launch intent and waits for background work.
 * It then prints the view tree and asserts that the key views are shown and that the list holds
 * the one running app.
 */
package com.calvevel.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The start: the launcher's MAIN/LAUNCHER entry, opened as a launcher opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceActivityManager.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainScreen() throws Exception {
        new Phone().runApp("com.example.mail", "Mail", 15360);
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one entry is required, so a second launcher activity in the manifest fails the
        // test here.
        assertEquals(1, entries.size());
        String name = entries.get(0).activityInfo.name;
        launch.setClassName(context, name);
        // The class is loaded by the resolved name rather than named directly, so the test follows
        // whatever the manifest declares.
        Activity activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        Phone.idle();
        // The printed tree only helps read a failure; nothing asserts on it.
        dump(activity.getWindow().getDecorView(), "");
        assertEquals(TaskKillerActivity.class.getName(), name);
        for (int id : new int[] {R.id.actionbar, R.id.progressbar, R.id.percent, R.id.runningCount}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals(1, ((ListView) activity.findViewById(R.id.proclist)).getAdapter().getCount());
    }

    private static void dump(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Ids of 0 or NO_ID (-1) are skipped, since they have no resource entry name to look up.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
