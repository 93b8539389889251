/*
 * Builds the simulated device that the Robolectric tests run on. Each new Phone clears the static
 * kill and memory records in DeviceActivityManager and makes AsyncTasks run inline. It then
 * installs a home app and a top app and sets free memory to 30%. Tests chain run, runApp and
 * runService to add processes and services, and the order of those calls decides the pids and uids
 * they get. The static helpers drive the main looper, wait for background work, and read back
 * labels, drawn text, toasts and broadcasts.
 */
package com.calvevel.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.calvevel.taskkiller.database.IgnoreListStore;
import com.calvevel.taskkiller.memory.SystemMemory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The phone the tests run on: installed and running apps, their services, the home app, the top
 * task and the free memory, all through Robolectric's shadows.
 */
public final class Phone {

    static final String HOME = "com.example.home";
    static final String TOP = "com.example.top";

    public final Application app = RuntimeEnvironment.getApplication();
    final ActivityManager activityManager =
            (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
    private final List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
    /**
     * Pids are handed out from 100 upward, one per run call, and they key the memory map in
     * DeviceActivityManager.
     */
    private int nextPid = 100;
    /** The free memory that setFreePercent gave the phone, in MB. */
    public long freeMb;

    /** A phone with a home app and a foreground app, and AsyncTasks run as soon as started. */
    public Phone() {
        // These records are static, so a kill or a memory figure from an earlier test would carry
        // into this one unless they are cleared here.
        DeviceActivityManager.PRIVATE_DIRTY_KB.clear();
        DeviceActivityManager.KILLED.clear();
        // Every AsyncTask runs on the calling thread as soon as it starts; holdTasks can replace
        // this for one test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        IgnoreListStore.refresh(app); // the app has run before: its database is there
        install(HOME, "Home", 0);
        install(TOP, "Top", 0);
        // Registers HOME as the answer to the home intent, so code that resolves the launcher
        // finds it.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo homeInfo = new ResolveInfo();
        homeInfo.activityInfo = activity(HOME);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(home, homeInfo);
        ActivityInfo top = activity(TOP);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(top);
        // The only running task has TOP's activity on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(TOP, top.name);
        shadow().setTasks(List.of(task));
        setFreePercent(30);
    }

    DeviceActivityManager shadow() {
        return Shadow.extract(activityManager);
    }

    private static ActivityInfo activity(String packageName) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = packageName + ".Main";
        info.processName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.processName = packageName;
        return info;
    }

    void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.processName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (flags != 0) {
            info.applicationInfo.flags = flags;
        }
    }

    /** Runs a process of this name and uid, using this much private memory (kB). */
    Phone run(String processName, int uid, int kb) {
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(processName, nextPid++, null);
        process.uid = uid;
        DeviceActivityManager.PRIVATE_DIRTY_KB.put(process.pid, kb);
        processes.add(process);
        // The whole list is handed over each time, so earlier processes stay running.
        shadow().setProcesses(processes);
        return this;
    }

    /** Installs a user app and runs it. */
    public Phone runApp(String packageName, String label, int kb) {
        install(packageName, label, 0);
        // The uid counts the processes already running: on a fresh phone the first app gets 10100
        // and the second gets 10101.
        return run(packageName, 10100 + processes.size(), kb);
    }

    Phone runService(String processName) {
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.process = processName;
        service.service = new ComponentName(processName, processName + ".Service");
        services.add(service);
        shadow().setServices(services);
        return this;
    }

    /** Free memory as this share of the total that /proc/meminfo gives. */
    public void setFreePercent(int percent) {
        long totalMb = Long.parseLong(SystemMemory.getTotalMemoryText().replace("MB", ""));
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The total comes from text such as "2000MB". At 30% that gives 2000 * 30 / 100 = 600 MB
        // free, or 629145600 bytes. Integer division drops the fraction, so 1999 MB at 30% gives
        // 599.
        freeMb = totalMb * percent / 100;
        info.availMem = freeMb * 1024 * 1024;
        shadow().setMemoryInfo(info);
    }

    /** Holds the AsyncTasks that start from now on until the test runs them, as on a busy phone. */
    static List<Runnable> holdTasks() {
        List<Runnable> held = new ArrayList<>();
        // Tasks pile up in the returned list instead of running, and the test runs them itself.
        // The next new Phone restores inline running.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work on other threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Makes at most 1000 rounds of a 10 ms sleep and a looper idle, about ten seconds, before
        // failing.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The labels of these process items, in order. */
    public static List<String> labels(List<?> items) {
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            // Every item must be a ProcessItem, or the cast throws.
            labels.add(((ProcessItem) item).getLabel());
        }
        return labels;
    }

    /** The texts the view draws, in order. */
    public static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Only this drawText overload is recorded, so text drawn through other overloads is
        // missed.
        view.draw(new Canvas(Bitmap.createBitmap(600, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** A tap within 3 s of an accepted one kills nothing and toasts nothing. */
    public static void assertSecondTapStartsNothing(View view) throws InterruptedException {
        // Clearing first leaves only what this tap does to be checked.
        DeviceActivityManager.KILLED.clear();
        ShadowToast.reset();
        view.performClick();
        // Runs main-looper work posted up to 10 s ahead. The sleep then gives a background kill
        // time to show up if the tap had started one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(200);
        assertTrue(DeviceActivityManager.KILLED.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Whether this broadcast action was sent. */
    boolean sent(String action) {
        try {
            return shadowOf(app).getBroadcastIntents().stream()
                    .anyMatch(intent -> action.equals(intent.getAction()));
        } catch (java.util.ConcurrentModificationException stillSending) {
            return false;
        }
    }
}
