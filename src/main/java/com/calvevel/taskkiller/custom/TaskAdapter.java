/*
 * Backs the main task list. Each row shows a process's label, icon and memory text, and a checkbox
 * that reflects whether the process is selected. The row's views are cached in a ViewHolder on the
 * row's tag. Clicking the checkbox runs a TaskClickListener, which toggles that item in the shared
 * items list and redraws the list.
 */
package com.calvevel.taskkiller.custom;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvevel.taskkiller.ProcessItem;
import com.calvevel.taskkiller.TaskKillerActivity;

import java.util.List;

public final class TaskAdapter extends BaseAdapter {
    List<ProcessItem> items;
    Context context;
    private LayoutInflater inflater;

    private int layoutId;
    private TaskKillerActivity activity;

    public TaskAdapter(TaskKillerActivity activity, Context context, List<ProcessItem> items) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        layoutId = com.calvevel.taskkiller.R.layout.normal_list_item;
        this.context = context;
        this.items = items;
    }

    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    public final Object getItem(int position) {
        // Out-of-range positions and a null list return null instead of throwing.
        // TaskClickListener checks this before toggling an item.
        return items != null && items.size() > position && position >= 0 ? items.get(position) : null;
    }

    public final long getItemId(int position) {
        return layoutId;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder viewHolder;

        try
        {
            // Views are looked up only when a row is inflated, then kept in a ViewHolder on the
            // row's tag. Recycled rows read them back instead of searching again.
            if (row == null)
            {   
                row = inflater.inflate(layoutId, null);
                viewHolder = new ViewHolder(this);
                viewHolder.name = (TextView) row.findViewById(com.calvevel.taskkiller.R.id.name);
                viewHolder.icon = (ImageView) row.findViewById(com.calvevel.taskkiller.R.id.icon);
                viewHolder.subtitle = (TextView) row.findViewById(com.calvevel.taskkiller.R.id.subtitle);
                viewHolder.checkBox = ((DoodleCheckBox) row.findViewById(com.calvevel.taskkiller.R.id.checkBox));   
                row.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) row.getTag();
            }     	
        
            ProcessItem pi = items.get(position);

            // A null item leaves the row untouched, so a recycled row keeps the previous item's
            // content.
            if (pi == null) {
                return row;
            }

            viewHolder.name.setText(pi.getLabel());

            // Processes with a running service get a green name and the rest black. The colour is
            // set in both cases because rows are recycled.
            if (pi.isServiceRunning()) {
                viewHolder.name.setTextColor(0xFF0E8C0E);
            }
            else {
                viewHolder.name.setTextColor(0xFF000000);
            }

            viewHolder.icon.setImageDrawable(pi.getIcon());
            viewHolder.subtitle.setText(pi.getMemoryText());
            // The checked state comes from the item, so a recycled row shows this item's selection
            // rather than the last one's.
            viewHolder.checkBox.setChecked(pi.isSelected());
            viewHolder.checkBox.setTag(Integer.valueOf(position));
            viewHolder.checkBox.setOnClickListener(new TaskClickListener(this, position));
           
            row.setTag(viewHolder);
        }
        catch (Exception e)
        {
            // Any exception is logged, and the row is returned as far as it was filled.
            Log.d("", e.toString());
        }

        return row;
    }
}
