/*
 * Each constant overrides apply to forward its arguments to one static CircleProgress helper, so
 * drawing code can pick a style by value instead of branching.
 */
package com.yx.circle;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * How a progress layer shows its share: rect and sector clip the canvas, nine_patch resizes the
 * layer's rect, rotate turns the canvas.
 */
enum DrawStyle {
    RECT {
        @Override
        void apply(CircleProgress view, Canvas canvas, float percent, Rect rect) {
            CircleProgress.clipProgressRect(view, canvas, percent);
        }
    },
    SECTOR {
        @Override
        void apply(CircleProgress view, Canvas canvas, float percent, Rect rect) {
            CircleProgress.clipProgressSector(view, canvas, percent, rect);
        }
    },
    NINE_PATCH {
        @Override
        void apply(CircleProgress view, Canvas canvas, float percent, Rect rect) {
            CircleProgress.resizeProgressRect(view, percent, rect);
        }
    },
    ROTATE {
        @Override
        void apply(CircleProgress view, Canvas canvas, float percent, Rect rect) {
            CircleProgress.rotateProgress(view, canvas, percent);
        }
    };

    /**
     * Every style receives all four arguments. RECT and ROTATE never pass rect on, and NINE_PATCH
     * never passes canvas on.
     */
    abstract void apply(CircleProgress view, Canvas canvas, float percent, Rect rect);
}
