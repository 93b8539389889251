/*
 * Routes broadcasts to one AceWidget. The update action and the minute tick redraw it. Widget and
 * notification clicks trigger a full refresh, throttled by the click time stored on that same
 * widget. Any other action is ignored.
 */
package com.calvevel.taskkiller.acewidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the time ticker and button click messages for the widget
 */
public class WidgetBroadcastReceiver extends BroadcastReceiver {

	final AceWidget widget;

	protected WidgetBroadcastReceiver(AceWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		// getAction may return null; each equals call below is made on the constant, so a null
		// action simply matches nothing.
		final String action = intent.getAction();
		if ("com.calvevel.taskkiller.ACTION_UPDATE_ACEWIDGET".equals(action)
				|| Intent.ACTION_TIME_TICK.equals(action)) {
			// Redraw only, with no throttle, so every tick and update broadcast redraws.
			widget.refreshDisplay();
		}
		else if ("com.calvevel.taskkiller.WIDGET_CLICK".equals(action)
				|| "com.calvevel.taskkiller.NOTIFICATION_CLICK".equals(action)) {
			// need to prevent 1 click invoking multiple refresh
			// there's a delay whenever the widget button is clicked or
			// notification area button is clicked
			long time = System.currentTimeMillis();
			// Clicks within 3000 ms of the last accepted one are dropped. The first click always
			// passes because lastClickTime starts at 0; if the clock moves backwards, clicks are
			// dropped until it passes the saved time again.
			if (time - widget.lastClickTime >= 3000L) {
				// Save the last click time
				widget.lastClickTime = time;
				// refresh
				widget.refresh();
			}
		}
	}
}
