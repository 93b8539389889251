/*
 * Handles a click on the dialog's force-stop-always action for one package. It opens that app's
 * system details screen and shows a toast if starting it throws. In both cases it then refreshes
 * the activity and dismisses the activity's dialog.
 */
package com.calvevel.taskkiller;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

final class ForceStopAlwaysListener implements View.OnClickListener {

	final TaskKillerActivity activity;
	final String packageName;

	ForceStopAlwaysListener(TaskKillerActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(View view) {
		// Opens the system's details screen of the app, where Android's own force stop is.
		try {
			Uri uri = Uri.parse("package:" + packageName);
			Intent detailsIntent = new Intent(
					Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
			activity.startActivity(detailsIntent);
		} catch (Exception exc) {
			Toast.makeText(
					activity,
					R.string.force_stop_error, Toast.LENGTH_SHORT).show();
			exc.printStackTrace();
		}
		// These run after the try, so the list refreshes and the dialog closes whether or not the
		// details screen opened.
		activity.refreshUi();
		activity.dialog.dismiss();
	}
}
