/*
 * Integer constants naming color resources for list view and actionbar menu backgrounds, including
 * their pressed variants.
 */
package com.rallario.actionbar;

public final class R$color {
    
    public static final int listview_background = 0x7f060000;
    public static final int listview_background_inverse = 0x7f060001;
    public static final int listview_background_pressed = 0x7f060002;
    public static final int actionbar_menu_background = 0x7f060003;
    public static final int actionbar_menu_background_pressed = 0x7f060004;
}
