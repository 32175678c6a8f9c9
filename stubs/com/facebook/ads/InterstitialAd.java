/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. The stand-in answers a load as loaded; a shown ad reports displayed,
 * impression and dismissed. Listeners are called on the main thread.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    /** Returns false when the ad is not loaded or already destroyed. */
    public boolean show() {
        if (!loaded || destroyed) return false;
        loaded = false;
        post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) callback.run();
        });
    }
}
