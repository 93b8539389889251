package com.calvevel.taskkiller.custom;

import android.view.View;

import com.calvevel.taskkiller.ProcessItem;
import com.calvevel.taskkiller.database.IgnoreListStore;

/**
 * Removes one process from the ignore list and from the adapter's list.
 */
final class RemoveClickListener implements View.OnClickListener {
    final ProcessAdapter adapter;
    final int position;

     RemoveClickListener(ProcessAdapter processadapter, int pos) {
        adapter = processadapter;
        position = pos;
    }

    public final void onClick(View v) {
        // Does nothing if the bound position is no longer in range after an earlier removal, or
        // now holds another app.
        if (v.getTag() != null && adapter.getItem(position) != null
                && v.getTag().equals(((ProcessItem) adapter.getItem(position)).getProcessName())) {
            String processName = v.getTag().toString();
            IgnoreListStore.remove(adapter.context, processName);
            // Removes by index, so the position captured at bind time must still match the row.
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
