package com.calvevel.taskkiller;

/**
 * menu resources.
 */
public final class R$menu {
    /** 0x7f0d0000. */
    public static final int activity_doodle_action_bar = 0x7f0d0000;
    /** 0x7f0d0001. */
    public static final int circular_sample = 0x7f0d0001;
}
