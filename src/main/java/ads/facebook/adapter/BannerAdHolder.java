package ads.facebook.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAd;

/** A loaded native banner and the view rendered for it: show() puts the view into its slot. */
public final class BannerAdHolder extends FacebookNativeAdController {
    public BannerAdHolder(NativeBannerAd ad, View adView, ViewGroup container) {
        super(ad, adView, container);
    }
}
