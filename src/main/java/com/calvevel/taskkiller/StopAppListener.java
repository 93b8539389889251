package com.calvevel.taskkiller;

import android.view.View;

import com.calvevel.taskkiller.memory.ProcessKiller;

final class StopAppListener implements View.OnClickListener {

	final TaskKillerActivity activity;
	final String processName;

	StopAppListener(TaskKillerActivity activity, String processName) {
		this.activity = activity;
		this.processName = processName;
	}

	@Override
	public final void onClick(View view) {
		// Kills at once and drops the app's row, wherever a rescan since the dialog opened has
		// put it.
		ProcessKiller.killProcess(activity, processName);
		activity.removeApp(processName);
		activity.refreshUi();
		activity.dialog.dismiss();
	}
}
