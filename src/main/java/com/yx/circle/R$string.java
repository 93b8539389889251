/*
 * Named integer identifier for a string resource.
 */
package com.yx.circle;

public final class R$string {
    public static final int action_settings = 2131230723;
}
