package com.calvevel.taskkiller;

/**
 * dimen resources.
 */
public final class R$dimen {
    /** 0x7f070003. */
    public static final int actionbar_height = 0x7f070003;
    /** 0x7f070004. */
    public static final int activity_horizontal_margin = 0x7f070004;
    /** 0x7f070005. */
    public static final int activity_vertical_margin = 0x7f070005;
    /** 0x7f07000b. */
    public static final int dm_featuregame_company_name_size = 0x7f07000b;
    /** 0x7f07000a. */
    public static final int dm_featuregame_name_size = 0x7f07000a;
    /** 0x7f070009. */
    public static final int dm_featuregame_size = 0x7f070009;
    /** 0x7f070002. */
    public static final int padding_large = 0x7f070002;
    /** 0x7f070001. */
    public static final int padding_medium = 0x7f070001;
    /** 0x7f070000. */
    public static final int padding_small = 0x7f070000;
    /** 0x7f070007. */
    public static final int progress_height = 0x7f070007;
    /** 0x7f070008. */
    public static final int progress_text_size = 0x7f070008;
    /** 0x7f070006. */
    public static final int progress_width = 0x7f070006;
}
