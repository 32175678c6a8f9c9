package ads.facebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.control.center.touch.veugr.ADSize;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.flurry.android.FlurryAgent;
import com.idvert.adadapter.R;

import ads.core.AdSettings;
import ads.core.AdShowListener;
import ads.core.ResourceStrings;
import ads.core.ViewHelper;
import app.ads.core.adapter.AdConfig;
import app.analytics.FacebookLogger;
import app.analytics.FlurryLogger;
import app.ads.core.tasks.TaskScheduler;
import app.config2.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Facebook Audience Network 广告适配器 */
public final class FacebookAdManager implements AdConfig {
    public final String adTag = ResourceStrings.resolve("");
    public final String adTagName = ResourceStrings.resolve("");
    public final ArrayList<String> placementList = new ArrayList<>();
    public final ArrayList<String> excludedList = new ArrayList<>();
    public final EventTracker impressionStore;
    public final ArrayList<String> pendingList = new ArrayList<>();
    public final HashMap<Integer, String> errorMessages = new HashMap<>();
    public volatile boolean enabled = true;
    public volatile boolean adReady;
    public volatile boolean loading;
    public int remoteLimit = -1;
    public int localLimit = -1;
    public int displayCount = 1;
    public volatile long loadedAt;
    public volatile InterstitialAd interstitial;
    public Future<Object> timeoutFuture;
    public Function1<? super InterstitialAd, Unit> onLoadedCallback;

    public FacebookAdManager() {
        errorMessages.put(1000, ResourceStrings.resolve(""));
        errorMessages.put(1001, ResourceStrings.resolve(""));
        errorMessages.put(1002, ResourceStrings.resolve(""));
        errorMessages.put(2001, ResourceStrings.resolve(""));
        this.impressionStore = new EventTracker(adTagName);
    }

    @Override
    public final void loadInterstitial(String placementId, int attempt) {
        Future<Object> timeoutFuture = this.timeoutFuture;
        if (timeoutFuture != null) timeoutFuture.cancel(false);
        // 最多尝试 3 次
        if (adReady || loading || !this.enabled || 3 <= attempt) return;
        loading = true;
        InterstitialAd interstitial = (new InterstitialAd(AdSettings.INSTANCE.getApplication(), placementId));
        interstitial.setAdListener(new InterstitialLoadListener(this, placementId, attempt, interstitial));
        FlurryLogger.INSTANCE.logCategoryEvent(ResourceStrings.resolve(""), adTag, ResourceStrings.resolve(""), "");
        interstitial.loadAd();
    }

