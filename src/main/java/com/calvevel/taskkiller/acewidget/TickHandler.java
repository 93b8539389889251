package com.calvevel.taskkiller.acewidget;

import android.os.Message;

/**
 * Component that stores a message queue, and delay it's processing using the
 * onMessage event handler, the sendEmptyMessageDelay method It stores a
 * reference to the AceWidget to perform animation on the AceWidget
 */
final class TickHandler extends WidgetHandler {

	TickHandler(AceWidget widget) {
		super(widget);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// A message 1 that arrives while an animation runs (lastWhat already 1) is ignored, so
			// overlapping refreshes share one loop.
			if (lastWhat != msg.what) {
				lastWhat = msg.what;
				pending = true;
				sendEmptyMessage(2);
			}
			break;
		case 2:
			if (!widget.updateProgress(this))
				sendEmptyMessageDelayed(2, 5);
			break;
		default:
			break;
		}

	}
}
