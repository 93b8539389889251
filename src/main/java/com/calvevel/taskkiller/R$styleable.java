/*
 * Each int array lists the attr resource ids of one custom view, and each int constant is a
 * position in that view's array, which is the form used to index a TypedArray returned by
 * obtainStyledAttributes. For example, DoodleCircularView_max = 14 selects entry 14 of
 * DoodleCircularView, 0x7f010011, the same value as R$attr.max. Reordering an array therefore
 * means renumbering every constant that points into it.
 */
package com.calvevel.taskkiller;

/**
 * styleable resources.
 */
public final class R$styleable {
    /**
     * The DoodleActionBar positions follow the array order: layout is 0 (0x7f010000),
     * actionbar_layout is 1 and actionbar_location is 2.
     */
    public static final int DoodleActionBar_actionbar_layout = 1;
    public static final int DoodleActionBar_actionbar_location = 2;
    public static final int DoodleActionBar_layout = 0;
    /**
     * The DoodleCircularView positions cover 0 through 20 with no gaps, one for each of the 21
     * array entries. For example, background is 0 (0x7f010003) and end_angle is 20 (0x7f010017).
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
    /**
     * The DoodleTextView positions run 0 through 4. For example, first_name is 0 (0x7f010018) and
     * is_shade is 4 (0x7f01001c).
     */
    public static final int DoodleTextView_first_name = 0;
    public static final int DoodleTextView_is_resize = 3;
    public static final int DoodleTextView_is_shade = 4;
    public static final int DoodleTextView_last_name = 1;
    public static final int DoodleTextView_ttf_name = 2;
    /** Attributes of DoodleActionBar. */
    public static final int[] DoodleActionBar = { 0x7f010000, 0x7f010001, 0x7f010002 };
    /** Attributes of DoodleCircularView. */
    public static final int[] DoodleCircularView = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017 };
    /** Attributes of DoodleTextView. */
    public static final int[] DoodleTextView = { 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c };
}
