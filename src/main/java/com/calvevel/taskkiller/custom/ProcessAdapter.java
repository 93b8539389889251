/*
 * Backs the ignore list. Each row shows an app's label and icon, plus a remove button tagged with
 * its process name. The button's RemoveClickListener uses that tag and the row's position to take
 * the app off the store and out of the shared items list, then refresh the list.
 */
package com.calvevel.taskkiller.custom;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvevel.taskkiller.ProcessItem;

import java.util.List;

public final class ProcessAdapter extends BaseAdapter {
    List<ProcessItem> items;
    Context context;
    private LayoutInflater inflater;

    private int layoutId;

    public ProcessAdapter(Context context, List<ProcessItem> items) {
        inflater = LayoutInflater.from(context);
        layoutId = com.calvevel.taskkiller.R.layout.ignore_list_item;
        this.context = context;
        this.items = items;
    }

    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    public final Object getItem(int position) {
        // Out-of-range positions and a null list return null instead of throwing.
        // RemoveClickListener relies on this to detect a position that is no longer valid.
        return items != null && items.size() > position && position >= 0 ? items.get(position) : null;
    }

    public final long getItemId(int position) {
        return layoutId;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        try
        {
  
            // A recycled row is refilled in place, and its child views are looked up again on
            // every call.
            if (row == null)
                row = inflater.inflate(layoutId, null);

            ProcessItem pi = items.get(position);

            ((TextView) row.findViewById(com.calvevel.taskkiller.R.id.list_item_title)).setText(pi.getLabel());
            ((ImageView) row.findViewById(com.calvevel.taskkiller.R.id.list_item_icon)).setImageDrawable(pi.getIcon());

            ImageButton remove = (ImageButton) row.findViewById(com.calvevel.taskkiller.R.id.remove_button);
            // The process name on the tag lets the click listener check that its position still
            // holds the same app before removing anything.
            remove.setTag(pi.getProcessName());
            // A new listener is attached on every bind, carrying this row's current position.
            remove.setOnClickListener(new RemoveClickListener(this, position));
        }
        catch (Exception e)
        {
            // Any exception is logged, and the row is returned as far as it was filled.
            Log.d("", e.toString());
        }

        return row;
    }
}
