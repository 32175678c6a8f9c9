package ads.core;

import android.view.ViewGroup;

import app.config.AdEventHandler;
import app.ads.core.adapter.AdConfig;
import ads.facebook.adapter.FacebookAdManager;
import app.ads.core.tasks.TaskScheduler;

import lib.common.android.app.util.ActivityPicker;

import com.control.center.touch.veugr.ADSize;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AdManager2 {
    public static String logTag;
    public static final AdManager2 INSTANCE = new AdManager2();
    public static final Random random;
    public static final List<AdConfig> ads;
    public static final List<AdConfig> backupAds;
    public static AdConfig currentAd;
    public static final Map<String, Long> lastShownAt;
    public static long lastLoadTime;

    public final void preloadAds() {
        TaskScheduler.schedule(PreloadAction.INSTANCE);
    }

    public final void showAd(String placement, AdShowListener callback, long j) {
        Intrinsics.checkParameterIsNotNull(placement, ResourceStrings.decode(""));
        Intrinsics.checkParameterIsNotNull(callback, ResourceStrings.decode(""));
        AdConfig config;
        if (Intrinsics.areEqual(placement, ResourceStrings.decode(""))) {
            // Pick again among the others while this network comes up and other networks remain
            List<AdConfig> others = new ArrayList<>(ads);
            while (true) {
                config = pickAd(placement, others);
                if (config == null) {
                    break;
                }
                if (Intrinsics.areEqual(config.getAdTagName(), ResourceStrings.decode(""))) {
                    if (others.size() > 1) {
                        others.remove(config);
                        continue;
                    }
                    callback.onError(4, ResourceStrings.decode(""));
                    return;
                }
                break;
            }
        } else {
            config = pickAd(placement, ads);
        }
        if (config == null) {
            callback.onError(0, ResourceStrings.decode(""));
            return;
        }
        String unitId = AdSettings.INSTANCE.getConfig().resolveString(placement, config.getAdTagName());
        if (unitId == null) {
            unitId = pickAvailableKey(config.getPlacementList());
        }
        if (ViewHelper.isDebuggable(AdSettings.INSTANCE.getApplication())) {
            if (Intrinsics.areEqual(config.getAdTagName(), ResourceStrings.decode(""))) {
                unitId = ResourceStrings.decode("");
            } else if (Intrinsics.areEqual(config.getAdTagName(), ResourceStrings.decode("")) && !StringsKt.contains((CharSequence) unitId, (CharSequence) ResourceStrings.decode(""), false)) {
                unitId = Intrinsics.stringPlus(ActivityPicker.pick(new String[]{ResourceStrings.decode(""), ResourceStrings.decode(""), ResourceStrings.decode("")}, kotlin.random.Random.Default), unitId);
            }
        }
        // Whether the preloaded ad may serve this placement
        boolean useCurrent;
        AdConfig current = currentAd;
        if (current != null) {
            boolean allowed = !Intrinsics.areEqual(placement, ResourceStrings.decode("")) ? true : !Intrinsics.areEqual(current.getAdTagName(), ResourceStrings.decode(""));
            if (AdSettings.INSTANCE.getConfig().resolveInt(placement, current) > 0) {
                useCurrent = AdSettings.INSTANCE.getConfig().resolveString(placement, current.getAdTagName()) == null && allowed;
            } else {
                useCurrent = false;
            }
        } else {
            useCurrent = false;
        }
        if (j <= 0L) {
            if (useCurrent && current.isAdReady()) {
                config = current;
            } else if (!config.isAdReady()) {
                List<AdConfig> arrayList = new ArrayList<>();
                for (AdConfig candidate : ads) {
                    boolean eligible;
                    if (candidate.isAdReady()) {
                        if (AdSettings.INSTANCE.getConfig().resolveInt(placement, candidate) > 0) {
                            eligible = AdSettings.INSTANCE.getConfig().resolveString(placement, candidate.getAdTagName()) == null;
                        } else {
                            eligible = false;
                        }
                    } else {
                        eligible = false;
                    }
                    if (eligible) {
                        arrayList.add(candidate);
                    }
                }
                List<AdConfig> arrayList2;
                if (Intrinsics.areEqual(placement, ResourceStrings.decode(""))) {
                    arrayList2 = new ArrayList<>();
                    for (AdConfig candidate : arrayList) {
                        if (!Intrinsics.areEqual(candidate.getAdTagName(), ResourceStrings.decode(""))) {
                            arrayList2.add(candidate);
                        }
                    }
                } else {
                    arrayList2 = arrayList;
                }
                if (arrayList2.isEmpty()) {
                    callback.onError(-1, ResourceStrings.decode(""));
                    return;
                }
                config = CollectionsKt.first(arrayList2);
            }
        } else if (useCurrent) {
            if (!current.isAdReady() && !current.isLoading()) {
                config.showInterstitial(placement, unitId, callback);
                return;
            }
            config = current;
        }
        config.showInterstitial(placement, unitId, callback);
    }

    public final void showBannerAd(String placement, ADSize size, ViewGroup container, AdShowListener callback) {
        Intrinsics.checkParameterIsNotNull(placement, ResourceStrings.decode(""));
        Intrinsics.checkParameterIsNotNull(size, ResourceStrings.decode(""));
        Intrinsics.checkParameterIsNotNull(container, ResourceStrings.decode(""));
        Intrinsics.checkParameterIsNotNull(callback, ResourceStrings.decode(""));
        AdConfig config = pickAd(placement, ads);
        if (config == null) {
            callback.onError(0, ResourceStrings.decode(""));
            return;
        }
        String unitId;
        String override = AdSettings.INSTANCE.getConfig().resolveString(placement, config.getAdTagName());
        if (override == null) {
            if (config instanceof FacebookAdManager) {
                switch (size) {
                    case BIG:
                        unitId = this.pickAvailableKey(config.getPendingList());
                        break;
                    default:
                        unitId = this.pickAvailableKey(((FacebookAdManager) config).excludedList);
                        break;
                }
            } else {
                unitId = this.pickAvailableKey(config.getPendingList());
            }
        } else {
            unitId = override;
        }
        if (ViewHelper.isDebuggable(AdSettings.INSTANCE.getApplication())) {
            if (Intrinsics.areEqual(config.getAdTagName(), ResourceStrings.decode(""))) {
                unitId = ResourceStrings.decode("");
            } else if (Intrinsics.areEqual(config.getAdTagName(), ResourceStrings.decode("")) && !StringsKt.contains((CharSequence) unitId, (CharSequence) ResourceStrings.decode(""), false)) {
                unitId = Intrinsics.stringPlus(ActivityPicker.pick(new String[]{ResourceStrings.decode(""), ResourceStrings.decode(""), ResourceStrings.decode("")}, kotlin.random.Random.Default), unitId);
            }
        }
        config.loadNativeAd(placement, unitId, size, container, callback);
    }

    public final void loadAd(AdShowListener adShowListener, List<AdConfig> list, String str) {
        Intrinsics.checkParameterIsNotNull(adShowListener, ResourceStrings.decode(""));
        Intrinsics.checkParameterIsNotNull(list, ResourceStrings.decode(""));
        Intrinsics.checkParameterIsNotNull(str, ResourceStrings.decode(""));
        AdConfig adConfig = null;
        List<AdConfig> arrayList = new ArrayList<>();
        for (AdConfig item : list) {
            if (item.isAdReady()) {
                arrayList.add(item);
            }
        }
        if (!arrayList.isEmpty()) {
            // Prefer a loaded ad whose placements are all known to the first entry of the same name
            List<AdConfig> arrayList2 = new ArrayList<>();
            for (AdConfig adConfig2 : arrayList) {
                String name = adConfig2.getAdTagName();
                List<AdConfig> sameName = new ArrayList<>();
                for (AdConfig next : list) {
                    if (Intrinsics.areEqual(next.getAdTagName(), name)) {
                        sameName.add(next);
                    }
                }
                AdConfig first = (AdConfig) CollectionsKt.firstOrNull(sameName);
                boolean matches;
                if (first != null) {
                    List<String> missing = new ArrayList<>();
                    for (String keyWithoutPostfix : adConfig2.getPlacementList()) {
                        if (!first.getPlacementList().contains(keyWithoutPostfix)) {
                            missing.add(keyWithoutPostfix);
                        }
                    }
                    matches = missing.isEmpty() && first.canShow(ResourceStrings.decode(""));
                } else {
                    matches = false;
                }
                if (matches) {
                    arrayList2.add(adConfig2);
                }
            }
            adConfig = (AdConfig) CollectionsKt.firstOrNull(arrayList2);
        }
        if (adConfig == null) {
            adConfig = pickAd(ResourceStrings.decode(""), list);
        }
        if (adConfig == null) {
            adShowListener.onError(0, ResourceStrings.decode(""));
            return;
        }
        AdConfig adConfig3 = adConfig;
        String label = str + ResourceStrings.decode("") + adConfig3.getAdTagName();
        String pickAvailableKey = pickAvailableKey(adConfig3.getPlacementList());
        if (ViewHelper.isDebuggable(AdSettings.INSTANCE.getApplication())) {
            if (Intrinsics.areEqual(adConfig3.getAdTagName(), ResourceStrings.decode(""))) {
                pickAvailableKey = ResourceStrings.decode("");
            } else if (Intrinsics.areEqual(adConfig3.getAdTagName(), ResourceStrings.decode("")) && !StringsKt.contains((CharSequence) pickAvailableKey, (CharSequence) ResourceStrings.decode(""), false)) {
                pickAvailableKey = Intrinsics.stringPlus(ActivityPicker.pick(new String[]{ResourceStrings.decode(""), ResourceStrings.decode(""), ResourceStrings.decode("")}, kotlin.random.Random.Default), pickAvailableKey);
            }
        }
        adConfig3.showInterstitial(ResourceStrings.decode(""), pickAvailableKey, new RetryCallback(adConfig3, label, adShowListener, list));
    }

    public static AdConfig pickAd$default(AdManager2 adManager2, String str, List list, int i) {
        if ((i & 2) != 0) {
            list = ads;
        }
        return adManager2.pickAd(str, list);
    }

    public static final AdConfig getCurrentAd() {
        return currentAd;
    }

    // Weighted random choice; an ad that is not available for the placement is dropped and the choice repeated
    public final AdConfig pickAd(String placement, List<? extends AdConfig> ads) {
        int index = 0;
        if (ads.isEmpty()) {
            return null;
        }
        for (AdConfig weight : ads) {
            index += AdSettings.INSTANCE.getConfig().resolveInt(placement, weight);
        }
        if (index <= 0) {
            return null;
        }
        index = random.nextInt(index);
        int i = 0;
        int sum = 0;
        AdConfig adConfig = null;
        for (; i < ads.size(); i++) {
            sum += AdSettings.INSTANCE.getConfig().resolveInt(placement, ads.get(i));
            if (sum > index) {
                break;
            }
        }
        if (i < ads.size()) {
            adConfig = ads.get(i);
            if (adConfig.canShow(placement)) {
                ViewHelper.logVerbose(logTag, placement + ResourceStrings.decode("") + adConfig.getAdTagName());
            } else {
                ViewHelper.logInfo(logTag, placement + ResourceStrings.decode("") + adConfig.getAdTagName() + ResourceStrings.decode(""));
                List<AdConfig> arrayList = new ArrayList<>(ads);
                arrayList.remove(adConfig);
                adConfig = pickAd(placement, arrayList);
            }
        }
        return adConfig;
    }

    // Picks a random key, skipping keys used within the configured cache period unless none are left
    public final String pickAvailableKey(List<String> list) {
        if (!list.isEmpty()) {
            List<String> arrayList = new ArrayList<>(list);
            String key;
            Long lastShown;
            do {
                key = CollectionsKt.random(arrayList, kotlin.random.Random.Default);
                arrayList.remove(key);
                if (arrayList.isEmpty()) {
                    break;
                }
                lastShown = lastShownAt.get(key);
            } while ((lastShown != null ? lastShown.longValue() : 0L) > System.currentTimeMillis() - AdSettings.INSTANCE.getConfig().getMaxAge() * 1000);
            Map<String, Long> map = lastShownAt;
            Intrinsics.checkExpressionValueIsNotNull(key, ResourceStrings.decode(""));
            map.put(key, Long.valueOf(System.currentTimeMillis()));
            return key;
        }
        return ResourceStrings.decode("");
    }

    public final List<AdConfig> getAds() {
        return ads;
    }

    public final List<AdConfig> getBackupAds() {
        return backupAds;
    }

    public final String getLogTag() {
        return logTag;
    }

    static {
        String decode = ResourceStrings.decode("");
        logTag = decode;
        random = new Random();
        ads = new ArrayList<>();
        backupAds = new ArrayList<>();
        lastShownAt = new LinkedHashMap<>();
    }

    public static final class RetryCallback implements AdShowListener {
        public final AdConfig adConfig;
        public final String label;
        public final AdShowListener listener;
        public final List candidates;

        public RetryCallback(AdConfig adConfig, String str, AdShowListener adShowListener, List list) {
            this.adConfig = adConfig;
            this.label = str;
            this.listener = adShowListener;
            this.candidates = list;
        }

        @Override
        public boolean onValidate(AdEventHandler loadInfo) {
            Intrinsics.checkParameterIsNotNull(loadInfo, ResourceStrings.decode(""));
            ViewHelper.logVerbose(AdManager2.INSTANCE.getLogTag(), ResourceStrings.decode("") + this.adConfig.getAdTagName() + ResourceStrings.decode("") + this.label);
            return this.listener.onValidate(loadInfo);
        }

        @Override
        public void onError(int i, String str) {
            Intrinsics.checkParameterIsNotNull(str, ResourceStrings.decode(""));
            List arrayList = new ArrayList(this.candidates);
            arrayList.remove(this.adConfig);
            ViewHelper.logVerbose(AdManager2.INSTANCE.getLogTag(), ResourceStrings.decode("") + this.adConfig.getAdTagName() + ResourceStrings.decode("") + this.label);
            AdManager2.INSTANCE.loadAd(this.listener, arrayList, this.label);
        }
    }

    public static final class PreloadAction extends Lambda<Unit> implements Function0<Unit> {
        public static final PreloadAction INSTANCE = new PreloadAction();

        public PreloadAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            AdManager2 adManager2 = AdManager2.INSTANCE;
            AdConfig currentAd = adManager2.getCurrentAd();
            if (currentAd != null) {
                // Keep a loaded or loading ad for at least 30 seconds
                if (currentAd.isAdReady() || currentAd.isLoading()) {
                    if (System.currentTimeMillis() - AdManager2.lastLoadTime < 30000) {
                        return Unit.INSTANCE;
                    }
                }
            }
            AdConfig adConfig = AdManager2.pickAd$default(AdManager2.INSTANCE, ResourceStrings.decode(""), null, 2);
            if (adConfig != null) {
                AdManager2.currentAd = adConfig;
                AdManager2.lastLoadTime = System.currentTimeMillis();
                String pickAvailableKey = AdManager2.INSTANCE.pickAvailableKey(adConfig.getPlacementList());
                if (ViewHelper.isDebuggable(AdSettings.INSTANCE.getApplication())) {
                    if (Intrinsics.areEqual(adConfig.getAdTagName(), ResourceStrings.decode(""))) {
                        pickAvailableKey = ResourceStrings.decode("");
                    } else if (Intrinsics.areEqual(adConfig.getAdTagName(), ResourceStrings.decode("")) && !StringsKt.contains((CharSequence) pickAvailableKey, (CharSequence) ResourceStrings.decode(""), false)) {
                        pickAvailableKey = Intrinsics.stringPlus(ActivityPicker.pick(new String[]{ResourceStrings.decode(""), ResourceStrings.decode(""), ResourceStrings.decode("")}, kotlin.random.Random.Default), pickAvailableKey);
                    }
                }
                adConfig.loadInterstitial(pickAvailableKey, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
