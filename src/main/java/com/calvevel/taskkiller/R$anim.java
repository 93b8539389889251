package com.calvevel.taskkiller;

/**
 * anim resources.
 */
public final class R$anim {
    /** 0x7f040000. */
    public static final int cycleinterpolator = 0x7f040000;
    /** 0x7f040001. */
    public static final int shake = 0x7f040001;
}
