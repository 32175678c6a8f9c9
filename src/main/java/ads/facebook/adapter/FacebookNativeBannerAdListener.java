package ads.facebook.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.core.AdShowListener;
import ads.core.ResourceStrings;
import app.analytics.FlurryLogger;
import app.config.AdEventHandler;
import app.ads.core.tasks.TaskScheduler;

import com.control.center.touch.veugr.ADSize;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FacebookNativeBannerAdListener implements NativeAdListener {

    public AdEventHandler listener;
    public final FacebookAdManager viewBuilder;
    public final String placementId;
    public final AdShowListener loadCallback;
    public final NativeBannerAd nativeBannerAd;
    public final ADSize adSize;
    public final ViewGroup container;

    public FacebookNativeBannerAdListener(FacebookAdManager viewBuilder, String placementId, AdShowListener loadCallback, NativeBannerAd nativeBannerAd, ADSize adSize, ViewGroup container) {
        this.viewBuilder = viewBuilder;
        this.placementId = placementId;
        this.loadCallback = loadCallback;
        this.nativeBannerAd = nativeBannerAd;
        this.adSize = adSize;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        int errorCode = -1;
        StringBuilder sb = new StringBuilder();
        sb.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
        sb.append(ResourceStrings.resolve(""));
        sb.append(adError != null ? adError.getErrorMessage() : null);
        String message = sb.toString();
        FlurryLogger.INSTANCE.logCategoryEvent(this.placementId, ResourceStrings.resolve(""), ResourceStrings.resolve(""), message);
        AdShowListener adShowListener = this.loadCallback;
        if (adError != null) {
            errorCode = adError.getErrorCode();
        }
        adShowListener.onError(errorCode, message);
        TaskScheduler.post(new DestroyNativeBannerAdAction());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        String str = ResourceStrings.resolve("");
        if (ad != null) {
            FacebookAdManager adManager = this.viewBuilder;
            ADSize adSize = this.adSize;
            Context context = this.container.getContext();
            Intrinsics.checkNotNullExpressionValue(context, ResourceStrings.resolve(""));
            View renderBannerView = adManager.renderBannerView(adSize, context, this.nativeBannerAd);
            FlurryLogger.INSTANCE.logCategoryEvent(this.placementId, ResourceStrings.resolve(""), ResourceStrings.resolve(""), "");
            this.listener = new BannerAdHolder(this.nativeBannerAd, renderBannerView, this.container);
            AdShowListener adShowListener = this.loadCallback;
            AdEventHandler adEventHandler = this.listener;
            if (adEventHandler != null) {
                adShowListener.onValidate(adEventHandler);
                return;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwJavaNpe(str);
            throw null;
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        String str = ResourceStrings.resolve("");
        if (ad != null) {
            FlurryLogger.INSTANCE.logCategoryEvent(this.placementId, ResourceStrings.resolve(""), ResourceStrings.resolve(""), "");
            FlurryLogger.INSTANCE.logEvent(this.placementId, ResourceStrings.resolve(""), "");
            this.viewBuilder.impressionStore.increment(ResourceStrings.resolve("") + this.placementId);
            AdEventHandler adEventHandler = this.listener;
            if (adEventHandler != null) {
                Function0<Unit> impression = adEventHandler.getImpressionListener();
                if (impression != null) {
                    impression.invoke();
                }
            }
            AdEventHandler adEventHandler2 = this.listener;
            if (adEventHandler2 != null) {
                adEventHandler2.setImpressionListener(null);
                return;
            }
            return;
        }
        Intrinsics.throwJavaNpe(str);
        throw null;
    }

    @Override
    public void onAdClicked(Ad ad) {
        String str = ResourceStrings.resolve("");
        if (ad != null) {
            FlurryLogger.INSTANCE.logCategoryEvent(this.placementId,
                    ResourceStrings.resolve(""),
                    ResourceStrings.resolve(""),
                    "");
            FlurryLogger.INSTANCE.logEvent(this.placementId,
                    ResourceStrings.resolve(""),
                    "");
            AdEventHandler adEventHandler = this.listener;
            if (adEventHandler != null) {
                Function0<Unit> click = adEventHandler.getClickListener();
                if (click != null) {
                    click.invoke();
                }
            }
            AdEventHandler adEventHandler2 = this.listener;
            if (adEventHandler2 != null) {
                adEventHandler2.setClickListener(null);
                return;
            }
            return;
        }
        Intrinsics.throwJavaNpe(str);
        throw null;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        String str = ResourceStrings.resolve("");
        if (ad != null) {
            return;
        }
        Intrinsics.throwJavaNpe(str);
        throw null;
    }

    private final class DestroyNativeBannerAdAction extends Lambda implements Function0 {
        public DestroyNativeBannerAdAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            nativeBannerAd.destroy();
            return Unit.INSTANCE;
        }
    }
}
