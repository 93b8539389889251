/*
 * A long press on a main-list row opens an info dialog with the app's icon, its label and five
 * actions. The dialog is kept in the activity's dialog field, which the action listeners use to
 * close it after acting, so each long press replaces the previous dialog. Each action gets the
 * activity and one name taken from the row at the moment of the press.
 */
package com.calvevel.taskkiller;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

final class ListItemLongClickListener implements AdapterView.OnItemLongClickListener{

	final TaskKillerActivity activity;
	
	ListItemLongClickListener(TaskKillerActivity activity){
		this.activity  = activity;
	}
	@Override
	public final boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		ProcessItem item = activity.appList.get(position);
		if (item != null) {
			final String label = item.getLabel();
			// Only launch takes the package name; the other actions take the process name.
			final String processName = item.getProcessName();
			final String packageName = item.getPackageName();
			Drawable appIcon = item.getIcon();

			// Built afresh on every long press and stored on the activity before any action
			// listener can run.
			activity.dialog = new Dialog(activity,
					R.style.Theme_dialog);
			activity.dialog.setContentView(R.layout.info_dialog);
			// The back key closes the dialog without running any action.
			activity.dialog.setCancelable(true);

			ImageView icon = (ImageView) activity.dialog
					.findViewById(R.id.app_icon);

			TextView appName = (TextView) activity.dialog
					.findViewById(R.id.app_name);
			TextView force_stop = (TextView) activity.dialog
					.findViewById(R.id.force_stop);
			TextView force_stop_always = (TextView) activity.dialog
					.findViewById(R.id.force_stop_always);
			TextView stop = (TextView) activity.dialog
					.findViewById(R.id.stop);
			TextView uninstall = (TextView) activity.dialog
					.findViewById(R.id.uninstall);
			TextView launch = (TextView) activity.dialog
					.findViewById(R.id.launch);
			icon.setImageDrawable(appIcon);
			appName.setText(label);

			force_stop_always.setOnClickListener(new ForceStopAlwaysListener(activity, processName));
			force_stop.setOnClickListener(new ForceStopListener(activity,processName,label));
			launch.setOnClickListener(new LaunchAppListener(activity,packageName));
			stop.setOnClickListener(new StopAppListener(activity,processName));
			uninstall.setOnClickListener(new UninstallListener(activity,processName));


			activity.dialog.show();

		}
		// Returning true consumes the long press, so the row's plain click handler does not also
		// toggle it; this holds even when the row is null.
		return true;
	}
	
}
