/*
 * Both static calls do nothing.
 */
package com.doodlemobile.appcenter;

import android.content.Context;

/**
 * Stand-in for the maker's analytics library, which no registry here serves: nothing is reported.
 */
public final class DoodleMobileAnaylise {

    public static void onCreate(Context context) {
    }

    public static void onStop(Context context) {
    }
}
