/*
 * Integer constant naming the single menu resource of this package.
 */
package com.rallario.actionbar;

public final class R$menu {
    
    public static final int activity_doodle_action_bar = 0x7f0d0000;
}
