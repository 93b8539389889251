/*
 * Named integer identifier for an id resource.
 */
package com.yx.circle;

public final class R$id {
    public static final int action_settings = 2131624001;
}
