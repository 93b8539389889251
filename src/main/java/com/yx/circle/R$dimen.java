/*
 * Named integer identifiers for dimension resources; the view code does not read them.
 */
package com.yx.circle;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165188;
    public static final int activity_vertical_margin = 2131165189;
}
