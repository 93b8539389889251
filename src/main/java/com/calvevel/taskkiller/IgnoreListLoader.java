/*
 * Builds the ignore-list screen in the background. Each cached ignored name that resolves to
 * installed app info becomes a row with zero memory, unselected and with no service flag, and the
 * rows go to the UI thread one at a time. The first row published clears whatever the activity's
 * list held. When the task completes, the list is redrawn and the progress bar is hidden.
 */
package com.calvevel.taskkiller;

import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.view.View;

import com.calvevel.taskkiller.database.IgnoreListStore;

import java.util.ArrayList;

public final class IgnoreListLoader extends AsyncTask {

	final IgnoreListActivity activity;

	public IgnoreListLoader(IgnoreListActivity activity) {
		this.activity = activity;
	}

	private boolean firstUpdate = true;

	private Integer loadApps(ProcessHelper... params) {

		ProcessHelper helper = params[0];
		helper.loadRunningProcesses();

		if (helper != null) {
			final ArrayList<String> names = (ArrayList<String>) IgnoreListStore.cachedNames;
			// Holds the cached list's own lock for the whole iteration.
			synchronized (names) {
				for (String name : names) {
					final ApplicationInfo applicationInfo = helper
							.getAppInfo(name);
					if (applicationInfo != null) {
						ProcessItem item = new ProcessItem();
						item.setDetails(applicationInfo.loadLabel(
								helper.packageManager).toString(),
								applicationInfo.loadIcon(helper.packageManager),
								0, name, false, applicationInfo.packageName,
								false);
						// A name whose app info is null is skipped, so it never shows on this
						// screen.
						this.publishProgress(new ProcessItem[] { item });
					}
				}
			}
		}
		return 0;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadApps((ProcessHelper[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		IgnoreListActivity.refreshList(activity);
		activity.progressBar.setVisibility(View.GONE);
		super.onPostExecute(result);
	}

	@Override
	public final void onProgressUpdate(Object[] values) {

		ProcessItem[] param = (ProcessItem[]) values;
		// The list is cleared only on the first row, so old rows stay until a new one arrives; if
		// no name resolves, nothing is published and the previous rows remain.
		if (firstUpdate) {
			if (!activity.items.isEmpty()) {
				activity.items.clear();
			}
			firstUpdate = false;
		}
		activity.items.add(param[0]);
		IgnoreListActivity.refreshList(activity);
	}


}
