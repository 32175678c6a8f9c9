package com.control.center.touch.veugr;

import android.view.ViewGroup;

import ads.core.AdManager2;
import ads.core.AdShowListener;
import ads.core.ViewHelper;
import app.config.AdEventHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The screens' way to the ads: a banner into a slot, or an interstitial before an action. An ad
 * that can't be shown never holds a screen up: the slot stays empty, the action still runs.
 */
public final class ADAdapter {
    public static final String TAG = "ADAdapter";

    private ADAdapter() {
    }

    public static void loadBanner(final String placement, ADSize size, ViewGroup container) {
        try {
            AdManager2.INSTANCE.showBannerAd(placement, size, container, new AdShowListener() {
                @Override
                public boolean onValidate(AdEventHandler ad) {
                    ad.show();
                    return true;
                }

                @Override
                public void onError(int code, String message) {
                    ViewHelper.logWarning(TAG, placement + " " + code + " " + message);
                }
            });
        } catch (Throwable t) {
            ViewHelper.logException(TAG, t);
        }
    }

    /**
     * Shows the placement's interstitial and runs the action once it is closed, or at once when none
     * can be shown; then loads the next interstitial for the placement after it.
     */
    public static void showThenDoSth(String placement, final Function0<?> action) {
        final AtomicBoolean done = new AtomicBoolean();
        final Function0<Unit> once = () -> {
            if (done.compareAndSet(false, true)) {
                action.invoke();
                AdManager2.INSTANCE.preloadAds();
            }
            return Unit.INSTANCE;
        };
        try {
            AdManager2.INSTANCE.showAd(placement, new AdShowListener() {
                @Override
                public boolean onValidate(AdEventHandler ad) {
                    ad.setDismissListener(once);
                    ad.show();
                    return true;
                }

                @Override
                public void onError(int code, String message) {
                    once.invoke();
                }
            }, 0);
        } catch (Throwable t) {
            ViewHelper.logException(TAG, t);
            once.invoke();
        }
    }
}
