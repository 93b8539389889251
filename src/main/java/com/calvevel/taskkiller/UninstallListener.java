/*
 * Opens the system uninstall screen through an ACTION_DELETE intent whose package URI is built
 * from the name given at construction, showing an error toast if that fails. It then refreshes the
 * main list and closes the action dialog either way.
 */
package com.calvevel.taskkiller;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class UninstallListener implements View.OnClickListener {

	final TaskKillerActivity activity;
	final String packageName;

	UninstallListener(TaskKillerActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(View view) {
		try {
			Uri uri = Uri.parse("package:" + packageName);
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, uri);
			activity.startActivity(uninstallIntent);
		} catch (Exception exc) {
			Toast.makeText(
					activity,
					R.string.uninstall_error, Toast.LENGTH_SHORT).show();
			exc.printStackTrace();
		}
		// The list is redrawn right away, before any uninstall completes, so the row stays until a
		// later scan.
		activity.refreshUi();
		activity.dialog.dismiss();
	}
}
