/*
 * Named integer identifiers for drawable resources, usable as ids for the CircleProgress drawable
 * setters such as setBackground or setThumbDrawable.
 */
package com.yx.circle;

public final class R$drawable {
    public static final int bg = 2130837506;
    public static final int circle_bottom = 2130837554;
    public static final int circle_select = 2130837555;
    public static final int circular_background = 2130837556;
    public static final int circular_src = 2130837557;
    public static final int ic_launcher = 2130837564;
    public static final int oneclean_select = 2130837567;
    public static final int progress_circle = 2130837568;
    public static final int src = 2130837588;
}
