/* Stand-in for Flurry's remote config (its console is not rebuilt here): only the members the app calls. */
package com.flurry.android;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Remote config values from a local JSON object file, the console's stand-in, named by the system
 * property "flurry.config". The file is read on each call, so a change shows at once. With no
 * file, or no such key, each getter answers its default.
 */
public final class FlurryConfig {
    public static final String FILE_PROPERTY = "flurry.config";
    private static final FlurryConfig INSTANCE = new FlurryConfig();

    private FlurryConfig() {
    }

    public static FlurryConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        JSONObject values = values();
        return values.has(key) ? values.optString(key, defaultValue) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return values().optInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return values().optBoolean(key, defaultValue);
    }

    private static JSONObject values() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || !Files.isRegularFile(Paths.get(path))) return new JSONObject();
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Remote config file " + path + " is not a JSON object", e);
        }
    }
}
