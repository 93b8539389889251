/*
 * Named integer identifier for a menu resource.
 */
package com.yx.circle;

public final class R$menu {
    public static final int circular_sample = 2131558401;
}
