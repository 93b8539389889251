package com.calvevel.taskkiller;

/**
 * color resources.
 */
public final class R$color {
    /** 0x7f060003. */
    public static final int actionbar_menu_background = 0x7f060003;
    /** 0x7f060004. */
    public static final int actionbar_menu_background_pressed = 0x7f060004;
    /** 0x7f060000. */
    public static final int listview_background = 0x7f060000;
    /** 0x7f060001. */
    public static final int listview_background_inverse = 0x7f060001;
    /** 0x7f060002. */
    public static final int listview_background_pressed = 0x7f060002;
    /** 0x7f060005. */
    public static final int listview_item_text = 0x7f060005;
}
