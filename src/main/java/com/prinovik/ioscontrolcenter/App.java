package com.prinovik.ioscontrolcenter;

import android.app.Application;

import ads.core.AdManager2;
import ads.core.AdSettings;
import ads.facebook.adapter.FacebookAdManager;
import app.config2.AdPolicy;
import app.config2.PrefsStore;

/**
 * The app's start: sets up the ad layer (its holder, per-day counts, policy and network) and
 * starts preloading an interstitial.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdSettings.INSTANCE.setApplication(this);
        PrefsStore.INSTANCE.init(this);
        AdPolicy policy = AdPolicy.LOADER.fromRawResource(R.raw.ad_policy);
        AdSettings.INSTANCE.setConfig(policy);
        policy.dump();
        AdManager2.INSTANCE.getAds().add(new FacebookAdManager());
        AdManager2.INSTANCE.preloadAds();
    }
}
