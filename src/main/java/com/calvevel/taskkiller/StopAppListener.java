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
		// Kills at once and drops the row at the position recorded when the dialog opened. The
		// next scan brings the list back in line.
		ProcessKiller.killProcess(activity, packageName);
		activity.appList.remove(position);
		activity.refreshUi();
		activity.dialog.dismiss();
	}
}
