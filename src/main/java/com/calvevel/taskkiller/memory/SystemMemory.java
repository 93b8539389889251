/*
 * Reports memory in whole megabytes. The total comes from the first line of /proc/meminfo, and the
 * available amount from ActivityManager's memory info. From these two it derives a used percentage
 * and a three-step memory level. The text getters return "ERROR" if the lookup throws.
 */
package com.calvevel.taskkiller.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Provides means to query the system for memory information.
 */
public final class SystemMemory {


/**
 * Integer math: 600 MB available of 2000 MB total gives 70.
 */
public static int getUsedPercent(Context context) {
    return (getTotalMemoryMb() - getAvailableMemoryMb(context)) * 100 / getTotalMemoryMb();
  }

  public static String getTotalMemoryText() {
    String result = "ERROR";

    try {
      result = String.valueOf(getTotalMemoryMb()) + "MB";
    } catch (Exception e) {
      Log.d("SysMemoryInfo", e.toString());
    }
    return result;
  }

  private static int getTotalMemoryMb() {
    String firstLine = null;
    BufferedReader reader = null;
    try {
      // Only the first line is read; in /proc/meminfo that line is MemTotal, given in kB.
      reader = new BufferedReader(new FileReader("/proc/meminfo"), 8);
      firstLine = reader.readLine();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (reader != null)
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }

    // Converts kB to MB: 2048000 kB gives 2000. If the read failed, firstLine stays null and
    // parseMemory throws. getTotalMemoryText turns that into "ERROR", while the other callers pass
    // the exception on.
    return (int) (parseMemory(firstLine) / 1024);
  }

  /**
   * Takes the text between the first ':' and the first 'k', so "MemTotal:  2048000 kB" yields
   * 2048000.
   */
  private static long parseMemory(String line) {
    int i = line.indexOf(':');
    int j = line.indexOf('k');
    line = line.substring(i + 1, j).trim();
    return Integer.parseInt(line);
  }

  /**
   * Buckets the used share as 0 at 80% or more, 1 at 50% or more, and 2 below that. Float division
   * keeps the fraction. With 2000 MB total, 300 MB available is 85% used and gives 0, while 1200
   * MB available is 40% used and gives 2.
   */
  public static int getMemoryLevel(Context context) {
    float total = getTotalMemoryMb();
    float available = getAvailableMemoryMb(context);
    float usedShare = 1.0f - (available / total);

    if (usedShare >= 0.80)
      return 0;
    if (usedShare >= 0.50)
      return 1;
    return 2;

  }

  public static String getFreeMemoryText(Context context) {
    String result = "ERROR";

    try {
      // Example: 600 MB available gives "600MB". Returns "ERROR" on any failure.
      result = String.valueOf(getAvailableMemoryMb(context)) + "MB";
    } catch (Exception e) {
      Log.d("SysMemoryInfo", e.toString());
    }
    return result;
  }

  /**
   * Returns the available memory in MB as text, without a unit.
   * 
   * @param context
   *          the context
   * @return the text to display
   */
  public static String getAvailableMemoryText(Context context) {
    String result = "ERROR";

    try {
      result = String.valueOf(getAvailableMemoryMb(context));
    } catch (Exception e) {
      Log.d("SysMemoryInfo", e.toString());
    }
    return result;
  }

  private static int getAvailableMemoryMb(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();

    activityManager.getMemoryInfo(outInfo);
    // availMem is in bytes, so dividing by 1024*1024 gives whole MB, rounded down.
    return (int) (outInfo.availMem / (1024 * 1024));
  }

}
