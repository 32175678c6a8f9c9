package app.analytics;

import ads.core.AdSettings;

import com.facebook.appevents.AppEventsLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FacebookLoggerFactory extends Lambda implements Function0 {
    public static final FacebookLoggerFactory INSTANCE = new FacebookLoggerFactory();

    @Override
    public Object invoke() {
        return AppEventsLogger.newLogger(AdSettings.INSTANCE.getApplication());
    }

    public FacebookLoggerFactory() {
        super(0);
    }
}
