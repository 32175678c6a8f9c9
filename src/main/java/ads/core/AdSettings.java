package ads.core;

import android.app.Application;

import app.config2.AdPolicy;

/**
 * Holds the application and the ad policy for the ad layer; the app's start sets both.
 */
public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();

    private Application application;
    private AdPolicy config;

    private AdSettings() {
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public AdPolicy getConfig() {
        return config;
    }

    public void setConfig(AdPolicy config) {
        this.config = config;
    }
}