    @Override
    public final void showInterstitial(final String placementId, String adUnitId, final AdShowListener listener) {
        impressionStore.increment(ResourceStrings.resolve("")+placementId);
        if (!adReady || this.interstitial == null) {
            if (loading) {
                onLoadedCallback = new Function1<InterstitialAd, Unit>() {
                    @Override
                    public Unit invoke(InterstitialAd ad) {
                        InterstitialAd cached = getInterstitial();
                        if (cached == null) throw new NullPointerException();
                        if (listener.onValidate(new FacebookInterstitialController(placementId, cached, impressionStore))) {
                            adReady = false;
                            interstitial = null;
                        }
                        return Unit.INSTANCE;
                    }
                };
            } else {
                enabled = false;
                final InterstitialAd interstitialAd = new InterstitialAd(AdSettings.INSTANCE.getApplication(), adUnitId);
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ignored) {
                        FlurryLogger.INSTANCE.logCategoryEvent(placementId, ResourceStrings.resolve(""), ResourceStrings.resolve(""), "");
                        if (!listener.onValidate(new FacebookInterstitialController(placementId, interstitialAd, impressionStore))) {
                            adReady = true;
                            interstitial = interstitialAd;
                            loadedAt = System.currentTimeMillis();
                        }
                    }

                    @Override
                    public void onError(Ad ignored, AdError adError) {
                        String errorMessage = (adError != null ? adError.getErrorCode() : null) + ResourceStrings.resolve("") + (adError != null ? adError.getErrorMessage() : null);
                        FlurryLogger.INSTANCE.logCategoryEvent(placementId, ResourceStrings.resolve(""), ResourceStrings.resolve(""), errorMessage);
                        listener.onError(adError != null ? adError.getErrorCode() : -1, errorMessage);
                        TaskScheduler.post(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                interstitialAd.destroy();
                                return Unit.INSTANCE;
                            }
                        });
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                FlurryLogger.INSTANCE.logCategoryEvent(placementId, adTag, ResourceStrings.resolve(""), "");
                interstitialAd.loadAd();
            }
        } else {
            // 缓存的插页广告超过 30 分钟即失效，重新请求
            if (System.currentTimeMillis() - this.loadedAt > 1800000L) {
                adReady = false;
                interstitial = null;
                showInterstitial(placementId, adUnitId, listener);
            } else if (this.interstitial == null) {
                throw new NullPointerException();
            } else {
                ViewHelper.logInfo(ResourceStrings.resolve(""), ResourceStrings.resolve("") + ResourceStrings.resolve("") + placementId);
                FacebookLogger.INSTANCE.logEventWithValue(ResourceStrings.resolve(""), placementId);
                ResourceStrings.resolve("");
                ResourceStrings.resolve("");
                Map<String, String> map = new LinkedHashMap<>();
                map.put(ResourceStrings.resolve(""), placementId);
                FlurryAgent.logEvent(ResourceStrings.resolve(""), map);
                if (listener.onValidate(new FacebookInterstitialController(placementId, interstitial, impressionStore))) {
                    adReady = false;
                    interstitial = null;
                }
            }
        }
    }

    @Override
    public final void loadNativeAd(final String placementId, String adUnitId, ADSize size, ViewGroup parent, final AdShowListener listener) {
        FlurryLogger.INSTANCE.logCategoryEvent(placementId, adTag, ResourceStrings.resolve(""), "");
        impressionStore.increment(ResourceStrings.resolve("")+placementId);
        switch (size) {
            case BIG: {
                NativeAd nativeAd = new NativeAd(parent.getContext(), adUnitId);
                nativeAd.setAdListener(new FacebookNativeAdListener(this, placementId, listener, nativeAd, parent));
                nativeAd.loadAd();
                break;
            }
            default: {
                ResourceStrings.resolve("");
                ResourceStrings.resolve("");
                ResourceStrings.resolve("");
                ResourceStrings.resolve("");
                ResourceStrings.resolve("");
                NativeBannerAd nativeBannerAd = new NativeBannerAd(parent.getContext(), adUnitId);
                nativeBannerAd.setAdListener(new FacebookNativeBannerAdListener(this, placementId, listener, nativeBannerAd, size, parent));
                nativeBannerAd.loadAd();
                break;
            }
        }
    }

    @Override
    public final boolean canShow(String placementId) {
        int limit = AdSettings.INSTANCE.getConfig().resolveDefault(placementId, this);
        if (limit >= 0) return impressionStore.getCount(ResourceStrings.resolve("")+placementId) < limit;
        if (localLimit >= 0) return impressionStore.getCount(ResourceStrings.resolve("")+placementId) < localLimit;
        ViewHelper.logWarning(placementId, ResourceStrings.resolve("")+limit);
        ViewHelper.logWarning(placementId, ResourceStrings.resolve("")+localLimit);
        return true;
    }

    @Override
    public final boolean isAdReady() {
        return adReady;
    }

    @Override
    public final boolean isLoading() {
        return loading;
    }

    public final InterstitialAd getInterstitial() {
        return interstitial;
    }

    @Override
    public final String getAdTagName() {
        return adTagName;
    }

    @Override
    public final ArrayList<String> getPlacementList() {
        return placementList;
    }

    @Override
    public final int getRemoteLimit() {
        return remoteLimit;
    }

    @Override
    public final void setRemoteLimit(int limit) {
        remoteLimit = limit;
    }

    @Override
    public final int getDisplayCount() {
        return displayCount;
    }

    @Override
    public final void setDisplayCount(int count) {
        displayCount = count;
    }

    @Override
    public final void setLocalLimit(int limit) {
        localLimit = limit;
    }

    @Override
    public final ArrayList<String> getPendingList() {
        return pendingList;
    }

    @Override
    public final View renderNativeView(Context context, NativeAd nativeAd) {
        nativeAd.unregisterView();
        View adView = LayoutInflater.from(context).inflate(R.layout.fb_ad_native_new, null);
        ((RelativeLayout) adView.findViewById(R.id.ad_choices_container)).removeAllViews();
        ((RelativeLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(context, nativeAd, true), 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        nativeAdBody.setText(nativeAd.getAdBodyText());
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setVisibility(!nativeAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
        Button button = adView.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeAd.getAdCallToAction());
        List<View> clickableViews = new ArrayList<>();
        TextView titleView = adView.findViewById(R.id.native_ad_title);
        clickableViews.add(titleView);
        Button buttonView = adView.findViewById(R.id.native_ad_call_to_action);
        clickableViews.add(buttonView);
        TextView titleView2 = adView.findViewById(R.id.native_ad_body);
        clickableViews.add(titleView2);
        TextView descView = adView.findViewById(R.id.native_ad_social_context);
        clickableViews.add(descView);
        nativeAd.registerViewForInteraction(
                adView,
                (MediaView) adView.findViewById(R.id.native_ad_media),
                (AdIconView) adView.findViewById(R.id.native_ad_icon),
                clickableViews);
        return adView;
    }

    public final View renderBannerView(ADSize size, Context context, NativeBannerAd ad) {
        View adView;
        if (size == ADSize.SMALL) {
            ad.unregisterView();
            adView = LayoutInflater.from(context).inflate(R.layout.fb_ad_native_banner, null);
            ((RelativeLayout) adView.findViewById(R.id.ad_choices_container)).removeAllViews();
            ((RelativeLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(context, ad, true), 0);
            TextView titleView = adView.findViewById(R.id.native_ad_title);
            titleView.setText(ad.getAdvertiserName());
            Button buttonView = adView.findViewById(R.id.native_ad_call_to_action);
            buttonView.setText(ad.getAdCallToAction());
            buttonView = adView.findViewById(R.id.native_ad_call_to_action);
            buttonView.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            TextView descView = adView.findViewById(R.id.native_ad_social_context);
            descView.setText(ad.getAdSocialContext());
            List<View> clickableViews = new ArrayList<>();
            TextView titleView2 = adView.findViewById(R.id.native_ad_title);
            clickableViews.add(titleView2);
            buttonView = adView.findViewById(R.id.native_ad_call_to_action);
            clickableViews.add(buttonView);
            AdIconView iconView = adView.findViewById(R.id.native_icon_view);
            clickableViews.add(iconView);
            descView = adView.findViewById(R.id.native_ad_social_context);
            clickableViews.add(descView);
            ad.registerViewForInteraction(adView, (AdIconView) adView.findViewById(R.id.native_icon_view), clickableViews);
        } else {
            adView = NativeBannerAdView.render(context, ad, NativeBannerAdView.Type.HEIGHT_120);
        }
        return adView;
    }
}
