/*
 * Named integer identifiers for the view's custom XML attributes. Each value reappears in
 * R$styleable.DoodleCircularView, and the names match the suffixes of its index constants;
 * CircleProgress reads attributes through those indices, not through these constants.
 */
package com.yx.circle;

public final class R$attr {
    public static final int background = 2130771971;
    public static final int background_disable = 2130771976;
    public static final int end_angle = 2130771991;
    public static final int inverse = 2130771984;
    public static final int is_seekbar = 2130771989;
    public static final int is_sync = 2130771988;
    public static final int max = 2130771985;
    public static final int orientation = 2130771983;
    public static final int progress = 2130771986;
    public static final int progress_drawable = 2130771972;
    public static final int progress_drawable_disable = 2130771977;
    public static final int progress_style = 2130771981;
    public static final int second_progress = 2130771987;
    public static final int second_progress_drawable = 2130771973;
    public static final int second_progress_drawable_disable = 2130771978;
    public static final int second_progress_style = 2130771982;
    public static final int selector_drawable = 2130771974;
    public static final int selector_drawable_disable = 2130771979;
    public static final int start_angle = 2130771990;
    public static final int thumb_drawable = 2130771975;
    public static final int thumb_drawable_disable = 2130771980;
}
