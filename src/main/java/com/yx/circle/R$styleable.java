/*
 * Attribute set for CircleProgress: the array lists the attribute identifiers given to
 * obtainStyledAttributes, and each named index says where that attribute's value sits in the
 * returned TypedArray.
 */
package com.yx.circle;

public final class R$styleable {
    /**
     * Same values as the R$attr constants; position 0 equals R$attr.background and position 20
     * equals R$attr.end_angle, matching the index constants below. Reordering the array without
     * updating the indices would make the view read the wrong attributes.
     */
    public static final int[] DoodleCircularView = new int[]{2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};
    /**
     * An index into DoodleCircularView and the TypedArray, not an attribute identifier.
     */
    public static final int DoodleCircularView_background = 0;
    public static final int DoodleCircularView_background_disable = 5;
    public static final int DoodleCircularView_end_angle = 20;
    public static final int DoodleCircularView_inverse = 13;
    public static final int DoodleCircularView_is_seekbar = 18;
    public static final int DoodleCircularView_is_sync = 17;
    public static final int DoodleCircularView_max = 14;
    public static final int DoodleCircularView_orientation = 12;
    public static final int DoodleCircularView_progress = 15;
    public static final int DoodleCircularView_progress_drawable = 1;
    public static final int DoodleCircularView_progress_drawable_disable = 6;
    public static final int DoodleCircularView_progress_style = 10;
    public static final int DoodleCircularView_second_progress = 16;
    public static final int DoodleCircularView_second_progress_drawable = 2;
    public static final int DoodleCircularView_second_progress_drawable_disable = 7;
    public static final int DoodleCircularView_second_progress_style = 11;
    public static final int DoodleCircularView_selector_drawable = 3;
    public static final int DoodleCircularView_selector_drawable_disable = 8;
    public static final int DoodleCircularView_start_angle = 19;
    public static final int DoodleCircularView_thumb_drawable = 4;
    public static final int DoodleCircularView_thumb_drawable_disable = 9;
}
