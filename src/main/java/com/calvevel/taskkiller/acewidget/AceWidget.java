package com.calvevel.taskkiller.acewidget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calvevel.taskkiller.memory.ProcessKiller;

/**
 * Widget component.
 * Registers the {@link WidgetBroadcastReceiver} to receive time_tick and click messages
 * Uses the {@link ProcessKiller} when a click is received
 */
public abstract class AceWidget extends FrameLayout {

	protected Context context;
	/**
	 * Field initializers run before the constructor body, so the receiver already exists when it
	 * is registered below.
	 */
	protected WidgetBroadcastReceiver receiver = new WidgetBroadcastReceiver(this);
	/**
	 * A Handler created this way binds to the Looper of the thread that constructs the view, so
	 * the animation steps run on that thread.
	 */
	private Handler handler = new TickHandler(this);
	// time of the last handled click, used to ignore repeated clicks
	long lastClickTime = 0;

	public AceWidget(Context context) {
		this(context, null);
	}

	public AceWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AceWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// register receiver
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction("com.calvevel.taskkiller.WIDGET_CLICK");
		filter.addAction("com.calvevel.taskkiller.NOTIFICATION_CLICK");
		// Registered on every construction; this one receiver drives both the minute refresh and
		// the click handling.
		context.registerReceiver(receiver, filter);
	}

	/**
	 * Sets the long click listener on the view and on all of its descendants
	 */
	private void applyLongClickListener(View v,
			OnLongClickListener longClickListener) {
		v.setOnLongClickListener(longClickListener);
		if (v instanceof ViewGroup) {
			ViewGroup vGroup = (ViewGroup) v;
			// Recurses through nested groups, so every level of descendants gets the same
			// listener.
			for (int cntChild = 0; cntChild < vGroup.getChildCount(); ++cntChild)
				applyLongClickListener(vGroup.getChildAt(cntChild),
						longClickListener);
		}
	}

	/**
	 * Also applies the listener to every level of children
	 */
	@Override
	public void setOnLongClickListener(
			final OnLongClickListener longClickListener) {
		super.setOnLongClickListener(longClickListener);
		// Only children present at this moment get the listener; views added later do not.
		for (int cntChild = 0; cntChild < getChildCount(); ++cntChild)
			applyLongClickListener(getChildAt(cntChild), longClickListener);
	}

	/**
	 * Convenience method to be invoked by the {@link WidgetBroadcastReceiver}
	 * Update the display on screen with a Handler message
	 */
	public final void refresh() {
		ProcessKiller.killInBackground(context);
		// Message 1 starts the animation in TickHandler after 5 ms; the kill runs in the
		// background and is not awaited.
		handler.sendEmptyMessageDelayed(1, 5);
	}

	/**
	 * Update the display on screen, to show additional progress animation
	 * Handles a Message sent by handler
	 * 
	 * @param handler
	 *            the handler that is currently queuing the message
	 * @return boolean whether the procedure is completed
	 */
	public abstract boolean updateProgress(WidgetHandler handler);

	/**
	 * Update the display, based on the current state of the phone
	 */
	public abstract void refreshDisplay();

	public void setAceWidgetId(long id) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
}
