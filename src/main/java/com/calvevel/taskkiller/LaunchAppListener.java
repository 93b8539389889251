/*
 * Starts the chosen app from its launch intent and shows an error toast when that fails. It then
 * refreshes the main list and closes the action dialog, whether or not the launch worked.
 */
package com.calvevel.taskkiller;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class LaunchAppListener implements View.OnClickListener {

	final TaskKillerActivity activity;
	final String packageName;

	LaunchAppListener(TaskKillerActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(View view) {
		try {
			Intent intent = activity.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			// Any exception from the lookup or the start, such as no activity being found, ends in
			// the toast.
			activity.startActivity(intent);
		} catch (Exception exc) {
			Toast.makeText(
					activity,
					R.string.launch_error, Toast.LENGTH_SHORT).show();
			exc.printStackTrace();
		}
		activity.refreshUi();
		activity.dialog.dismiss();
	}
}
