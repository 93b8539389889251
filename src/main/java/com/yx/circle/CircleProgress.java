/*
 * A SeekBar subclass that keeps its own float range, progress and secondary progress and paints
 * them from up to five drawables, each with a disabled twin picked by isEnabled. The constructor
 * turns XML attributes into resource ids, draw styles, orientation, range and arc angles; onLayout
 * loads the drawables and builds the thumb, the layer bounds and the clip path; onDraw paints the
 * layers, passing each progress layer through its DrawStyle. Touches become progress through
 * updateProgressFromTouch and setProgress. onLayout must run before drawing or touch handling,
 * since bounds and the path are created there, and the thumb size it sets also insets the track.
 */
package com.yx.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class CircleProgress extends SeekBar {
    /**
     * Drawables for the enabled state; each stays null until onLayout, or for some layers a
     * setter, loads it from its resource id.
     */
    protected Drawable backgroundDrawable;
    protected Drawable progressDrawable;
    protected Drawable secondProgressDrawable;
    protected Drawable thumbDrawable;
    protected Drawable selectorDrawable;

    /**
     * Disabled-state drawables; their ids default to the enabled ids, so without a separate
     * disabled image the same picture is drawn.
     */
    protected Drawable backgroundDisabledDrawable;
    protected Drawable progressDisabledDrawable;
    protected Drawable secondProgressDisabledDrawable;
    protected Drawable thumbDisabledDrawable;
    protected Drawable selectorDisabledDrawable;


    /**
     * Built in onLayout; thumbBounds is also moved by the static progress helpers, and its size
     * insets the track through getStartX and the related getters.
     */
    protected Rect backgroundBounds;
    protected Rect progressBounds;
    protected Rect secondProgressBounds;
    protected Rect thumbBounds;

    /**
     * A value of -1 means no drawable, and onLayout then skips loading that layer.
     */
    protected int backgroundResId;
    protected int progressResId;
    protected int secondProgressResId;
    protected int thumbResId;
    protected int selectorResId;

    protected int backgroundDisabledResId;
    protected int progressDisabledResId;
    protected int secondProgressDisabledResId;
    protected int thumbDisabledResId;
    protected int selectorDisabledResId;

    /**
     * seekbarMode decides whether a touch down starts tracking; syncSecondaryProgress makes
     * setProgress copy each new value into the secondary progress.
     */
    private boolean seekbarMode;
    private boolean syncSecondaryProgress;

    private DrawStyle progressStyle = DrawStyle.RECT;
    /**
     * Takes RECT from the line above when fields are initialised; the constructor then overwrites
     * it, falling back to progressStyle.
     */
    private DrawStyle secondProgressStyle = progressStyle;
    /**
     * Flips the fill direction and touch mapping of the linear styles: horizontal then fills from
     * the right, vertical from the top.
     */
    boolean inverse;
    Orientation orientation = Orientation.HORIZONTAL;

    /**
     * Range and values are floats; the public getters truncate them to int.
     */
    private float maxValue = 100;
    private float progress;
    private float secondaryProgress;
    /**
     * Arc limits in degrees on the canvas, where 0 points right and angles grow clockwise because
     * y grows downward. The defaults 135 to 405 span 270 degrees from lower left over the top to
     * lower right, leaving a 90-degree gap at the bottom.
     */
    int startAngle = 135;
    int endAngle = 405;
    /**
     * TOUCH_MODE lasts from a seekbar-mode touch down until up or cancel; while set, moves update
     * progress and the thumb and selector stay pressed.
     */
    private InteractionMode interactionMode = InteractionMode.NORMAL_MODE;
    private OnSeekBarChangeListener seekBarListener;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Values come from the XML attrs, then from the default style attribute defStyle; the
        // indices below point into R$styleable.DoodleCircularView.
        TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.DoodleCircularView, defStyle,
                0);

        // -1 marks an absent drawable, which onLayout checks before loading.
        backgroundResId = array.getResourceId(R$styleable.DoodleCircularView_background, -1);
        progressResId = array.getResourceId(R$styleable.DoodleCircularView_progress_drawable, -1);
        secondProgressResId = array.getResourceId(R$styleable.DoodleCircularView_second_progress_drawable, -1);
        thumbResId = array.getResourceId(R$styleable.DoodleCircularView_thumb_drawable, -1);
        selectorResId = array.getResourceId(R$styleable.DoodleCircularView_selector_drawable, -1);

        // Each disabled id falls back to its enabled id when not given.
        backgroundDisabledResId = array.getResourceId(R$styleable.DoodleCircularView_background_disable, backgroundResId);
        progressDisabledResId = array.getResourceId(R$styleable.DoodleCircularView_progress_drawable_disable, progressResId);
        secondProgressDisabledResId = array.getResourceId(R$styleable.DoodleCircularView_second_progress_drawable_disable, secondProgressResId);
        thumbDisabledResId = array.getResourceId(R$styleable.DoodleCircularView_thumb_drawable_disable, thumbResId);
        selectorDisabledResId = array.getResourceId(R$styleable.DoodleCircularView_selector_drawable_disable, selectorResId);

        // A missing or unrecognised name keeps the RECT default.
        String progressStyleName = array.getString(R$styleable.DoodleCircularView_progress_style);
        if ("rect".equals(progressStyleName)) {
            progressStyle = DrawStyle.RECT;
        } else if ("sector".equals(progressStyleName)) {
            progressStyle = DrawStyle.SECTOR;
        } else if ("nine_patch".equals(progressStyleName)) {
            progressStyle = DrawStyle.NINE_PATCH;
        } else if ("rotate".equals(progressStyleName)) {
            progressStyle = DrawStyle.ROTATE;
        }

        // Unlike the main style, an unset or unrecognised name here copies progressStyle, so the
        // second layer matches the first unless told otherwise.
        String secondProgressStyleName = array.getString(R$styleable.DoodleCircularView_second_progress_style);
        if ("rect".equals(secondProgressStyleName)) {
            secondProgressStyle = DrawStyle.RECT;
        } else if ("sector".equals(secondProgressStyleName)) {
            secondProgressStyle = DrawStyle.SECTOR;
        } else if ("nine_patch".equals(secondProgressStyleName)) {
            secondProgressStyle = DrawStyle.NINE_PATCH;
        } else if ("rotate".equals(secondProgressStyleName)) {
            secondProgressStyle = DrawStyle.ROTATE;
        } else {
            secondProgressStyle = progressStyle;
        }

        // Any other value keeps HORIZONTAL.
        String orientationName = array.getString(R$styleable.DoodleCircularView_orientation);
        if ("vertical".equals(orientationName)) {
            orientation = Orientation.VERTICAL;
        } else if ("horizontal".equals(orientationName)) {
            orientation = Orientation.HORIZONTAL;
        }

        // Read as ints and stored as floats; progress is written straight to the field here, not
        // through setProgress, so no listener is called.
        maxValue = array.getInt(R$styleable.DoodleCircularView_max, 100);
        progress = array.getInt(R$styleable.DoodleCircularView_progress, 0);

        seekbarMode = array.getBoolean(R$styleable.DoodleCircularView_is_seekbar, false);
        syncSecondaryProgress = array.getBoolean(R$styleable.DoodleCircularView_is_sync, false);

        inverse = array.getBoolean(R$styleable.DoodleCircularView_inverse, false);

        // Defaults match the field initialisers.
        startAngle = array.getInt(R$styleable.DoodleCircularView_start_angle, 135);
        endAngle = array.getInt(R$styleable.DoodleCircularView_end_angle, 405);
        // The TypedArray must be recycled once read and not used afterwards.
        array.recycle();
        // Asks for a software layer; ViewLayerHelper makes the call only when the platform has
        // setLayerType.
        ViewLayerHelper.useSoftwareLayer(this);
    }

    /**
     * Turns a touch point into a progress value and hands it to setProgress, which clamps it to
     * 0..max and notifies. The branch follows progressStyle only, whatever secondProgressStyle is.
     * Linear styles take the touch's fraction of the track: horizontal with startX 20, width 200
     * and x 120 gives dx 100 and progress 50 of 100; x 70 gives 25, or 75 when inverse.
     */
    private void updateProgressFromTouch(double x, double y) {
        float progress = 0;

        switch (progressStyle) {
            case NINE_PATCH:
            case RECT:
                switch (orientation) {
                    case VERTICAL:
                        // Vertical counts up from the bottom, so y at startY gives full progress,
                        // unless inverse counts down from the top.
                        double dy = (y - getStartY());
                        if (inverse) {
                            progress = (float) (dy / getActualHeight() * maxValue);
                        } else {
                            progress = (float) ((getActualHeight() - dy) / getActualHeight() * maxValue);
                        }
                        break;

                    case HORIZONTAL:
                        double dx = (x - getStartX());
                        if (inverse) {
                            progress = (float) ((getActualWidth() - dx) / getActualWidth() * maxValue);
                        } else {
                            progress = (float) (dx / getActualWidth() * maxValue);
                        }
                        break;
                }
                break;
            // Angular styles measure the touch's angle around the background centre, so
            // backgroundBounds from onLayout must already exist.
            case ROTATE:
            case SECTOR:
                double dx = (x - backgroundBounds.centerX());
                double dy = (y - backgroundBounds.centerY());
                float oldProgress = getProgress();
                double degreesPerRadian = 180.0f / Math.PI;
                // atan2 gives -180 to 180 degrees, measured clockwise on screen like startAngle.
                double angle = Math.atan2(dy, dx) * degreesPerRadian;
                // Touches in the gap more than 20 degrees past the end keep the old value. With
                // defaults, straight down is 90: 90 < 135 and 450 > 425, so it is ignored. At 60
                // degrees, 420 is not above 425, so it is accepted, maps to 105.6 and is clamped
                // to 100 by setProgress, letting a drag slightly past the end reach full.
                if (angle < startAngle && angle + 360 > endAngle + 20) {
                    progress = oldProgress;
                } else {
                    // Angles below the start are lifted by a full turn so the arc is continuous.
                    // With defaults, straight up is -90, which becomes 270 - 135 = 135, and 135 /
                    // 270 × 100 gives 50.
                    angle = (angle < startAngle ? angle + 360 : angle) - startAngle;
                    progress = (float) angle / (endAngle - startAngle) * maxValue;
                    // Rejects forward jumps of 30% of max or more, so a touch cannot leap across
                    // the gap from empty to nearly full; old 10 and new 50 of 100 differ by 40, so
                    // 10 is kept. Backward jumps pass.
                    if (!(progress - oldProgress < maxValue * 0.3)) {
                        progress = oldProgress;
                    }
                }
                break;
        }

        // Truncates toward zero before setProgress clamps.
        setProgress((int) progress);
    }

    /**
     * Sets focused and pressed states on the thumb and selector drawables, or clears them. Because
     * && binds tighter than ||, TOUCH_MODE alone presses both regardless of position or reset;
     * otherwise a hit inside the layer's bounds presses it unless reset is true. ACTION_UP
     * switches the mode to NORMAL first, so its reset call clears both.
     */
    private void updateDrawableStates(double x, double y, boolean reset) {
        // Touched thumb.
        if (thumbBounds != null && thumbDrawable != null) {
            if (thumbBounds.contains((int) x, (int) y) && !reset
                    || interactionMode == InteractionMode.TOUCH_MODE) {
                thumbDrawable
                        .setState(new int[]{android.R.attr.state_focused, android.R.attr.state_pressed});
            } else {
                // An empty state array returns the drawable to its default look.
                thumbDrawable.setState(new int[]{});
            }
        }

        // Touched anywhere.
        if (backgroundBounds != null && selectorDrawable != null) {
            if (backgroundBounds.contains((int) x, (int) y) && !reset
                    || interactionMode == InteractionMode.TOUCH_MODE) {
                selectorDrawable.setState(new int[]{android.R.attr.state_focused, android.R.attr.state_pressed});
            } else {
                selectorDrawable.setState(new int[]{});
            }
        }
    }

    // Shrinks the given rect to the filled part and moves the thumb to its end.
    static void resizeProgressRect(CircleProgress view, float percent, Rect rect) {
        // Non-inverse vertical fills from the bottom and inverse from the top; non-inverse
        // horizontal fills from the left and inverse from the right. The thumb is centred on the
        // moving edge and keeps its own size.
        switch (view.orientation) {
            case VERTICAL: {
                if (view.inverse) {
                    // The fill is never thinner than the nine-patch minimum, which is 0 except in
                    // NINE_PATCH style. Height 200, percent 0.1 and minimum 30 give max(20, 30), a
                    // 30-pixel fill.
                    int max = Math.max((int) (view.getActualHeight() * percent), view.ninePatchHeight);
                    rect.set(view.getStartX(), view.getStartY(), view.getEndX(),
                            view.getStartY() + max);
                    if (view.thumbBounds != null) {
                        int half = view.thumbBounds.height() / 2;
                        int startY = view.getStartY();
                        view.thumbBounds.bottom = startY + max + half;
                        view.thumbBounds.top = max + startY - half;
                    }
                    break;
                }
                // min is the unfilled length above the fill, capped so the fill keeps at least the
                // nine-patch height. Height 200 and percent 0.25 give min 150 and a fill from
                // startY + 150 to endY.
                int min = Math.min((int) (view.getActualHeight() * (1.0F - percent)),
                        view.getActualHeight() - view.ninePatchHeight);
                rect.set(view.getStartX(), view.getStartY() + min, view.getEndX(), view.getEndY());
                if (view.thumbBounds != null) {
                    int half = view.thumbBounds.height() / 2;
                    int startY = view.getStartY();
                    view.thumbBounds.top = startY + min - half;
                    view.thumbBounds.bottom = min + startY + half;
                }
                break;
            }
            case HORIZONTAL: {
                if (view.inverse) {
                    int min = Math.min((int) (view.getActualWidth() * (1.0F - percent)),
                            view.getActualWidth() - view.ninePatchWidth);
                    rect.set(view.getStartX() + min, view.getStartY(), view.getEndX(),
                            view.getEndY());
                    if (view.thumbBounds != null) {
                        int half = view.thumbBounds.width() / 2;
                        int startX = view.getStartX();
                        view.thumbBounds.left = startX + min - half;
                        view.thumbBounds.right = min + startX + half;
                    }
                    break;
                }
                // Width 200 and percent 0.25 give 50, so the rect ends, and the thumb is centred,
                // at startX + 50.
                int max = Math.max((int) (view.getActualWidth() * percent), view.ninePatchWidth);
                rect.set(view.getStartX(), view.getStartY(), view.getStartX() + max, view.getEndY());
                if (view.thumbBounds != null) {
                    int half = view.thumbBounds.width() / 2;
                    int startX = view.getStartX();
                    view.thumbBounds.left = startX + max - half;
                    view.thumbBounds.right = max + startX + half;
                }
                break;
            }
            default:
                break;
        }
    }

    // Clips the canvas to the filled part and moves the thumb to its end.
    static void clipProgressRect(CircleProgress view, Canvas canvas, float percent) {
        // Same geometry as resizeProgressRect, but the result clips the canvas instead of changing
        // a rect, so the drawable keeps its full bounds and is revealed part by part rather than
        // squeezed.
        Rect rect = null;
        switch (view.orientation) {
            case VERTICAL: {
                if (view.inverse) {
                    int max = Math.max((int) (view.getActualHeight() * percent), view.ninePatchHeight);
                    rect = new Rect(view.getStartX(), view.getStartY(), view.getEndX(),
                            view.getStartY() + max);
                    if (view.thumbBounds != null) {
                        int half = view.thumbBounds.height() / 2;
                        int startY = view.getStartY();
                        view.thumbBounds.bottom = startY + max + half;
                        view.thumbBounds.top = max + startY - half;
                    }
                    break;
                }
                int min = Math.min((int) (view.getActualHeight() * (1.0F - percent)),
                        view.getActualHeight() - view.ninePatchHeight);
                rect = new Rect(view.getStartX(), view.getStartY() + min, view.getEndX(),
                        view.getEndY());
                if (view.thumbBounds != null) {
                    int half = view.thumbBounds.height() / 2;
                    int startY = view.getStartY();
                    view.thumbBounds.top = startY + min - half;
                    view.thumbBounds.bottom = min + startY + half;
                }
                break;
            }
            case HORIZONTAL: {
                if (view.inverse) {
                    int min = Math.min((int) (view.getActualWidth() * (1.0F - percent)),
                            view.getActualWidth() - view.ninePatchWidth);
                    rect = new Rect(view.getStartX() + min, view.getStartY(), view.getEndX(),
                            view.getEndY());
                    if (view.thumbBounds != null) {
                        int half = view.thumbBounds.width() / 2;
                        int startX = view.getStartX();
                        view.thumbBounds.left = startX + min - half;
                        view.thumbBounds.right = min + startX + half;
                    }
                    break;
                }
                int max = Math.max((int) (view.getActualWidth() * percent), view.ninePatchWidth);
                rect = new Rect(view.getStartX(), view.getStartY(), view.getStartX() + max,
                        view.getEndY());
                if (view.thumbBounds != null) {
                    int half = view.thumbBounds.width() / 2;
                    int startX = view.getStartX();
                    view.thumbBounds.left = startX + max - half;
                    view.thumbBounds.right = max + startX + half;
                }
                break;
            }
            default:
                break;
        }
        // The clip lasts until the canvas is restored.
        canvas.clipRect(rect);
    }

    // Clips the canvas to the sector between the start angle and the current angle.
    static void clipProgressSector(CircleProgress view, Canvas canvas, float percent, Rect rect) {
        // End angle of the filled part: with defaults and percent 0.5, 135 + 270 × 0.5 = 270,
        // straight up. It is truncated to a whole degree.
        int angle = (int) (view.startAngle + (view.endAngle - view.startAngle) * percent);
        float sweepEnd = angle;
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        // centerX and centerY are absolute coordinates, so for a rect with non-negative left and
        // top they are at least half the width and height; 1.5 times the larger then reaches past
        // every corner of the rect.
        float radius = Math.max(rect.centerX(), rect.centerY()) * 1.5F;
        float start = view.startAngle;
        // Reuses the Path created in onLayout, so onLayout must have run first.
        view.path.reset();
        view.path.moveTo(centerX, centerY);
        // Degrees become radians for cos and sin, while addArc below takes degrees.
        view.path.lineTo((float) (centerX + radius * Math.cos(start * Math.PI / 180.0)),
                (float) (centerY + radius * Math.sin(start * Math.PI / 180.0)));
        view.path.lineTo((float) (centerX + radius * Math.cos(sweepEnd * Math.PI / 180.0)),
                (float) (centerY + radius * Math.sin(sweepEnd * Math.PI / 180.0)));
        view.path.close();
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // The closed triangle from the centre to both arc ends and the arc between them together
        // outline the sector from start to sweepEnd.
        view.path.addArc(oval, start, sweepEnd - start);
        canvas.clipPath(view.path);
    }

    // Rotates the canvas around the view center by the current progress angle.
    static void rotateProgress(CircleProgress view, Canvas canvas, float percent) {
        // startAngle cancels out, leaving span × percent: defaults with percent 0.5 rotate by 135
        // degrees. The pivot is the view centre, not the background centre, and the angle is
        // truncated to whole degrees.
        canvas.rotate((int) (view.startAngle + (view.endAngle - view.startAngle) * percent) - view.startAngle,
                view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Track length between the start and end insets along each axis.
     */
    final int getActualHeight() {
        return getEndY() - getStartY();
    }

    final int getActualWidth() {
        return getEndX() - getStartX();
    }

    /**
     * Along the track axis the ends are pulled in by half the thumb, so its centre can reach both
     * ends without crossing the padding. Width 300, paddings 10 and thumb 40 give startX 30, endX
     * 270 and a 240-pixel track; across the axis only padding applies.
     */
    final int getEndX() {
        int endX = 0;
        switch (orientation) {
            case HORIZONTAL:
                endX = getWidth() - getPaddingRight() - getThumbWidth() / 2;
                break;
            case VERTICAL:
                endX = getWidth() - getPaddingRight();
                break;
        }
        return endX;
    }

    final int getEndY() {
        int endY = 0;
        switch (orientation) {
            case HORIZONTAL:
                endY = getHeight() - getPaddingBottom();
                break;
            case VERTICAL:
                endY = getHeight() - getPaddingBottom() - getThumbHeight() / 2;
                break;
        }
        return endY;
    }

    final int getStartX() {
        int startX = 0;
        switch (orientation) {
            case HORIZONTAL:
                startX = getPaddingLeft() + getThumbWidth() / 2;
                break;
            case VERTICAL:
                startX = getPaddingLeft();
                break;
        }
        return startX;
    }

    final int getStartY() {
        int startY = 0;
        switch (orientation) {
            case HORIZONTAL:
                startY = getPaddingTop();
                break;
            case VERTICAL:
                startY = getPaddingTop() + getThumbHeight() / 2;
                break;
        }
        return startY;
    }

    /**
     * 0 until onLayout builds thumbBounds, or when there is no thumb, so the track then spans the
     * whole padded area.
     */
    private int getThumbHeight() {
        return thumbDrawable == null || thumbBounds == null ? 0 : thumbBounds.bottom - thumbBounds.top;
    }

    private int getThumbWidth() {
        return thumbDrawable == null ? 0 : thumbBounds == null ? 0 : thumbBounds.right - thumbBounds.left;
    }

    @Override
    public synchronized int getMax() {
        return (int) maxValue;
    }

    /**
     * Float fraction of the range, so 25 of 100 gives 0.25; with maxValue 0 the division yields
     * NaN or infinity instead of throwing.
     */
    public float getPercent() {
        return progress / maxValue;
    }

    @Override
    public synchronized int getProgress() {
        return (int) progress;
    }

    @Override
    public synchronized int getSecondaryProgress() {
        return (int) secondaryProgress;
    }

    /**
     * Paints bottom to top: background, selector, secondary progress, progress, thumb. Each layer
     * uses its disabled twin when the view is disabled and is skipped when that drawable is null.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable;
        boolean enabled = isEnabled();
        if (enabled) {
            drawable = backgroundDrawable;
        } else {
            drawable = backgroundDisabledDrawable;
        }
        if (drawable != null) {
            drawable.setBounds(backgroundBounds);
            drawable.draw(canvas);
        }

        if (enabled) {
            drawable = selectorDrawable;
        } else {
            drawable = selectorDisabledDrawable;
        }
        if (drawable != null) {
            drawable.setBounds(backgroundBounds);
            drawable.draw(canvas);
        }

        // save and restore keep whatever the style does to the canvas, such as a clip or rotation,
        // to this layer alone.
        canvas.save();
        // The style receives the canvas and secondProgressBounds before the drawable is set to
        // those bounds and drawn.
        secondProgressStyle.apply(this, canvas, secondaryProgress / maxValue, secondProgressBounds);
        if (enabled) {
            drawable = secondProgressDrawable;
        } else {
            drawable = secondProgressDisabledDrawable;
        }
        if (drawable != null) {
            drawable.setBounds(secondProgressBounds);
            drawable.draw(canvas);
        }
        canvas.restore();

        canvas.save();
        progressStyle.apply(this, canvas, progress / maxValue, progressBounds);
        if (enabled) {
            drawable = progressDrawable;
        } else {
            drawable = progressDisabledDrawable;
        }
        if (drawable != null) {
            drawable.setBounds(progressBounds);
            drawable.draw(canvas);
        }
        canvas.restore();

        if (enabled) {
            drawable = thumbDrawable;
        } else {
            drawable = thumbDisabledDrawable;
        }
        // Drawn last and outside any save, so it sits above the progress without clipping or
        // rotation.
        if (drawable != null) {
            drawable.setBounds(thumbBounds);
            drawable.draw(canvas);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs on every layout pass and fetches the drawables again from their ids, so drawables
        // loaded by the setters are replaced by fresh copies of the same ids.
        super.onLayout(changed, left, top, right, bottom);

        // Disabled drawables load only together with their enabled one; with no enabled id both
        // stay as they were.
        if (-1 != backgroundResId) {
            backgroundDrawable = getContext().getResources().getDrawable(backgroundResId);
            backgroundDisabledDrawable = getContext().getResources().getDrawable(backgroundDisabledResId);
        }

        if (-1 != progressResId) {
            progressDrawable = getContext().getResources().getDrawable(progressResId);
            progressDisabledDrawable = getContext().getResources().getDrawable(progressDisabledResId);
        }

        if (-1 != secondProgressResId) {
            secondProgressDrawable = getContext().getResources().getDrawable(secondProgressResId);
            secondProgressDisabledDrawable = getContext().getResources().getDrawable(secondProgressDisabledResId);
        }

        if (-1 != thumbResId) {
            thumbDrawable = getContext().getResources().getDrawable(thumbResId);
            thumbDisabledDrawable = getContext().getResources().getDrawable(thumbDisabledResId);
        }

        if (-1 != selectorResId) {
            selectorDrawable = getContext().getResources().getDrawable(selectorResId);
            selectorDisabledDrawable = getContext().getResources().getDrawable(selectorDisabledResId);
        }

        if (thumbDrawable != null) {
            // Scales the thumb uniformly to the largest size that fits the view. A 100×300 view
            // and a 50×50 thumb give min(2, 6) = 2, a 100×100 thumb at the origin, which the
            // static progress helpers reposition.
            float scale =
                    Math.min(((float) getWidth() / (float) thumbDrawable.getIntrinsicWidth()),
                            ((float) getHeight() / (float) thumbDrawable.getIntrinsicHeight()));
            thumbBounds =
                    new Rect(0, 0, (int) (scale * thumbDrawable.getIntrinsicWidth()),
                            (int) (scale * thumbDrawable.getIntrinsicHeight()));
        }

        // Thumb bounds must exist before this point, because getStartX and the related getters
        // read their size.
        Rect bounds;
        // Fits the background's aspect ratio into the content area, centered. Example: content
        // 200×100, background 100×100 → scale max(0.5, 1) = 1, bounds 100×100. Without a
        // background the bounds are the content area.
        if ((progressStyle == DrawStyle.ROTATE || progressStyle == DrawStyle.SECTOR) && backgroundDrawable != null) {
            float width = backgroundDrawable.getIntrinsicWidth();
            float height = backgroundDrawable.getIntrinsicHeight();

            float contentWidth = getEndX() - getStartX();
            float contentHeight = getEndY() - getStartY();
            float scale = Math.max(width / contentWidth, height / contentHeight);
            contentWidth = (int) (width / scale);
            contentHeight = (int) (height / scale);
            // Centres by halving sums: left is (start + end - size) / 2 and right is (start + end
            // + size) / 2.
            bounds = new Rect((int) (getStartX() + getEndX() - contentWidth) / 2, (int) (getStartY() + getEndY() - contentHeight) / 2, (int) (getStartX() + getEndX() + contentWidth) / 2, (int) (getStartY() + getEndY() + contentHeight) / 2);
        } else {
            // Linear styles, and angular styles without a background, use the whole track area.
            bounds = new Rect(getStartX(), getStartY(), getEndX(), getEndY());
        }

        // Separate copies, so a helper changing one layer's rect leaves the other layers and the
        // background unchanged.
        backgroundBounds = new Rect(bounds);
        progressBounds = new Rect(bounds);
        secondProgressBounds = new Rect(bounds);

        // A new path on each layout pass; clipProgressSector resets and refills it on use.
        path = new Path();

        // NINE_PATCH requires the progress drawable to be a NinePatchDrawable, or the cast throws;
        // its minimum size becomes the smallest fill.
        if (progressStyle == DrawStyle.NINE_PATCH) {
            ninePatchWidth = ((NinePatchDrawable) progressDrawable).getMinimumWidth();
            ninePatchHeight = ((NinePatchDrawable) progressDrawable).getMinimumHeight();
        }
    }

    /**
     * Zero unless the style is NINE_PATCH, so the rect helpers then apply no minimum.
     */
    int ninePatchWidth;
    int ninePatchHeight;
    Path path;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles touches itself, without the SeekBar handler, and only while clickable. A down in
        // seekbar mode enters TOUCH_MODE, applies the touch, presses the drawables, reports start
        // of tracking and returns true so the rest of the gesture arrives; moves act only in
        // TOUCH_MODE.
        if (isClickable()) {
            double x = event.getX();
            double y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (seekbarMode) {
                        interactionMode = InteractionMode.TOUCH_MODE;
                        updateProgressFromTouch(x, y);
                        updateDrawableStates(x, y, false);
                        invalidate();
                        if (seekBarListener != null) {
                            seekBarListener.onStartTrackingTouch(this);
                        }
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (interactionMode == InteractionMode.TOUCH_MODE) {
                        updateProgressFromTouch(x, y);
                        updateDrawableStates(x, y, false);
                        invalidate();
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                // Up and cancel always leave TOUCH_MODE, clear the pressed states and report stop
                // of tracking, even when no down started tracking.
                case MotionEvent.ACTION_CANCEL:
                    interactionMode = InteractionMode.NORMAL_MODE;
                    updateDrawableStates(x, y, true);
                    if (seekBarListener != null) {
                        seekBarListener.onStopTrackingTouch(this);
                    }
                    break;

                default:
                    break;
            }
        }
        // Events not consumed above, up and cancel included, return false.
        return false;
    }


    /**
     * Takes a resource id, not a Drawable; the id is kept so the next onLayout reloads the same
     * image, and the disabled variant is left alone.
     */
    public void setBackground(int bgId) {
        this.backgroundResId = bgId;
        backgroundDrawable = getContext().getResources().getDrawable(backgroundResId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Redraws so onDraw switches between the enabled and disabled drawables.
        invalidate();
    }

    @Override
    public synchronized void setMax(int max) {
        // Stored as the float range; the redraw shows the new filled fraction.
        this.maxValue = max;
        invalidate();
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        // Kept in this class's own field, so the listener hears only the calls made in this class.
        this.seekBarListener = l;
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Clamps into 0..max: with max 100, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.min(maxValue, progress);
        this.progress = Math.max(0, this.progress);

        if (seekBarListener != null) {
            // fromUser is true for every call, including calls from code.
            seekBarListener.onProgressChanged(this, (int) this.progress, true);
        }

        if (syncSecondaryProgress) {
            // The secondary value follows the stored, clamped value when sync is on.
            setSecondaryProgress((int) this.progress);
        }
        invalidate();
    }

    public void setProgressDrawable(int progressResId) {
        // Loads at once and keeps the id for the next onLayout; the disabled drawable is
        // unchanged.
        this.progressResId = progressResId;
        progressDrawable = getContext().getResources().getDrawable(this.progressResId);
    }

    public void setSecondProgressDrawable(int secondProgressId) {
        this.secondProgressResId = secondProgressId;
        secondProgressDrawable = getContext().getResources().getDrawable(this.secondProgressResId);
    }

    @Override
    public synchronized void setSecondaryProgress(int secondaryProgress) {
        // Same clamp as setProgress; no redraw here, so a change shows at the next invalidate,
        // such as the one setProgress makes after calling this.
        this.secondaryProgress = Math.min(maxValue, secondaryProgress);
        this.secondaryProgress = Math.max(0, this.secondaryProgress);
    }

    public void setThumbDrawable(int thumbId) {
        // Loads at once and keeps the id, so the next onLayout reloads the same thumb and sizes
        // it.
        this.thumbResId = thumbId;
        thumbDrawable = getContext().getResources().getDrawable(this.thumbResId);
    }
}
