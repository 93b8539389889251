package com.calvevel.taskkiller;

/**
 * bool resources.
 */
public final class R$bool {
    /** 0x7f0b0000. */
    public static final int support_ace_widget = 0x7f0b0000;
}
