/*
 * Wraps the system package and activity managers for the scan and loader tasks.
 * loadRunningProcesses takes a snapshot of running processes and services, getAppInfo resolves a
 * name to app info, and hasRunningService answers from the last service snapshot. A failure during
 * construction is logged and leaves the managers null.
 */
package com.calvevel.taskkiller;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.List;

public final class ProcessHelper {

	public ActivityManager activityManager;

	public List runningProcesses;
	private List runningServices;

	public PackageManager packageManager;

	private static String logTag = "ProcessInfo";

	public ProcessHelper(Context context) {

		try {

			packageManager = context.getPackageManager();
			activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			
		} catch (Exception e) {
			Log.d(logTag, e.toString());
		}

	}
	/**
	 * True when the system flag is set, whatever other flags come with it.
	 */
	public static boolean isSystemApp(ApplicationInfo appInfo) {
		return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
	}


	/**
	 * Resolves the name as a package name, including uninstalled packages the system still knows.
	 * A name with no matching package throws, prints the stack trace and gives null.
	 */
	public final ApplicationInfo getAppInfo(String packageName) {
		try {
			PackageInfo info = packageManager.getPackageInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			if (info != null) {
				return info.applicationInfo;
			}
		} catch (PackageManager.NameNotFoundException nfe) {
			nfe.printStackTrace();
		}
		return null;
	}

	public final void loadRunningProcesses() {
		runningProcesses = activityManager.getRunningAppProcesses();
		// At most 64 services are fetched, so a process whose service falls past that cap reads as
		// having none.
		runningServices = activityManager.getRunningServices(64);
	}

	/**
	 * Needs loadRunningProcesses first, because it answers from that snapshot rather than from the
	 * live state.
	 */
	public final boolean hasRunningService(String processName) {
		for (ActivityManager.RunningServiceInfo rsi : (List<ActivityManager.RunningServiceInfo>) runningServices) {
			if (processName.equals(rsi.process)) {
				return true;
			}
		}
		return false;
	}
}
