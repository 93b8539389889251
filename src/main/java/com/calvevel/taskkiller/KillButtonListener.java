/*
 * Handles the kill button. With the exitafterkill preference set, it sends the widget-click
 * broadcast and closes the activity. Otherwise it disables the button and starts a kill task
 * unless one is still pending or running.
 */
package com.calvevel.taskkiller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

final class KillButtonListener implements View.OnClickListener {

	final TaskKillerActivity activity;

	KillButtonListener(TaskKillerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View clickedView) {
		SharedPreferences settings = activity.getSharedPreferences(
				"com.calvevel.taskkiller_preferences", Context.MODE_PRIVATE);

		if (settings.getBoolean("exitafterkill", false)) {
			activity.sendBroadcast(new Intent(
					"com.calvevel.taskkiller.WIDGET_CLICK"));
			activity.finish();
		} else {
			// KillProcessesTask turns the button back on when it finishes or is cancelled.
			activity.killButton.setEnabled(false);
			activity.killButton.setClickable(false);
			// lock button to avoid duplicate kill
			try {
				// A pending or running task is left alone, so a second tap cannot start a parallel
				// kill.
				if (activity.killTask == null
						|| activity.killTask.getStatus().equals(
								AsyncTask.Status.FINISHED)) {
					activity.killTask = new KillProcessesTask(activity);
					activity.killTask.execute(new Context[] { activity });
				}
			} catch (Exception ex) {

				ex.printStackTrace();
			}
		}
	}
}
