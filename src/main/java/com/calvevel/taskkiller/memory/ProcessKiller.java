package com.calvevel.taskkiller.memory;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.os.Process;

import com.calvevel.taskkiller.ProcessHelper;
import com.calvevel.taskkiller.database.IgnoreListStore;
import com.calvevel.taskkiller.database.UncheckedListStore;
import com.calvevel.taskkiller.widget.TaskkillerBroadcastReceiver;

import java.util.List;

/**
 * Provides means to kill processes.
 */
public final class ProcessKiller {
  /**
   * Runs killAllProcesses on a new thread and returns at once, without waiting for the kill pass.
   */
  public static void killInBackground(Context context) {
    new BackgroundKillThread(context).start();
  }

  /**
   * Forces a process to close.
   * 
   * @param context
   *          the context
   * @param processName
   *          the process to force close
   * @return false if the kill call failed with an unexpected error, true otherwise
   */
  public static boolean killProcess(Context context, String processName) {
    // Returns true when nothing was attempted, either because the name is null or because it
    // belongs to this app.
    try {
      // The substring test spares every process whose name contains this app's package, including
      // its sub-processes.
      if ((processName != null) && (!processName.contains("com.calvevel.taskkiller"))) {
        ActivityManager.class.getMethod("killBackgroundProcesses", String.class)
            .invoke(context.getSystemService(Context.ACTIVITY_SERVICE), processName);
      }

    } catch (NoSuchMethodException n) {
      if ((processName != null) && (!processName.contains("com.calvevel.taskkiller"))) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.restartPackage(processName);
      }
    } catch (Exception e) {
      return false;
    }

    return true;
  }

  /**
   * Kills all processes which are not on the ignore list. Passes run one at a time, since each
   * refreshes the lists' shared caches that the others read.
   * 
   * @param context
   *          the context
   */
  public static synchronized void killAllProcesses(Context context) {
    // If getRunningAppProcesses returns null, the outer catch ends the method, so no refresh
    // broadcast is sent.
    try {
      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

      ProcessHelper helper = new ProcessHelper(context);
      helper.loadRunningProcesses();
      // Both stores are refreshed before the loop so isIgnored and isUnchecked see current data.
      IgnoreListStore.refresh(context);
      UncheckedListStore.refresh(context);

      for (RunningAppProcessInfo pi : processes) {
        // A failure on one process skips only that process; the loop goes on with the rest.
        try {
          // UIDs at or below the first application UID are skipped, which leaves system processes
          // alone.
          if (pi.uid <= Process.FIRST_APPLICATION_UID) {
            continue;
          }
          if (helper.hasRunningService(pi.processName)) {
            continue;
          }
          if (IgnoreListStore.isIgnored(context, pi.processName)) {
            continue;
          }
          if (UncheckedListStore.isUnchecked(context, pi.processName)) {
            continue;
          }
          String processName = pi.processName;
          final PackageManager packageManager = context.getPackageManager();
          Intent homeIntent = new Intent();
          homeIntent.setAction(Intent.ACTION_MAIN);
          homeIntent.addCategory(Intent.CATEGORY_HOME);
          homeIntent.addCategory(Intent.CATEGORY_DEFAULT);
          // The current home launcher is resolved so it is never killed.
          final ResolveInfo homeInfo = packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
          String homeProcess = homeInfo.activityInfo.applicationInfo.processName;

          if (!processName.equals(homeProcess)) {
            // The process of the top task is also spared.
            if (!pi.processName.equals(getForegroundProcessName(context)))
              killProcess(context, pi.processName);
          }
        } catch (Exception e) {

        }
      }

      // Sent only after the loop, so receivers see the state after the kills.
      Intent refreshIntent = new Intent("com.calvevel.taskkiller.refresh");
      context.sendBroadcast(refreshIntent);

      TaskkillerBroadcastReceiver.checkAndShow(context);

    } catch (Exception e) {

    }

  }

  /**
   * Returns "" when the activity lookup fails or is not permitted.
   */
  private static String getForegroundProcessName(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    PackageManager pm = context.getPackageManager();
    String foregroundProcessName = "";

    try {
      // An empty task list throws out of this method; the caller's per-process catch then skips
      // that process.
      List<RunningTaskInfo> tasks = am.getRunningTasks(1);
      foregroundProcessName = pm.getActivityInfo(tasks.get(0).topActivity, 0).processName;
    } catch (NameNotFoundException nne) {

    } catch (SecurityException nne) {

    }
    return foregroundProcessName;
  }

}
