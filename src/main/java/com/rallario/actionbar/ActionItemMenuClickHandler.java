package com.rallario.actionbar;

import android.view.View;

/**
 * handler to click events on the popuwindow contact view ...
 */
final class ActionItemMenuClickHandler implements View.OnClickListener {

	final ActionItemMenu menu;
	
	ActionItemMenuClickHandler(ActionItemMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(final View childview) {
		// Dismisses before notifying, so the listener always runs with the menu already closed.
		menu.popupWindow.dismiss();

		if ( menu.listener != null )
			menu.listener.onMenuItemClick(childview);
	}

}
