/*
 * Opens the main task killer screen when the wide widget's settings view is tapped.
 */
package com.calvevel.taskkiller.acewidget;

import android.content.Intent;
import android.view.View;

import com.calvevel.taskkiller.TaskKillerActivity;

final class Widget4x1SettingsListener implements View.OnClickListener {

	final AceWidget4x1 widget;

	Widget4x1SettingsListener(AceWidget4x1 widget) {
		this.widget = widget;
	}

	@Override
	public final void onClick(View v) {
		try {
			// open the main activity
			Intent intent = new Intent(widget.context,
					TaskKillerActivity.class);
			// The widget's context need not be an Activity, and starting an activity from another
			// context requires a new task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			widget.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
