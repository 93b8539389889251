package com.calvevel.taskkiller;

import android.view.View;
import android.widget.Toast;

import com.calvevel.taskkiller.database.IgnoreListStore;

final class ForceStopListener implements View.OnClickListener {

	final TaskKillerActivity activity;
	final String processName;
	final CharSequence label;

	ForceStopListener(TaskKillerActivity activity, String processName,
			CharSequence label) {
		this.activity = activity;
		this.processName = processName;
		this.label = label;
	}

	@Override
	public final void onClick(View view) {
		// The process is added to the ignore list. Toast, row removal and dialog dismissal happen
		// only when the add succeeded. The row goes wherever a rescan since the dialog opened has
		// put it.
		boolean added = IgnoreListStore.add(activity, processName);
		if (added) {
			Toast.makeText(
					activity,
					label + " "
							+ activity.getResources().getString(R.string.force_stop_message)
							, Toast.LENGTH_SHORT).show();
			activity.removeApp(processName);
			activity.refreshUi();
			activity.dialog.dismiss();
		}
	}
}
