/*
 * Wires a loaded interstitial to the screen's callbacks only at show time, by installing its
 * listener just before show(). Impressions are counted in impressionStore before the impression
 * callback runs. An error, a dismissal and a refused show all end in dismissed(), which frees the
 * ad and fires the dismiss callback.
 */
package ads.facebook.adapter;

import ads.core.ResourceStrings;
import app.config2.EventTracker;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A loaded interstitial handed to a screen: show() puts it on screen and reports its click,
 * impression and dismissal; one that fails to show counts as dismissed.
 */
public final class FacebookInterstitialController extends AdEventListeners {
    public final String placementId;
    public final InterstitialAd ad;
    public final EventTracker impressionStore;

    public FacebookInterstitialController(String placementId, InterstitialAd ad, EventTracker impressionStore) {
        this.placementId = placementId;
        this.ad = ad;
        this.impressionStore = impressionStore;
    }

    @Override
    public void show() {
        // setAdListener replaces the listener the ad was loaded with, so from here on its events
        // reach this controller's callbacks.
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ignored) {
            }

            @Override
            public void onError(Ad ignored, AdError adError) {
                dismissed();
            }

            @Override
            public void onAdClicked(Ad ignored) {
                if (clickListener != null) clickListener.invoke();
            }

            @Override
            public void onInterstitialDisplayed(Ad ignored) {
            }

            @Override
            public void onInterstitialDismissed(Ad ignored) {
                dismissed();
            }

            @Override
            public void onLoggingImpression(Ad ignored) {
                // The count key is ResourceStrings.resolve("") joined to placementId, and it is
                // bumped before the screen hears of the impression.
                impressionStore.increment(ResourceStrings.resolve("") + placementId);
                if (impressionListener != null) impressionListener.invoke();
            }
        });
        // show() returns false when the ad can't be displayed; treating that as a dismissal lets
        // the screen's waiting action still run.
        if (!ad.show()) dismissed();
    }

    /**
     * dismissListener is cleared before it is invoked, so the callback fires at most once even if
     * both onError and onInterstitialDismissed arrive. ad.destroy() still runs on each call.
     */
    private void dismissed() {
        Function0<Unit> listener = dismissListener;
        dismissListener = null;
        ad.destroy();
        if (listener != null) listener.invoke();
    }
}
