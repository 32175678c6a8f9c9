package app.analytics;

import ads.core.ResourceStrings;
import ads.core.ViewHelper;

import com.flurry.android.FlurryAgent;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FlurryLogger {

    public static final FlurryLogger INSTANCE = new FlurryLogger();

    public final void logEvent(String adType, String event, String label) {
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
            ViewHelper.logError(ResourceStrings.resolve(""), new StringBuilder().append(adType).append(ResourceStrings.resolve("")).append(event).append(ResourceStrings.resolve("")).append(label).toString());
            FacebookLogger.INSTANCE.logCategorizedEvent(adType, event, label);
            ResourceStrings.resolve("");
            ResourceStrings.resolve("");
            ResourceStrings.resolve("");
            Map params = new LinkedHashMap();
            String resolve = ResourceStrings.resolve("");
            String resolve2 = ResourceStrings.resolve("");
            if (Intrinsics.areEqual(adType, ResourceStrings.resolve(""))) {
                resolve2 = ResourceStrings.resolve("");
            }
            params.put(resolve, event);
            if (Intrinsics.areEqual(event, ResourceStrings.resolve(""))) {
                params.put(ResourceStrings.resolve(""), label);
            }
            FlurryAgent.logEvent(resolve2, params);
            return;
        }
        Intrinsics.throwJavaNpe(str3);
        throw null;
    }

    public final void logCategoryEvent(String adType, String category, String event, String label) {
        String str = ResourceStrings.resolve("");
        if (adType == null) {
            Intrinsics.throwJavaNpe(str);
            throw null;
        }
        String str2 = ResourceStrings.resolve("");
        if (category == null) {
            Intrinsics.throwJavaNpe(str2);
            throw null;
        }
        String str3 = ResourceStrings.resolve("");
        if (event == null) {
            Intrinsics.throwJavaNpe(str3);
            throw null;
        }
        String str4 = ResourceStrings.resolve("");
        if (label != null) {
            ViewHelper.logVerbose(ResourceStrings.resolve(""), adType + ' ' + category + ResourceStrings.resolve("") + event + ResourceStrings.resolve("") + label);
            FacebookLogger.INSTANCE.logEventWithParam(category, event, label);
            ResourceStrings.resolve("");
            ResourceStrings.resolve("");
            ResourceStrings.resolve("");
            Map params = new LinkedHashMap();
            params.put(ResourceStrings.resolve(""), event);
            if (Intrinsics.areEqual(event, ResourceStrings.resolve(""))) {
                params.put(ResourceStrings.resolve(""), label);
            }
            FlurryAgent.logEvent(category, params);
            return;
        }
        Intrinsics.throwJavaNpe(str4);
        throw null;
    }
}
