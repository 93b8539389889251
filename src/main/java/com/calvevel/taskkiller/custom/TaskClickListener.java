/*
 * Handles a click on a task row's checkbox. It toggles the kill selection of the item at its bound
 * position, if that position is still in range, and then always asks the adapter to redraw the
 * rows.
 */
package com.calvevel.taskkiller.custom;

import android.view.View;

final class TaskClickListener implements View.OnClickListener {
    final TaskAdapter adapter;
    final int position;

     TaskClickListener(TaskAdapter taskadapter, int pos) {
        adapter = taskadapter;
        position = pos;
    }

    public final void onClick(View view) {
        if (adapter.getItem(position) != null) {
            adapter.items.get(position).toggleKill(adapter.context);
        }
        adapter.notifyDataSetChanged();
    }
}
