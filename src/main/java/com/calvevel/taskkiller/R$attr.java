package com.calvevel.taskkiller;

/**
 * attr resources.
 */
public final class R$attr {
    /** 0x7f010001. */
    public static final int actionbar_layout = 0x7f010001;
    /** 0x7f010002. */
    public static final int actionbar_location = 0x7f010002;
    /** 0x7f010003. */
    public static final int background = 0x7f010003;
    /** 0x7f010008. */
    public static final int background_disable = 0x7f010008;
    /** 0x7f010017. */
    public static final int end_angle = 0x7f010017;
    /** 0x7f010018. */
    public static final int first_name = 0x7f010018;
    /** 0x7f010010. */
    public static final int inverse = 0x7f010010;
    /** 0x7f01001b. */
    public static final int is_resize = 0x7f01001b;
    /** 0x7f010015. */
    public static final int is_seekbar = 0x7f010015;
    /** 0x7f01001c. */
    public static final int is_shade = 0x7f01001c;
    /** 0x7f010014. */
    public static final int is_sync = 0x7f010014;
    /** 0x7f010019. */
    public static final int last_name = 0x7f010019;
    /** 0x7f010000. */
    public static final int layout = 0x7f010000;
    /** 0x7f010011. */
    public static final int max = 0x7f010011;
    /** 0x7f01000f. */
    public static final int orientation = 0x7f01000f;
    /** 0x7f010012. */
    public static final int progress = 0x7f010012;
    /** 0x7f010004. */
    public static final int progress_drawable = 0x7f010004;
    /** 0x7f010009. */
    public static final int progress_drawable_disable = 0x7f010009;
    /** 0x7f01000d. */
    public static final int progress_style = 0x7f01000d;
    /** 0x7f010013. */
    public static final int second_progress = 0x7f010013;
    /** 0x7f010005. */
    public static final int second_progress_drawable = 0x7f010005;
    /** 0x7f01000a. */
    public static final int second_progress_drawable_disable = 0x7f01000a;
    /** 0x7f01000e. */
    public static final int second_progress_style = 0x7f01000e;
    /** 0x7f010006. */
    public static final int selector_drawable = 0x7f010006;
    /** 0x7f01000b. */
    public static final int selector_drawable_disable = 0x7f01000b;
    /** 0x7f010016. */
    public static final int start_angle = 0x7f010016;
    /** 0x7f010007. */
    public static final int thumb_drawable = 0x7f010007;
    /** 0x7f01000c. */
    public static final int thumb_drawable_disable = 0x7f01000c;
    /** 0x7f01001a. */
    public static final int ttf_name = 0x7f01001a;
}
