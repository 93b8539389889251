/*
 * A CheckBox that keeps its own button drawable and paints it stretched over the whole view, on
 * top of the normal drawing. Every change of drawable state is forwarded to that drawable, so its
 * pressed and checked looks follow the view.
 */
package com.calvevel.taskkiller.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class DoodleCheckBox extends CheckBox {
	private Drawable buttonDrawable;

	public DoodleCheckBox(Context context) {
		this(context, null);
	}

	public DoodleCheckBox(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DoodleCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// There is nothing to update until setButtonDrawable has supplied a drawable.
		if (buttonDrawable != null) {
			int[] myDrawableState = getDrawableState();
			buttonDrawable.setState(myDrawableState);
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (buttonDrawable != null) {
            // The bounds are set again on each draw, so the drawable fills the view's current
            // width and height.
            buttonDrawable.setBounds(0, 0, getWidth(), getHeight());
			buttonDrawable.draw(canvas);
		}
	}

	@Override
	public void setButtonDrawable(Drawable d) {
		// A null drawable keeps the current one; only the drawable state is refreshed.
		if (d != null) {
			if (buttonDrawable != null) {
				// Detaching the old drawable stops it from invalidating this view or scheduling
				// animation on it.
				buttonDrawable.setCallback(null);
				unscheduleDrawable(buttonDrawable);
			}
			d.setCallback(this);
			d.setState(getDrawableState());
			d.setVisible(getVisibility() == VISIBLE, false);
			buttonDrawable = d;
			buttonDrawable.setState(null);
          // The minimum height follows the drawable's intrinsic height, so the view is tall enough
          // to show it.
          setMinHeight(buttonDrawable.getIntrinsicHeight());
		}
		refreshDrawableState();
	}
}
