/*
 * Integer constants naming view ids looked up inside inflated actionbar layouts.
 */
package com.rallario.actionbar;

public final class R$id {
    
	public static final int menu_layout = 0x7f0e0000;
    public static final int actionbar_icon = 0x7f0e0007;
    public static final int actionbar_title = 0x7f0e0008;
    /**
     * Any actionbar layout needs a view with this id, or addActionItem throws ActionBarException.
     */
    public static final int actionbar_actioncitems = 0x7f0e0009;
    public static final int actionbar_background = 0x7f0e0006;
    public static final int actionbar = 0x7f0e000a;
    public static final int actionbar_item = 0x7f0e002b;
    public static final int menu_settings = 0x7f0e0040;
}
