/*
 * Integer constant naming the single theme style resource, AppTheme.
 */
package com.rallario.actionbar;

public final class R$style {
    
    public static final int AppTheme = 0x7f090000;
}
