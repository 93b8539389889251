package com.calvevel.taskkiller;

/**
 * Wrapper class for the resources.
 */
public final class R {
}
