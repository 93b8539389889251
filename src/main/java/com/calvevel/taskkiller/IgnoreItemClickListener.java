/*
 * Removes a tapped app from the ignore list. The store is updated first, and the row at the tapped
 * position is dropped from the activity's list only when that succeeds; a failed removal leaves
 * the row in place and shows an error toast.
 */
package com.calvevel.taskkiller;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calvevel.taskkiller.database.IgnoreListStore;

final class IgnoreItemClickListener implements AdapterView.OnItemClickListener {

	final IgnoreListActivity activity;

	IgnoreItemClickListener(IgnoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		ProcessItem item = activity.items.get(position);

		if (item != null) {
			boolean removed = IgnoreListStore.remove(activity,
					item.getProcessName());
			if (removed) {
				// The position indexes the same list the row was read from, so removing by index
				// keeps the screen in step with the store.
				activity.items.remove(position);
				IgnoreListActivity.refreshList(activity);
			} else {
				Toast.makeText(
						activity,
						activity.getResources().getString(
								R.string.remove_error), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
