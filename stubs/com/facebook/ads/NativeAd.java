/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A native ad with media. */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        register(clickableViews);
    }
}
