/*
 * Turns a tap on the wide widget into a WIDGET_CLICK broadcast.
 */
package com.calvevel.taskkiller.acewidget;

import android.content.Intent;
import android.view.View;

final class Widget4x1ClickListener implements View.OnClickListener {

	final AceWidget4x1 widget;

	Widget4x1ClickListener(AceWidget4x1 widget) {
		this.widget = widget;
	}

	@Override
	public final void onClick(View v) {
		try {
			Intent intent = new Intent();
			// Sent as a broadcast, so any registered widget receiver handles it, not only this
			// widget.
			intent.setAction("com.calvevel.taskkiller.WIDGET_CLICK");
			// this broadcast action will be caught be this component also
			widget.context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
