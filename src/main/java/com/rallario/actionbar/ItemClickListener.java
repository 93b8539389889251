/*
 * Callback that ClickableActionItem calls with its position when clicked.
 */
package com.rallario.actionbar;

public interface ItemClickListener {
	
	public void onItemClick(int position);
}
