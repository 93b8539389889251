/*
 * A tap on a main-list row flips whether that app will be killed, stores the choice in the
 * unchecked store and redraws the list; a null row at that position is ignored.
 */
package com.calvevel.taskkiller;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

	final TaskKillerActivity activity;

	ListItemClickListener(TaskKillerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		ProcessItem myProcess = activity.appList.get(position);

		if (myProcess != null) {
			myProcess.toggleKill(activity);
			activity.refreshUi();
		}

	}

}
