package ads.facebook.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.config.AdEventHandler;

import com.facebook.ads.NativeAdBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A loaded native ad and the view rendered for it: show() puts the view into its slot. Clicks and
 * impressions reach the listeners through the ad's own listener.
 */
public class FacebookNativeAdController implements AdEventHandler {
    public final NativeAdBase ad;
    public final View adView;
    public final ViewGroup container;
    public Function0<Unit> clickListener;
    public Function0<Unit> impressionListener;
    public Function0<Unit> dismissListener;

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

    @Override
    public void setClickListener(Function0<Unit> listener) {
        clickListener = listener;
    }

    @Override
    public Function0<Unit> getClickListener() {
        return clickListener;
    }

    @Override
    public void setImpressionListener(Function0<Unit> listener) {
        impressionListener = listener;
    }

    @Override
    public Function0<Unit> getImpressionListener() {
        return impressionListener;
    }

    @Override
    public void setDismissListener(Function0<Unit> listener) {
        dismissListener = listener;
    }
}
