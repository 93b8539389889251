/*
 * A TextView that reads three custom XML attributes: a font file loaded through FontCache, a
 * vertical green gradient on the text paint, and an auto-resize switch. With auto-resize on, every
 * layout, width change and text change runs fitTextToWidth. That method shrinks the text one pixel
 * at a time until it fits the width, with a floor set by minTextDp.
 */
package com.calvevel.taskkiller.custom;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

public class DoodleTextView extends TextView {

	String ttfName;
	Context context;
	
	private boolean autoResize = false;
    private static float minTextDp = 24;


	private boolean gradientShade = false;

	public DoodleTextView(Context context) {
		super(context);
	}

	public DoodleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
          this.context = context;
		// Each pass reads the same three attributes from the app's namespace. A typeface is
		// applied only when ttf_name is set and the cache returns a font.
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			ttfName = attrs
					.getAttributeValue(
							"http://schemas.android.com/apk/res/com.calvevel.taskkiller",
							"ttf_name");
			autoResize = attrs
					.getAttributeBooleanValue(
							"http://schemas.android.com/apk/res/com.calvevel.taskkiller",
							"is_resize",
							false);	
			gradientShade = attrs
					.getAttributeBooleanValue(
							"http://schemas.android.com/apk/res/com.calvevel.taskkiller",
							"is_shade",
							false);	

			if (context != null && ttfName != null) {
				Typeface tf = FontCache.loadTypeface(context.getAssets(),
                      ttfName);

				if (tf != null)
					this.setTypeface(tf);
			}
		}
		
		if(gradientShade) {
		// The gradient runs down the first 40 pixels from the top of the text and is clamped to
		// its end colours below that.
		Shader textShader=new LinearGradient(0, 0, 0, 40,
                0xFF00CC00, 0xFF004200,
                Shader.TileMode.CLAMP);
		this.getPaint().setShader(textShader);
		}


	}
	/**
	 * Starts at the inner height, which is the height minus vertical padding, and steps down
	 * toward a floor of minTextDp in pixels (24 dp at density 2 is 48 px). It stops once the text
	 * fits the width minus horizontal padding. A negative width leaves the size unchanged.
	 */
	private void fitTextToWidth(String text, int viewWidth) {
		
		// Measures with this view's paint, so its typeface and style count.
		Paint p = new Paint(getPaint());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float minTextSize = minTextDp * displayMetrics.density;

        int viewHeight = getHeight();
        float lowerTextSize = minTextSize;
        float upperTextSize = viewHeight - getPaddingTop() - getPaddingBottom();

        float scaledSizeInPixels = upperTextSize;

        if (viewWidth >= 0) {
            viewWidth = viewWidth - getPaddingLeft() - getPaddingRight();
            while (true) {
                p.setTextSize(scaledSizeInPixels);

                if (scaledSizeInPixels <= lowerTextSize) {
                    //We can't get any smaller than this, accept it and quit.
                    scaledSizeInPixels = lowerTextSize;
                    break;
                }

                scaledSizeInPixels -= 1;

                // The width is checked at the size set at the top of this pass, before the
                // decrement. So the kept size is one pixel below the first size that fits: text
                // that fits at 100 px ends at 99.
                if (scaledSizeInPixels > lowerTextSize && p.measureText(text) > viewWidth) {
                    continue;
                }
                break;
            }

            // Two more pixels come off as a margin, so the example above sets 97 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSizeInPixels-2);
        }
    }

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (autoResize)
			fitTextToWidth(getText().toString(), getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The text is refitted only when the width has actually changed.
		if (autoResize && w != oldw)
			fitTextToWidth(getText().toString(), w);
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int lengthBefore, final int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (autoResize)
			fitTextToWidth(text.toString(), getWidth());
	}


}
