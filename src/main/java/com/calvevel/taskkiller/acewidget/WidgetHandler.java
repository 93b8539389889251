package com.calvevel.taskkiller.acewidget;

import android.os.Handler;

public class WidgetHandler extends Handler {

	final AceWidget widget;

	protected WidgetHandler(AceWidget widget) {
		this.widget = widget;
	}

	/**
	 * Last handled message code, and whether the release animation is pending
	 */
	protected int lastWhat = 0;
	/**
	 * lastWhat 0 means idle; pending true selects the drain phase of updateProgress.
	 */
	protected boolean pending = true;
}
