/*
 * A circle progress view that can draw two text labels over its background drawable: a grey one
 * near the right edge and a white one near the left. Both are vertically centred. Anti-aliasing
 * and bitmap filtering are applied to the canvas for the parent's drawing as well as for the
 * labels.
 */
package com.calvevel.taskkiller.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import com.yx.circle.CircleProgress;

public class MemoryCircleProgress extends CircleProgress {
    private CircleLabel topLabel = null;
    private CircleLabel bottomLabel = null;
    
    /**
     * Adds the anti-alias and bitmap filter flags to everything drawn on the canvas while it is
     * set.
     */
    protected PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);

	public MemoryCircleProgress(Context context) {
		this(context, null);
	}

	public MemoryCircleProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MemoryCircleProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	  public final void setTopLabel(String text, boolean largeText)
	  {
	    // Replaces any earlier top label; the new text appears the next time the view draws.
	    topLabel = new CircleLabel(this, text, 0xFF5C5B5B, largeText);
	  }

	  
	  
	  public final void setBottomLabel(String text, boolean largeText)
	  {
	    bottomLabel = new CircleLabel(this, text, 0xFFFFFFFF, largeText);
	  }
	  
	  
	  @Override
	  public void draw(Canvas canvas) {
		  canvas.setDrawFilter(drawFilter);
		  super.draw(canvas);
	  }
	  
	 
	  @Override
	  protected synchronized void onDraw(Canvas canvas) {
		  canvas.setDrawFilter(drawFilter);
		    super.onDraw(canvas);
		    canvas.save();
		    
		   
		    
		    if (topLabel != null)
		    {
		      // The baseline sits at half the background height plus half the text height, so the
		      // text's measured box is roughly centred. For example, a 200 px background and 30 px
		      // tall text give 100 + 15 = 115.
		      float halfTop = (backgroundDrawable.getBounds().height() / 2 )+ (topLabel.getBounds().height() / 2);
		      // Right-aligned: the text ends 20 px inside the background's right edge.
		      float fromRight = backgroundDrawable.getBounds().right - topLabel.getBounds().width();
		      fromRight-= 20;
		      topLabel.drawText(canvas, fromRight, halfTop);
		    }
		    
		    if (bottomLabel != null)
		    {
		      float halfTop = (backgroundDrawable.getBounds().height() / 2 )+ (bottomLabel.getBounds().height() / 2);
		      // Left-aligned: the text starts 10 px inside the background's left edge.
		      float fromLeft = backgroundDrawable.getBounds().left;
		      fromLeft+=10;
		      bottomLabel.drawText(canvas, fromLeft, halfTop);
		    }
		    
		    canvas.restore();
		  }

}
