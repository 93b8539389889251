/*
 * Both bodies are empty, so unlike Flurry's agent this reports no session.
 */
package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics agent, which no registry here serves: sessions are not
 * reported anywhere.
 */
public final class FlurryAgent {

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }
}
