/*
 * Integer constants naming layout resources.
 */
package com.rallario.actionbar;

public final class R$layout {
    
    public static final int actionbar_menu_taskkiller = 0x7f030000;
    public static final int activity_doodle_action_bar = 0x7f030002;
    /**
     * Only when this layout is inflated does DoodleActionBar fill in the icon and title.
     */
    public static final int doodleactionbar = 0x7f03000b;
    public static final int doodleactionbar_button = 0x7f03000c;
}
