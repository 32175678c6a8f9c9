package app.analytics;

import android.os.Bundle;

import ads.core.ResourceStrings;
import ads.core.ViewHelper;

import com.facebook.appevents.AppEventsLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FacebookLogger {
    public static final KProperty[] properties;
    public static final FacebookLogger INSTANCE;
    public static final Lazy loggerLazy;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl loggerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FacebookLogger.class), ResourceStrings.resolve(""), ResourceStrings.resolve(""));
        Reflection.property1(loggerProperty);
        delegatedProperties[0] = loggerProperty;
        INSTANCE = new FacebookLogger();
        properties = delegatedProperties;
        FacebookLoggerFactory factory = FacebookLoggerFactory.INSTANCE;
        loggerLazy = LazyKt.lazy(factory);
    }

    public final void logSimpleEvent(String name) {
        String str = ResourceStrings.resolve("");
        if (name != null) {
            AppEventsLogger logger = getLogger();
            logger.logEvent(name);
            return;
        }
        Intrinsics.throwJavaNpe(str);
        throw null;
    }

    public final void logEventWithParam(String event, String category, String label) {
        String str = ResourceStrings.resolve("");
        if (event == null) {
            Intrinsics.throwJavaNpe(str);
            throw null;
        }
        String str2 = ResourceStrings.resolve("");
        if (category == null) {
            Intrinsics.throwJavaNpe(str2);
            throw null;
        }
        String str3 = ResourceStrings.resolve("");
        if (label != null) {
            Bundle bundle = new Bundle();
            bundle.putString(ResourceStrings.resolve(""), category);
            if (Intrinsics.areEqual(category, ResourceStrings.resolve(""))) {
                bundle.putString(ResourceStrings.resolve(""), label);
            }
            AppEventsLogger logger = getLogger();
            logger.logEvent(event, bundle);
            return;
        }
        Intrinsics.throwJavaNpe(str3);
        throw null;
    }

    public final void logEventWithValue(String event, String value) {
        String str = ResourceStrings.resolve("");
        if (event == null) {
            Intrinsics.throwJavaNpe(str);
            throw null;
        }
        String str2 = ResourceStrings.resolve("");
        if (value != null) {
            Bundle bundle = new Bundle();
            bundle.putString(ResourceStrings.resolve(""), value);
            AppEventsLogger logger = getLogger();
            logger.logEvent(event, bundle);
            return;
        }
        Intrinsics.throwJavaNpe(str2);
        throw null;
    }

    public final void logCategorizedEvent(String adType, String event, String label) {
        String str = ResourceStrings.resolve("");
        if (adType == null) {
            Intrinsics.throwJavaNpe(str);
            throw null;
        }
        String str2 = ResourceStrings.resolve("");
        if (event == null) {
            Intrinsics.throwJavaNpe(str2);
            throw null;
        }
        String str3 = ResourceStrings.resolve("");
        if (label != null) {
            Bundle bundle = new Bundle();
            String resolve = ResourceStrings.resolve("");
            if (Intrinsics.areEqual(adType, ResourceStrings.resolve(""))) {
                resolve = ResourceStrings.resolve("");
            }
            bundle.putString(ResourceStrings.resolve(""), event);
            if (Intrinsics.areEqual(event, ResourceStrings.resolve(""))) {
                bundle.putString(ResourceStrings.resolve(""), label);
            }
            AppEventsLogger logger = getLogger();
            logger.logEvent(resolve, bundle);
            return;
        }
        Intrinsics.throwJavaNpe(str3);
        throw null;
    }

    public final AppEventsLogger getLogger() {
        return (AppEventsLogger) loggerLazy.getValue();
    }

    public final void logSessionTime() {
        Bundle bundle = new Bundle();
        bundle.putString(ResourceStrings.resolve(""), ViewHelper.formatDate(System.currentTimeMillis()));
        AppEventsLogger logger = getLogger();
        logger.logEvent(ResourceStrings.resolve(""), bundle);
    }
}
