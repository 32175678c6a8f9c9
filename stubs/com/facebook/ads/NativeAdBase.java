/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * What native ads and native banners share. The stand-in answers a load as loaded; registering
 * the ad's view reports an impression, and a click on a registered view reports a click.
 * Listeners are called on the main thread.
 */
public abstract class NativeAdBase implements Ad {
    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private boolean destroyed;

    protected NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> listener.onAdLoaded(this));
    }

    public void destroy() {
        destroyed = true;
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "Ad";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return !getAdCallToAction().isEmpty();
    }

    protected void register(List<View> clickableViews) {
        for (View view : clickableViews) {
            if (view != null) view.setOnClickListener(v -> post(() -> listener.onAdClicked(this)));
        }
        post(() -> listener.onLoggingImpression(this));
    }

    /** A plain view of the ad, for the SDK's own templates. */
    protected View render() {
        TextView view = new TextView(context);
        view.setText(getAdvertiserName());
        return view;
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) callback.run();
        });
    }
}
