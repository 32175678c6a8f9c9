package ads.facebook.adapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.core.ResourceStrings;
import app.analytics.FlurryLogger;
import app.ads.core.tasks.TaskScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 插页式广告请求 */
public final class InterstitialLoadListener implements InterstitialAdListener {
    public final FacebookAdManager manager;
    public final String placementId;
    public final int attempt;
    public final InterstitialAd ad;

    public InterstitialLoadListener(FacebookAdManager manager, String placementId, int attempt, InterstitialAd ad) {
        this.manager = manager;
        this.placementId = placementId;
        this.attempt = attempt;
        this.ad = ad;
    }

    @Override
    public final void onAdLoaded(Ad ignored) {
        FlurryLogger.INSTANCE.logCategoryEvent(ResourceStrings.resolve(""), ResourceStrings.resolve(""), ResourceStrings.resolve(""), "");
        manager.interstitial = ad;
        manager.loadedAt = System.currentTimeMillis();
        manager.adReady = true;
        manager.loading = false;
        Function1<? super InterstitialAd, Unit> cb = manager.onLoadedCallback;
        if (cb != null) {
            if (manager.getInterstitial() == null) throw new NullPointerException();
            cb.invoke(manager.getInterstitial());
        }
        manager.onLoadedCallback = null;
    }

    @Override
    public final void onError(Ad ignored, AdError adError) {
        final String errorMessage = (adError != null ? adError.getErrorCode() : null) + ResourceStrings.resolve("") + (adError != null ? adError.getErrorMessage() : null);
        FlurryLogger.INSTANCE.logCategoryEvent(ResourceStrings.resolve(""), ResourceStrings.resolve(""), ResourceStrings.resolve(""), errorMessage);
        manager.loading = false;
        manager.timeoutFuture = TaskScheduler.schedule(30000L, new RetryLoadTask(this));
        TaskScheduler.post(new DestroyAdTask(this));
    }

    @Override
    public final void onAdClicked(Ad ignored) {

    }

    @Override
    public final void onInterstitialDisplayed(Ad ignored) {

    }

    @Override
    public final void onInterstitialDismissed(Ad ignored) {

    }

    @Override
    public final void onLoggingImpression(Ad ignored) {

    }
}
