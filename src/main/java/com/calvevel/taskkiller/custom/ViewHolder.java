/*
 * Keeps one task row's looked-up views, so TaskAdapter can refill a recycled row without searching
 * for them again.
 */
package com.calvevel.taskkiller.custom;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView name;

    ImageView icon;

    TextView subtitle;

    DoodleCheckBox checkBox;

    final TaskAdapter owner;

    ViewHolder(TaskAdapter taskAdapter) {
         this.owner = taskAdapter;
    }
}
