package ads.core;

import android.view.ViewGroup;

import app.config.AdEventHandler;
import ads.core.network.AdConfig;
import ads.core.network.impl.AdManager;
import ads.core.policy.AdPolicy;
import ads.core.task.TaskScheduler;

import com.app.base.util.random.ActivityPicker;

import com.control.center.touch.ads.ADSize;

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

    public final void showAd(String str, AdShowListener callback, long j) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(callback, StringDecoder.decode(""));
        AdConfig config;
        if (Intrinsics.areEqual(str, StringDecoder.decode(""))) {
            // Pick again while this network comes up and other networks remain
            while (true) {
                config = pickAd(str, ads);
                if (config == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (Intrinsics.areEqual(config.getName(), StringDecoder.decode(""))) {
                    if (ads.size() > 1) {
                        continue;
                    }
                    callback.onError(4, StringDecoder.decode(""));
                }
                break;
            }
        } else {
            config = pickAd(str, ads);
        }
        if (config == null) {
            callback.onError(0, StringDecoder.decode(""));
            return;
        }
        String unitId = AdSettings.INSTANCE.getConfig().findOverride(str, config.getName());
        if (unitId == null) {
            unitId = pickAvailableKey(config.getPlacements());
        }
        if (ViewHelper.isDebuggable(AdSettings.INSTANCE.getApplication())) {
            if (Intrinsics.areEqual(config.getName(), StringDecoder.decode(""))) {
                unitId = StringDecoder.decode("");
            } else if (Intrinsics.areEqual(config.getName(), StringDecoder.decode("")) && !StringsKt.contains((CharSequence) unitId, (CharSequence) StringDecoder.decode(""), false)) {
                unitId = Intrinsics.stringPlus(ActivityPicker.pick(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, kotlin.random.Random.Default), unitId);
            }
        }
        // Whether the preloaded ad may serve this placement
        boolean useCurrent;
        AdConfig current = currentAd;
        if (current != null) {
            boolean allowed = !Intrinsics.areEqual(str, StringDecoder.decode("")) ? true : !Intrinsics.areEqual(current.getName(), StringDecoder.decode(""));
            AdPolicy config2 = AdSettings.INSTANCE.getConfig();
            AdConfig adConfig = currentAd;
            if (adConfig == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (config2.weight(str, adConfig) > 0) {
                AdPolicy config3 = AdSettings.INSTANCE.getConfig();
                AdConfig adConfig2 = currentAd;
                if (adConfig2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                useCurrent = config3.findOverride(str, adConfig2.getName()) == null && allowed;
            } else {
                useCurrent = false;
            }
        } else {
            useCurrent = false;
        }
        if (j <= 0L) {
            AdConfig currentAd2;
            if (useCurrent && (currentAd2 = currentAd) != null && currentAd2.isLoaded()) {
                config = currentAd;
                if (config == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (!config.isLoaded()) {
                List<AdConfig> arrayList = new ArrayList<>();
                for (AdConfig candidate : ads) {
                    boolean eligible;
                    if (candidate.isLoaded()) {
                        AdPolicy config2 = AdSettings.INSTANCE.getConfig();
                        AdConfig adConfig = currentAd;
                        if (adConfig == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (config2.weight(str, adConfig) > 0) {
                            AdPolicy config3 = AdSettings.INSTANCE.getConfig();
                            AdConfig adConfig3 = currentAd;
                            if (adConfig3 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            eligible = config3.findOverride(str, adConfig3.getName()) == null;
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
                if (Intrinsics.areEqual(str, StringDecoder.decode(""))) {
                    arrayList2 = new ArrayList<>();
                    for (AdConfig obj2 : arrayList) {
                        if (!Intrinsics.areEqual(obj2.getName(), StringDecoder.decode(""))) {
                            arrayList2.add(obj2);
                        }
                    }
                } else {
                    arrayList2 = arrayList;
                }
                if (arrayList2.isEmpty()) {
                    callback.onError(-1, StringDecoder.decode(""));
                    return;
                }
                config = (AdConfig) CollectionsKt.first(arrayList2);
            }
        } else if (useCurrent) {
            AdConfig currentAd2 = currentAd;
            if (currentAd2 == null || !currentAd2.isLoaded()) {
                AdConfig currentAd3 = currentAd;
                if (currentAd3 == null || !currentAd3.isLoading()) {
                    config.show(str, unitId, callback);
                    return;
                }
            }
            config = currentAd;
            if (config == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        config.show(str, unitId, callback);
    }

    public final void showBannerAd(String placement, ADSize hs, ViewGroup container, AdShowListener callback) {
        Intrinsics.checkParameterIsNotNull(placement, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(hs, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(container, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(callback, StringDecoder.decode(""));
        AdConfig pickAd = pickAd(placement, ads);
        if (pickAd == null) {
            callback.onError(0, StringDecoder.decode(""));
            return;
        }
        String str;
        AdConfig currentAd2 = pickAd;
        String override = AdSettings.INSTANCE.getConfig().findOverride(placement, currentAd2.getName());
        if (override == null) {
            String pickAvailableKey;
            if (currentAd2 instanceof AdManager) {
                switch (hs) {
                    case BIG:
                        pickAvailableKey = this.pickAvailableKey(currentAd2.getDefaultPlacements());
                        break;
                    default:
                        pickAvailableKey = this.pickAvailableKey(((AdManager) currentAd2).excludedList);
                        break;
                }
                str = pickAvailableKey;
            } else {
                pickAvailableKey = this.pickAvailableKey(currentAd2.getDefaultPlacements());
                str = pickAvailableKey;
            }
        } else {
            str = override;
        }
        if (ViewHelper.isDebuggable(AdSettings.INSTANCE.getApplication())) {
            if (Intrinsics.areEqual(currentAd2.getName(), StringDecoder.decode(""))) {
                str = StringDecoder.decode("");
            } else if (Intrinsics.areEqual(currentAd2.getName(), StringDecoder.decode("")) && !StringsKt.contains((CharSequence) str, (CharSequence) StringDecoder.decode(""), false)) {
                str = Intrinsics.stringPlus(ActivityPicker.pick(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, kotlin.random.Random.Default), str);
            }
        }
        currentAd2.show(placement, str, hs, container, callback);
    }

    public final void loadAd(AdShowListener adShowListener, List<AdConfig> list, String str) {
        Intrinsics.checkParameterIsNotNull(adShowListener, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(list, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        AdConfig adConfig = null;
        List<AdConfig> arrayList = new ArrayList<>();
        for (AdConfig item : list) {
            if (item.isLoaded()) {
                arrayList.add(item);
            }
        }
        if (!arrayList.isEmpty()) {
            // Prefer a loaded ad whose placements are all known to the first entry of the same name
            List<AdConfig> arrayList2 = new ArrayList<>();
            for (AdConfig adConfig2 : arrayList) {
                String name = adConfig2.getName();
                List<AdConfig> sameName = new ArrayList<>();
                for (AdConfig next : list) {
                    if (Intrinsics.areEqual(next.getName(), name)) {
                        sameName.add(next);
                    }
                }
                AdConfig first = (AdConfig) CollectionsKt.firstOrNull(sameName);
                boolean matches;
                if (first != null) {
                    List<String> missing = new ArrayList<>();
                    for (String keyWithoutPostfix : adConfig2.getPlacements()) {
                        if (!first.getPlacements().contains(keyWithoutPostfix)) {
                            missing.add(keyWithoutPostfix);
                        }
                    }
                    matches = missing.isEmpty() && first.isAvailable(StringDecoder.decode(""));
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
            adConfig = pickAd(StringDecoder.decode(""), list);
        }
        if (adConfig == null) {
            adShowListener.onError(0, StringDecoder.decode(""));
            return;
        }
        AdConfig adConfig3 = adConfig;
        String label = str + StringDecoder.decode("") + adConfig3.getName();
        String pickAvailableKey = pickAvailableKey(adConfig3.getPlacements());
        if (ViewHelper.isDebuggable(AdSettings.INSTANCE.getApplication())) {
            if (Intrinsics.areEqual(adConfig3.getName(), StringDecoder.decode(""))) {
                pickAvailableKey = StringDecoder.decode("");
            } else if (Intrinsics.areEqual(adConfig3.getName(), StringDecoder.decode("")) && !StringsKt.contains((CharSequence) pickAvailableKey, (CharSequence) StringDecoder.decode(""), false)) {
                pickAvailableKey = Intrinsics.stringPlus(ActivityPicker.pick(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, kotlin.random.Random.Default), pickAvailableKey);
            }
        }
        adConfig3.show(StringDecoder.decode(""), pickAvailableKey, new RetryCallback(adConfig3, label, adShowListener, list));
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
            index += AdSettings.INSTANCE.getConfig().weight(placement, weight);
        }
        if (index <= 0) {
            return null;
        }
        index = random.nextInt(index);
        int i = 0;
        int sum = 0;
        AdConfig adConfig = null;
        for (; i < ads.size(); i++) {
            sum += AdSettings.INSTANCE.getConfig().weight(placement, ads.get(i));
            if (sum > index) {
                break;
            }
        }
        if (i < ads.size()) {
            adConfig = ads.get(i);
            if (adConfig.isAvailable(placement)) {
                ViewHelper.logVerbose(logTag, placement + StringDecoder.decode("") + adConfig.getName());
            } else {
                ViewHelper.logInfo(logTag, placement + StringDecoder.decode("") + adConfig.getName() + StringDecoder.decode(""));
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
            String str2;
            Long lastShown;
            do {
                str2 = (String) CollectionsKt.random(arrayList, kotlin.random.Random.Default);
                arrayList.remove(str2);
                if (arrayList.isEmpty()) {
                    break;
                }
                lastShown = lastShownAt.get(str2);
            } while ((lastShown != null ? lastShown.longValue() : 0L) > System.currentTimeMillis() - AdSettings.INSTANCE.getConfig().getCacheSeconds() * 1000);
            Map<String, Long> map = lastShownAt;
            Intrinsics.checkExpressionValueIsNotNull(str2, StringDecoder.decode(""));
            map.put(str2, Long.valueOf(System.currentTimeMillis()));
            return str2;
        }
        return StringDecoder.decode("");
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
        String decode = StringDecoder.decode("");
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
            Intrinsics.checkParameterIsNotNull(loadInfo, StringDecoder.decode(""));
            ViewHelper.logVerbose(AdManager2.INSTANCE.getLogTag(), StringDecoder.decode("") + this.adConfig.getName() + StringDecoder.decode("") + this.label);
            return this.listener.onValidate(loadInfo);
        }

        @Override
        public void onError(int i, String str) {
            Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
            List arrayList = new ArrayList(this.candidates);
            arrayList.remove(this.adConfig);
            ViewHelper.logVerbose(AdManager2.INSTANCE.getLogTag(), StringDecoder.decode("") + this.adConfig.getName() + StringDecoder.decode("") + this.label);
            AdManager2.INSTANCE.loadAd(this.listener, arrayList, this.label);
        }
    }

    public static final class PreloadAction extends Lambda implements Function0<Unit> {
        public static final PreloadAction INSTANCE = new PreloadAction();

        public PreloadAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            AdManager2 adManager2 = AdManager2.INSTANCE;
            AdConfig currentAd = adManager2.getCurrentAd();
            if (currentAd != null) {
                AdConfig currentAd2 = adManager2.getCurrentAd();
                if (currentAd2 != null) {
                    // Keep a loaded or loading ad for at least 30 seconds
                    if (currentAd2.isLoaded() || (adManager2.getCurrentAd() != null ? adManager2.getCurrentAd().isLoading() : false)) {
                        if (System.currentTimeMillis() - AdManager2.lastLoadTime < 30000) {
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            AdConfig adConfig = AdManager2.pickAd$default(AdManager2.INSTANCE, StringDecoder.decode(""), null, 2);
            if (adConfig != null) {
                AdManager2.currentAd = adConfig;
                AdManager2.lastLoadTime = System.currentTimeMillis();
                String pickAvailableKey = AdManager2.INSTANCE.pickAvailableKey(adConfig.getPlacements());
                if (ViewHelper.isDebuggable(AdSettings.INSTANCE.getApplication())) {
                    if (Intrinsics.areEqual(adConfig.getName(), StringDecoder.decode(""))) {
                        pickAvailableKey = StringDecoder.decode("");
                    } else if (Intrinsics.areEqual(adConfig.getName(), StringDecoder.decode("")) && !StringsKt.contains((CharSequence) pickAvailableKey, (CharSequence) StringDecoder.decode(""), false)) {
                        pickAvailableKey = Intrinsics.stringPlus(ActivityPicker.pick(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, kotlin.random.Random.Default), pickAvailableKey);
                    }
                }
                adConfig.load(pickAvailableKey, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
