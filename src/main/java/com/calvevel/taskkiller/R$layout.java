package com.calvevel.taskkiller;

/**
 * layout resources.
 */
public final class R$layout {
    /** 0x7f030000. */
    public static final int actionbar_menu_taskkiller = 0x7f030000;
    /** 0x7f030001. */
    public static final int actionbar_taskkiller = 0x7f030001;
    /** 0x7f030002. */
    public static final int activity_doodle_action_bar = 0x7f030002;
    /** 0x7f030003. */
    public static final int activity_ignorelist = 0x7f030003;
    /** 0x7f030004. */
    public static final int activity_settings = 0x7f030004;
    /** 0x7f030005. */
    public static final int activity_taskkiller = 0x7f030005;
    /** 0x7f030006. */
    public static final int appcenter_main = 0x7f030006;
    /** 0x7f030007. */
    public static final int dialog_longclick = 0x7f030007;
    /** 0x7f030008. */
    public static final int dm_featureview_layout = 0x7f030008;
    /** 0x7f030009. */
    public static final int dm_featureview_layout_admob = 0x7f030009;
    /** 0x7f03000a. */
    public static final int dm_featureview_layout_icon = 0x7f03000a;
    /** 0x7f03000b. */
    public static final int doodleactionbar = 0x7f03000b;
    /** 0x7f03000c. */
    public static final int doodleactionbar_button = 0x7f03000c;
    /** 0x7f03000d. */
    public static final int layout_acewidget_1x1 = 0x7f03000d;
    /** 0x7f03000e. */
    public static final int layout_acewidget_4x1 = 0x7f03000e;
    /** 0x7f03000f. */
    public static final int layout_include_acewidget_1x1 = 0x7f03000f;
    /** 0x7f030010. */
    public static final int layout_include_acewidget_4x1 = 0x7f030010;
    /** 0x7f030011. */
    public static final int layout_progressbar_1x1 = 0x7f030011;
    /** 0x7f030012. */
    public static final int layout_progressbar_4x1 = 0x7f030012;
    /** 0x7f030013. */
    public static final int layout_widget_1x1 = 0x7f030013;
    /** 0x7f030014. */
    public static final int layout_widget_4x1 = 0x7f030014;
    /** 0x7f030015. */
    public static final int list_item_ignorelist = 0x7f030015;
    /** 0x7f030016. */
    public static final int list_item_processlist = 0x7f030016;
}
