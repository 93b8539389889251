package com.calvevel.taskkiller;

import android.view.View;

import com.calvevel.taskkiller.memory.ProcessKiller;

final class StopAppListener implements View.OnClickListener {

	final TaskKillerActivity activity;
	final String packageName;

	StopAppListener(TaskKillerActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(View view) {
		// Kills at once and drops the app's row, wherever a rescan since the dialog opened has
		// put it.
		ProcessKiller.killProcess(activity, packageName);
		activity.removeApp(packageName);
		activity.refreshUi();
		activity.dialog.dismiss();
	}
}
