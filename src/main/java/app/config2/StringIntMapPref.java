/*
 * Serves a string-to-int map that Flurry remote config holds as JSON, keyed by the property name
 * and parsed by Gson through StringIntMapTypeToken. The held map is the fallback: getValue returns
 * it when the key is absent, when parsing throws or when parsing yields null.
 */
package app.config2;

import com.flurry.android.FlurryConfig;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

// Delegate reading a JSON string-to-int map from Flurry remote config.
public final class StringIntMapPref implements ReadWriteProperty<Object, HashMap<String, Integer>> {
    public HashMap<String, Integer> map;

    public StringIntMapPref(HashMap<String, Integer> hashMap, int i) {
        // Bit 0 of the mask selects the default empty map.
        if ((i & 1) != 0)
            hashMap = new HashMap<>();
        this.map = hashMap;
    }

    @Override
    @SuppressWarnings("unchecked")
    public HashMap<String, Integer> getValue(Object thisRef, KProperty<?> property) {
        HashMap<String, Integer> hashMap = this.map;
        try {
            String json = FlurryConfig.getInstance().getString(property.getName(), null);
            if (json == null) {
                return hashMap;
            }
            Type type = new StringIntMapTypeToken().getType();
            Object parsed = new Gson().fromJson(json, type);
            if (parsed == null) {
                return hashMap;
            }
            hashMap = (HashMap<String, Integer>) parsed;
        } catch (Throwable ignored) {
            return hashMap;
        }
        // On success the held map's contents are replaced in place, so the last parsed value
        // becomes the next fallback. If the held map is null or can't be changed, the error is
        // swallowed and the parsed map is still returned.
        try {
            this.map.clear();
            this.map.putAll(hashMap);
        } catch (Throwable ignored) {
        }
        return hashMap;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, HashMap<String, Integer> value) {
        this.map = value;
    }
}
