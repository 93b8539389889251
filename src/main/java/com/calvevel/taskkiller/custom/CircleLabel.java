/*
 * Holds one line of text with its paint, sized from a dimension resource or a fixed 30 pixels for
 * large text, and measures the text's bounds once when it is built. The owning
 * MemoryCircleProgress reads those bounds to work out where the text goes, then calls drawText to
 * paint it with its baseline at the given point.
 */
package com.calvevel.taskkiller.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

final class CircleLabel
{ 
  private int textSize;
  private String text;
  private Paint paint;
  final MemoryCircleProgress owner;
  private Rect bounds;
  
  public CircleLabel(MemoryCircleProgress progress, String text, int color, boolean largeText)
  {
    owner = progress;
    this.text = text;
    
    bounds = new Rect();
    paint = new Paint();
    
    if (!largeText)
    {
      this.textSize = progress.getContext().getResources().getDimensionPixelSize(com.calvevel.taskkiller.R.dimen.labels_text);
    }
    else
    {
      this.textSize = 30;
    }
    
    paint.setColor(color);
    paint.setTextSize(textSize);
    paint.setTypeface(Typeface.DEFAULT);
    // The bounds match only the text and size given here; nothing measures them again later.
    paint.getTextBounds(this.text, 0, this.text.length(), this.bounds);
  }
  
 
  public final Rect getBounds()
  {
    return this.bounds;
  }

  public final void drawText(Canvas canvas, float fromLeft, float halfTop)
  {
    canvas.save();
    canvas.drawText(this.text, fromLeft, halfTop, paint);
    canvas.restore();
  }
}
