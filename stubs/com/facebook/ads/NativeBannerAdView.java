/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The SDK's own template for a native banner. */
public final class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return ad.render();
    }
}
