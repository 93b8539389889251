/*
 * Shows free memory as a ring, a number and an icon, and animates the ring after a release.
 * refreshDisplay fills the views from SystemMemory, binding them first if needed. updateProgress
 * is called repeatedly by the widget's handler: it drains the ring on a 0..1000 scale, then climbs
 * to the new free value, then resets the handler and shows a toast.
 */
package com.calvevel.taskkiller.acewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvevel.taskkiller.R;
import com.calvevel.taskkiller.memory.SystemMemory;
import com.yx.circle.CircleProgress;

/**
 * This is a small implementation of 1x1 widget for task killer widget
 * 
 */
public class AceWidget1x1 extends AceWidget {

	public AceWidget1x1(Context context) {
		this(context, null);
	}

	public AceWidget1x1(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AceWidget1x1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private CircleProgress progressBar;
	private TextView textView;
	private ImageView iconView;

	/**
	 * Looks the views up only while any is still null, so a failed or partial lookup is retried on
	 * the next call; the listener goes on the widget and on each child so a tap anywhere starts a
	 * release.
	 */
	private void bindViews() {
		try {
			// need to do this to prevent crashing because the view may not be
			// rendered properly when its on the top of another widget
			if (textView == null || progressBar == null || iconView==null) {
				setOnClickListener(clickListener);
				final View layout = findViewById(R.id.widget_small_touchables);
				progressBar = (CircleProgress) layout
						.findViewById(R.id.widget_small_progress);
				textView = (TextView) layout
						.findViewById(R.id.widget_small_percent);
				iconView = (ImageView) layout
						.findViewById(R.id.widget_small_icon);
				progressBar.setOnClickListener(clickListener);
				textView.setOnClickListener(clickListener);
				iconView.setOnClickListener(clickListener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Global on click listener for this widget
	 */
	private OnClickListener clickListener = new Widget1x1ClickListener(this);

	/**
	 * Returns true only when the animation is done, which makes the handler stop rescheduling;
	 * both values are fractions of 1, e.g. 400/1000 gives 0.4 and 60% used gives (100-60)*10/1000
	 * = 0.4.
	 */
	@Override
	public final boolean updateProgress(WidgetHandler handler) {
		boolean result = false;
		// this will run until max is reached, or return to the first
		// calculational value
		try {
			float memoryLeftPercent = (float) progressBar.getProgress()
					/ progressBar.getMax();
			// this represents 100 as 1000;
			float newValue = (100 - SystemMemory.getUsedPercent(context)) * 10.0F / 1000.0F;
			// First phase: while pending, drop 100 per call, so 400 reaches 0 in four calls.
			if (progressBar.getProgress() > 0 && handler.pending) {
				progressBar.setProgress(progressBar.getProgress()
						- 100);
				progressBar.setMax(1000);
				progressBar.invalidate();
				invalidate();
			} else if (!(memoryLeftPercent >= newValue)
					&& progressBar.getProgress() < progressBar.getMax()) {
				// Second phase: clearing pending keeps the drain from restarting; climb 100 per
				// call until the new free fraction is reached, e.g. with 55% free it stops at 600,
				// since 0.5 < 0.55 but 0.6 >= 0.55.
				handler.pending = false;
				progressBar.setProgress(progressBar.getProgress()
						+ 100);
				progressBar.setMax(1000);
				invalidate();
			} else {
				// Final phase: drop queued messages and redraw with the exact value, so 600
				// becomes 550.
				handler.pending = false;
				/**
				 * Clean up queued message, important
				 */
				handler.removeMessages(2);
				handler.removeMessages(1);
				refreshDisplay();

				// Zeroing lastWhat lets the next message 1 start a new animation.
				handler.lastWhat = 0;
				String toastMessage = context.getResources().getString(
						R.string.memory_released)
						+ "\n"
						+ context.getResources().getString(
								R.string.memory_use)
						+ " "
						+ SystemMemory.getAvailableMemoryText(context) + "MB";
				Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final void refreshDisplay() {
		try {
			bindViews();
			// Free percent 0..100, shown as text and scaled by 10 for the 0..1000 ring.
			int progress = 100 - SystemMemory
					.getUsedPercent(context);

			if (textView != null) {
				textView.setText(String.valueOf(progress));
			}
			if (progressBar != null) {
				progressBar.setMax(1000);
				progressBar.setProgress(progress * 10);
				try {
					bindViews();
					// Levels 0, 1 and 2 pick the ring and icon images; any other value keeps the
					// current ones.
					switch (SystemMemory.getMemoryLevel(context)) {

					case 0:
						progressBar
								.setProgressDrawable(R.drawable.memory_ring_low);
						iconView.setImageResource(R.drawable.memory_ring_icon_low);
						break;

					case 1:
						progressBar
								.setProgressDrawable(R.drawable.memory_ring_med);
						iconView.setImageResource(R.drawable.memory_ring_icon_med);
						break;

					case 2:
						progressBar
								.setProgressDrawable(R.drawable.memory_ring_high);
						iconView.setImageResource(R.drawable.memory_ring_icon_high);
						break;
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Child views exist only after inflation, so binding and the first draw happen here.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
		refreshDisplay();
	}
}
