/*
 * Lists running app processes in the background for the main screen. A process becomes a row only
 * if its uid is an application uid, it is not on the ignore list, it has no running service unless
 * services are shown, and its app info resolves and is not a system app. Each row carries its
 * private dirty memory, a selection read from the unchecked store and a service flag. Rows reach
 * the UI thread one at a time, and the first row, or the end of a scan that found none, clears the
 * old list.
 */
package com.calvevel.taskkiller;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.os.Process;

import com.calvevel.taskkiller.database.IgnoreListStore;
import com.calvevel.taskkiller.database.UncheckedListStore;

import java.util.List;

public final class ScanProcessesTask extends AsyncTask {

	final TaskKillerActivity activity;

	public ScanProcessesTask(TaskKillerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Belongs to one task, and startScan creates a new task for every scan, so each scan clears
	 * the list once.
	 */
	private boolean firstUpdate = true;

	private Integer scanProcesses(ProcessHelper... params) {
		// Any exception ends the scan early; rows already published stay, and onPostExecute still
		// runs because a value is returned normally.
		try{
		ProcessHelper helper = params[0];

		helper.loadRunningProcesses();

		if (helper != null) {

			// The uid must be strictly above the first application uid, so a process running at
			// exactly that uid is left out.
			for (ActivityManager.RunningAppProcessInfo process : (List<ActivityManager.RunningAppProcessInfo>) helper.runningProcesses) {
				// only application processes
				if (process.uid > Process.FIRST_APPLICATION_UID
						&& !IgnoreListStore.isIgnored(activity,
								process.processName)
						&& (activity.showService || !helper
								.hasRunningService(process.processName))) {
					final ApplicationInfo applicationInfo = helper
							.getAppInfo(process.processName);
					if (applicationInfo != null
							&& !ProcessHelper.isSystemApp(applicationInfo)) {
						// Private dirty memory of this one pid, in kilobytes, which setDetails
						// turns into megabytes.
						final int mem = helper.activityManager
								.getProcessMemoryInfo(new int[] { process.pid })[0]
								.getTotalPrivateDirty();
						ProcessItem item = new ProcessItem();
						// The row is selected unless the user unchecked this process name earlier.
						item.setDetails(
								applicationInfo.loadLabel(helper.packageManager)
										.toString(),
								applicationInfo.loadIcon(helper.packageManager),
								mem,
								process.processName,
								!UncheckedListStore.isUnchecked(activity,
										process.processName),
								applicationInfo.packageName, helper
										.hasRunningService(process.processName));
						this.publishProgress(new ProcessItem[] { item });
					}
				}
			}
		}
		}catch(Exception ex){
			
		}
		
		return 0;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return scanProcesses((ProcessHelper[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Clearing here as well empties the list when no row was published, so rows from the
		// previous scan do not linger.
		if (firstUpdate) {
			if (!activity.appList.isEmpty()) {
				activity.appList.clear();
			}
			firstUpdate = false;
		}
		activity.refreshUi();
		super.onPostExecute(result);
	}

	@Override
	public final void onProgressUpdate(Object[] values) {
		ProcessItem[] param = (ProcessItem[]) values;

		if (firstUpdate) {
			if (!activity.appList.isEmpty()) {
				activity.appList.clear();
			}
			firstUpdate = false;
		}

		activity.appList.add(param[0]);
		activity.refreshUi();
	}
}
