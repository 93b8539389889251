/*
 * Receives the clicked popup menu child after the popup is dismissed.
 */
package com.rallario.actionbar;

import android.view.View;

public interface MenuItemClickListener {
	
	public void onMenuItemClick(View menuItem);
}
