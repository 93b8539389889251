/*
 * Both public openers build a settings intent and hand it to tryStart. tryStart turns the two
 * expected start failures into a false result, so callers can show their own message instead of
 * crashing.
 */
package com.calvevel.taskkiller.memory;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens system screens, reporting whether the start was allowed.
 */
public final class PermissionCheck {

  /**
   * Opens the device's information screen; false when it is refused or missing.
   */
  public static boolean tryOpenInformation(Context context) {
    return tryStart(context, new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
  }

  /**
   * Opens this app's own details screen; false when it is refused or missing.
   */
  public static boolean tryOpenAbout(Context context) {
    return tryStart(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + context.getPackageName())));
  }

  private static boolean tryStart(Context context, Intent intent) {
    // NEW_TASK is needed because the context may not be an activity; setFlags replaces whatever
    // flags the intent already had.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Only SecurityException and ActivityNotFoundException are turned into false; any other
    // exception still reaches the caller.
    try {
      context.startActivity(intent);
    } catch (SecurityException e) {
      return false;
    } catch (ActivityNotFoundException e) {
      return false;
    }
    return true;
  }
}
