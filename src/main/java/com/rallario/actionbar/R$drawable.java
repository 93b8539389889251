/*
 * Integer constants naming drawable resources.
 */
package com.rallario.actionbar;

public final class R$drawable {
    
    public static final int ic_action_search = 0x7f02003b;
    public static final int ic_launcher = 0x7f02003c;
    public static final int actionbar_button_selector = 0x7f020000;
    public static final int menu_icon = 0x7f02003e;
    /**
     * ActionItemMenu sets this as the popup window's background on every click.
     */
    public static final int actionbar_menu_shape = 0x7f020001;
}
