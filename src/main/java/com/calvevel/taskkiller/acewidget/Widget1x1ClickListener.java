/*
 * Turns a tap on the small widget into a WIDGET_CLICK broadcast.
 */
package com.calvevel.taskkiller.acewidget;

import android.content.Intent;
import android.view.View;

final class Widget1x1ClickListener implements View.OnClickListener {

	final AceWidget1x1 widget;

	Widget1x1ClickListener(AceWidget1x1 widget) {
		this.widget = widget;
	}

	@Override
	public final void onClick(View v) {
		try {
			Intent intent = new Intent();
			// AceWidget registers its receiver for this action, so every widget instance receives
			// the tap through the broadcast.
			intent.setAction("com.calvevel.taskkiller.WIDGET_CLICK");
			// this broadcast action will be caught be this component also
			widget.context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
