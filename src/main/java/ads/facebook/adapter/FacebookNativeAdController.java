package ads.facebook.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdBase;

/**
 * A loaded native ad and the view rendered for it: show() puts the view into its slot. Clicks and
 * impressions reach the listeners through the ad's own listener.
 */
public class FacebookNativeAdController extends AdEventListeners {
    public final NativeAdBase ad;
    public final View adView;
    public final ViewGroup container;

    public FacebookNativeAdController(NativeAdBase ad, View adView, ViewGroup container) {
        this.ad = ad;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void show() {
        container.removeAllViews();
        container.addView(adView);
    }
}
