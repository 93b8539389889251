/*
 * Attribute array read by DoodleActionBar's obtainStyledAttributes call.
 */
package com.rallario.actionbar;

public final class R$styleable {
    
	public static final int[] DoodleActionBar = { 
        0x7f010000, 
        0x7f010001, 
        0x7f010002
    };
	
	/**
	 * Index constants point into the array, and the array follows R$attr order.
	 */
	public static final int DoodleActionBar_layout = 0;
    
	public static final int DoodleActionBar_actionbar_layout = 1;
	
	public static final int DoodleActionBar_actionbar_location = 2;
}
