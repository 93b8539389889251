/*
 * Integer ids of the custom attributes; R$styleable lists them in this order.
 */
package com.rallario.actionbar;

public final class R$attr {
    
    public static final int layout = 0x7f010000;
    public static final int actionbar_layout = 0x7f010001;
    public static final int actionbar_location = 0x7f010002;
}
