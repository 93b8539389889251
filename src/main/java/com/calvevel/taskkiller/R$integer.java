package com.calvevel.taskkiller;

/**
 * integer resources.
 */
public final class R$integer {
    /** 0x7f0c0003. */
    public static final int ace_widget_weight_down = 0x7f0c0003;
    /** 0x7f0c0002. */
    public static final int ace_widget_weight_up = 0x7f0c0002;
    /** 0x7f0c0001. */
    public static final int widget_weight_down = 0x7f0c0001;
    /** 0x7f0c0000. */
    public static final int widget_weight_up = 0x7f0c0000;
}
