/* Stand-in for Flurry's analytics SDK (its event service, not rebuilt here): only the members the app calls. */
package com.flurry.android;

import android.util.Log;

import java.util.Map;

/** Logs each event locally, to the system log under the tag "FlurryAgent". */
public final class FlurryAgent {
    public static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, eventId + " " + parameters);
    }
}
