package com.calvevel.taskkiller;

/**
 * xml resources.
 */
public final class R$xml {
    /** 0x7f050000. */
    public static final int preference_settings = 0x7f050000;
    /** 0x7f050001. */
    public static final int widget_1x1_taskkiller = 0x7f050001;
    /** 0x7f050002. */
    public static final int widget_4x1_taskkiller = 0x7f050002;
}
