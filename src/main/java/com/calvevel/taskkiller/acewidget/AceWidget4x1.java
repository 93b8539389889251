/*
 * Shows free memory as a ring with total and free memory labels, plus a settings button.
 * updateProgress is called repeatedly by the widget's handler: it drains the ring to zero in steps
 * of 100, climbs back to the new free value, then stops the handler and shows a toast.
 * refreshDisplay sets the exact value and the colour for the memory level.
 */
package com.calvevel.taskkiller.acewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.calvevel.taskkiller.R;
import com.calvevel.taskkiller.custom.MemoryCircleProgress;
import com.calvevel.taskkiller.memory.SystemMemory;

/**
 * This is an implementation of 4x1 widget for task killer widget
 * 
 */
public class AceWidget4x1 extends AceWidget {

	public AceWidget4x1(Context context) {
		this(context, null);
	}

	public AceWidget4x1(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AceWidget4x1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private MemoryCircleProgress progressBar;

	/**
	 * Binds only while the ring is null, so a failed lookup is retried on the next call; taps on
	 * the touchable area start a release, and the settings view opens the main screen.
	 */
	private void bindViews() {
		try {
			// need to do this to prevent crashing because the view may not be
			// rendered properly when its on the top of another widget
			if (progressBar == null) {
				final View layout = findViewById(R.id.widget_medium_linearlayout);
				layout.findViewById(R.id.widget_medium_settings)
						.setOnClickListener(new Widget4x1SettingsListener(this));
				layout.findViewById(R.id.widget_medium_touchables)
						.setOnClickListener(new Widget4x1ClickListener(this));
				progressBar = (MemoryCircleProgress) layout
						.findViewById(R.id.widget_medium_progress);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when done, so the handler stops rescheduling; progress is compared as
	 * fractions, e.g. 300/1000 = 0.3 against 30% free = 0.3.
	 */
	@Override
	public final boolean updateProgress(WidgetHandler handler) {
		boolean result = false;
		// this will run until max is reached, or return to the first
		// calculational value
		try {
			float memoryLeftPercent = (float) progressBar.getProgress()
					/ progressBar.getMax();
			// this one represents 100 as 1000;
			float newValue = (100 - SystemMemory.getUsedPercent(context)) * 10.0F / 1000.0F;
			// Drain phase: while pending, drop 100 per call until the ring is empty.
			if (progressBar.getProgress() > 0 && handler.pending) {
				progressBar.setProgress(progressBar.getProgress()
						- 100);
				progressBar.setMax(1000);
				progressBar.invalidate();
				invalidate();
			} else if (!(memoryLeftPercent >= newValue)
					&& progressBar.getProgress() < progressBar.getMax()) {
				// Climb phase: clearing pending keeps the drain from restarting; rise 100 per call
				// until the shown fraction reaches the new free fraction or the maximum.
				handler.pending = false;
				progressBar.setProgress(progressBar.getProgress()
						+ 100);
				progressBar.setMax(1000);
				progressBar.invalidate();
				invalidate();
			} else {
				// Finish: cancel queued messages, then redraw with the exact value rather than the
				// last multiple of 100.
				handler.pending = false;
				/**
				 * Clean up queued message, important
				 */
				handler.removeMessages(2);
				handler.removeMessages(1);
				refreshDisplay();
				// Resetting lastWhat lets a later message 1 start the animation again.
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
			// Free percent, scaled by 10 to fit the 0..1000 ring.
			int progress = 100 - SystemMemory
					.getUsedPercent(context);

			if (progressBar != null) {
				progressBar.setMax(1000);
				progressBar.setProgress(progress * 10);
				progressBar.setTopLabel(
						SystemMemory.getTotalMemoryText(),
						false);
				progressBar.setBottomLabel(
						SystemMemory.getFreeMemoryText(context),
						false);
				try {
					bindViews();
					// Levels 0, 1 and 2 pick the bar colour; any other value keeps the current
					// one.
					switch (SystemMemory.getMemoryLevel(context)) {

					case 0:
						progressBar
								.setProgressDrawable(R.drawable.memory_bar_low);
						break;

					case 1:
						progressBar
								.setProgressDrawable(R.drawable.memory_bar_med);
						break;

					case 2:
						progressBar
								.setProgressDrawable(R.drawable.memory_bar_high);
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
	 * Views can be found only after inflation, so binding and the first draw happen here.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
		refreshDisplay();
	}
}
