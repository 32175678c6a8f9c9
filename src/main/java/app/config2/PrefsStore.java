/*
 * Wraps one SharedPreferences file as a string store scoped to the day: every read and write
 * appends the formatted current date to the key, and keys from other days are removed. init must
 * run first, because prefs stays null until then and any other call would throw
 * NullPointerException.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import ads.core.ResourceStrings;
import ads.core.ViewHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

// String store whose keys carry the current date as suffix; keys of other days are dropped.
public final class PrefsStore {
    /**
     * Date taken when the class loads and never updated. Once the day changes, getString and
     * putString therefore run clearStale on every call.
     */
    public static final String sessionKey;
    public static final PrefsStore INSTANCE = new PrefsStore();
    public static SharedPreferences prefs;

    static {
        sessionKey = ViewHelper.formatDate(System.currentTimeMillis());
    }

    public final String sessionSuffix() {
        return ViewHelper.formatDate(System.currentTimeMillis());
    }

    public final String getString(String key, String defaultValue) {
        if (!sessionKey.equals(sessionSuffix())) {
            clearStale();
        }
        String string = prefs.getString(key + "" + sessionSuffix(), defaultValue);
        if (string != null) {
            return string;
        }
        // Reached only when both the stored value and defaultValue are null.
        throw new NullPointerException();
    }

    public final void putString(String key, String value) {
        if (!sessionKey.equals(sessionSuffix())) {
            clearStale();
        }
        prefs.edit().putString(key + "" + sessionSuffix(), value).apply();
    }

    public final void init(Context context) {
        prefs = context.getSharedPreferences(ResourceStrings.resolve(""), Context.MODE_PRIVATE);
        clearStale();
    }

    // Removes every key that does not end with today's suffix.
    public final void clearStale() {
        Editor edit = prefs.edit();
        Map<String, ?> all = prefs.getAll();
        List<String> keys = new ArrayList<>(all.size());
        Iterator<? extends Entry<String, ?>> it = all.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, ?> entry = it.next();
            keys.add(entry.getKey());
        }
        Iterator<String> it2 = keys.iterator();
        while (it2.hasNext()) {
            String key = it2.next();
            // The suffix is taken when each key is checked, so a key written on an earlier day
            // ends with another date and is removed.
            if (!key.endsWith(sessionSuffix())) {
                ViewHelper.logInfo(ResourceStrings.resolve(""), ResourceStrings.resolve("") + key);
                edit.remove(key);
            }
        }
        edit.apply();
    }
}
