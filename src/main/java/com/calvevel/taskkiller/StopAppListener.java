package com.calvevel.taskkiller;

import android.view.View;

import com.calvevel.taskkiller.memory.ProcessKiller;

final class StopAppListener implements View.OnClickListener {

	final TaskKillerActivity activity;
	final String packageName;
	final int position;

	StopAppListener(TaskKillerActivity activity, String packageName,
			int position) {
		this.activity = activity;
		this.packageName = packageName;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Kills at once and drops the app's row, wherever a rescan since the dialog opened has
		// put it.
		ProcessKiller.killProcess(activity, packageName);
		for (int i = activity.appList.size() - 1; i >= 0; i--)
			if (packageName.equals(((ProcessItem) activity.appList.get(i)).getProcessName()))
				activity.appList.remove(i);
		activity.refreshUi();
		activity.dialog.dismiss();
	}
}
