/*
 * Named integer identifiers for style resources.
 */
package com.yx.circle;

public final class R$style {
    public static final int AppBaseTheme = 2131296257;
    public static final int AppTheme = 2131296256;
}
