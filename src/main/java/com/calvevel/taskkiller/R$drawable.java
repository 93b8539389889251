package com.calvevel.taskkiller;

/**
 * drawable resources.
 */
public final class R$drawable {
    /** 0x7f020000. */
    public static final int actionbar_button_selector = 0x7f020000;
    /** 0x7f020001. */
    public static final int actionbar_menu_shape = 0x7f020001;
    /** 0x7f020002. */
    public static final int bg = 0x7f020002;
    /** 0x7f020003. */
    public static final int bg_blue_progress = 0x7f020003;
    /** 0x7f020004. */
    public static final int bg_layer_progress = 0x7f020004;
    /** 0x7f020005. */
    public static final int bg_listview = 0x7f020005;
    /** 0x7f020006. */
    public static final int bg_progress = 0x7f020006;
    /** 0x7f020007. */
    public static final int bg_progress_small_bg = 0x7f020007;
    /** 0x7f020008. */
    public static final int bg_progress_small_blue = 0x7f020008;
    /** 0x7f020009. */
    public static final int bg_progress_small_red = 0x7f020009;
    /** 0x7f02000a. */
    public static final int bg_progress_small_yellow = 0x7f02000a;
    /** 0x7f02000b. */
    public static final int bg_pub_body = 0x7f02000b;
    /** 0x7f02000c. */
    public static final int bg_pub_contentmiddle_pressed = 0x7f02000c;
    /** 0x7f02000d. */
    public static final int bg_pub_dividingline_light = 0x7f02000d;
    /** 0x7f02000e. */
    public static final int bg_pub_menu_bg = 0x7f02000e;
    /** 0x7f02000f. */
    public static final int bg_pub_title = 0x7f02000f;
    /** 0x7f020010. */
    public static final int bg_red_progress = 0x7f020010;
    /** 0x7f020011. */
    public static final int bg_taskkiller_process = 0x7f020011;
    /** 0x7f020012. */
    public static final int bg_taskkillerwidget_preview_1x1 = 0x7f020012;
    /** 0x7f020013. */
    public static final int bg_taskkillerwidget_preview_4x1 = 0x7f020013;
    /** 0x7f020014. */
    public static final int bg_widget_1x1_blue = 0x7f020014;
    /** 0x7f020015. */
    public static final int bg_widget_1x1_red = 0x7f020015;
    /** 0x7f020016. */
    public static final int bg_widget_1x1_text_blue = 0x7f020016;
    /** 0x7f020017. */
    public static final int bg_widget_1x1_text_gray = 0x7f020017;
    /** 0x7f020018. */
    public static final int bg_widget_1x1_text_red = 0x7f020018;
    /** 0x7f020019. */
    public static final int bg_widget_1x1_text_yellow = 0x7f020019;
    /** 0x7f02001a. */
    public static final int bg_widget_1x1_yellow = 0x7f02001a;
    /** 0x7f02001b. */
    public static final int bg_widget_4x1 = 0x7f02001b;
    /** 0x7f02001c. */
    public static final int bg_widget_4x1_bg = 0x7f02001c;
    /** 0x7f02001d. */
    public static final int bg_widget_4x1_blue = 0x7f02001d;
    /** 0x7f02001e. */
    public static final int bg_widget_4x1_red = 0x7f02001e;
    /** 0x7f02001f. */
    public static final int bg_widget_4x1_yellow = 0x7f02001f;
    /** 0x7f020020. */
    public static final int bg_widget_divider = 0x7f020020;
    /** 0x7f020021. */
    public static final int bg_yellow_progress = 0x7f020021;
    /** 0x7f020022. */
    public static final int btn_checkbox_checked = 0x7f020022;
    /** 0x7f020023. */
    public static final int btn_checkbox_unchecked = 0x7f020023;
    /** 0x7f020024. */
    public static final int btn_endtask = 0x7f020024;
    /** 0x7f020025. */
    public static final int btn_endtask_pressed = 0x7f020025;
    /** 0x7f020026. */
    public static final int btn_kill_selected = 0x7f020026;
    /** 0x7f020027. */
    public static final int btn_kill_selected_pressed = 0x7f020027;
    /** 0x7f020028. */
    public static final int btn_menu_more = 0x7f020028;
    /** 0x7f020029. */
    public static final int btn_menu_more_pressed = 0x7f020029;
    /** 0x7f02002a. */
    public static final int btn_menu_refresh = 0x7f02002a;
    /** 0x7f02002b. */
    public static final int btn_menu_refresh_pressed = 0x7f02002b;
    /** 0x7f02002c. */
    public static final int btn_widget_kill = 0x7f02002c;
    /** 0x7f02002d. */
    public static final int btn_widget_kill_1x1 = 0x7f02002d;
    /** 0x7f02002e. */
    public static final int btn_widget_kill_1x1_pressed = 0x7f02002e;
    /** 0x7f02002f. */
    public static final int btn_widget_kill_pressed = 0x7f02002f;
    /** 0x7f020030. */
    public static final int btn_widget_more = 0x7f020030;
    /** 0x7f020031. */
    public static final int btn_widget_more_pressed = 0x7f020031;
    /** 0x7f020032. */
    public static final int circle_bottom = 0x7f020032;
    /** 0x7f020033. */
    public static final int circle_select = 0x7f020033;
    /** 0x7f020034. */
    public static final int circular_background = 0x7f020034;
    /** 0x7f020035. */
    public static final int circular_src = 0x7f020035;
    /** 0x7f020036. */
    public static final int clip_bg_progress_blue = 0x7f020036;
    /** 0x7f020037. */
    public static final int dm_arrows = 0x7f020037;
    /** 0x7f020038. */
    public static final int dm_featured_game = 0x7f020038;
    /** 0x7f020039. */
    public static final int dm_featureview_layout_admob_arraw = 0x7f020039;
    /** 0x7f02003a. */
    public static final int dm_featureview_layout_admob_bg = 0x7f02003a;
    /** 0x7f02003b. */
    public static final int ic_action_search = 0x7f02003b;
    /** 0x7f02003c. */
    public static final int ic_launcher = 0x7f02003c;
    /** 0x7f02003d. */
    public static final int ic_taskkiller = 0x7f02003d;
    /** 0x7f02003e. */
    public static final int menu_icon = 0x7f02003e;
    /** 0x7f02003f. */
    public static final int oneclean_select = 0x7f02003f;
    /** 0x7f020040. */
    public static final int progress_circle = 0x7f020040;
    /** 0x7f020041. */
    public static final int progress_drawable_widget_4x1 = 0x7f020041;
    /** 0x7f020042. */
    public static final int selector_actionbar_btn_menu = 0x7f020042;
    /** 0x7f020043. */
    public static final int selector_actionbar_btn_refresh = 0x7f020043;
    /** 0x7f020044. */
    public static final int selector_actionbar_menu_item = 0x7f020044;
    /** 0x7f020045. */
    public static final int selector_bg_inverse_list_item = 0x7f020045;
    /** 0x7f020046. */
    public static final int selector_bg_list_item = 0x7f020046;
    /** 0x7f020047. */
    public static final int selector_btn_checkbox = 0x7f020047;
    /** 0x7f020048. */
    public static final int selector_btn_close = 0x7f020048;
    /** 0x7f020049. */
    public static final int selector_btn_kill_selected = 0x7f020049;
    /** 0x7f02004a. */
    public static final int selector_btn_widget_kill = 0x7f02004a;
    /** 0x7f02004b. */
    public static final int selector_btn_widget_kill_1x1 = 0x7f02004b;
    /** 0x7f02004c. */
    public static final int selector_btn_widget_more = 0x7f02004c;
    /** 0x7f02004d. */
    public static final int shape_actionbar_menu = 0x7f02004d;
    /** 0x7f02004e. */
    public static final int shape_ignorelist = 0x7f02004e;
    /** 0x7f02004f. */
    public static final int shape_settings = 0x7f02004f;
    /** 0x7f020050. */
    public static final int shape_widget_text = 0x7f020050;
    /** 0x7f020051. */
    public static final int shape_workaround = 0x7f020051;
    /** 0x7f020052. */
    public static final int size_1x1 = 0x7f020052;
    /** 0x7f020053. */
    public static final int size_4x1 = 0x7f020053;
    /** 0x7f020054. */
    public static final int src = 0x7f020054;
}
