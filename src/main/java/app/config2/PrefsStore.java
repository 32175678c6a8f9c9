package app.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import ads.core.ResourceStrings;
import ads.core.ViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

// String store whose keys carry the current date as suffix; keys of other days are dropped.
public final class PrefsStore {
    public static final String sessionKey;
    public static final PrefsStore INSTANCE = new PrefsStore();
    public static SharedPreferences prefs;

    static {
        sessionKey = ViewHelper.formatDate(System.currentTimeMillis());
    }

    public final String sessionSuffix() {
        return ViewHelper.formatDate(System.currentTimeMillis());
    }

    public final String getString(String str, String str2) {
        if (!sessionKey.equals(sessionSuffix())) {
            clearStale();
        }
        SharedPreferences sharedPreferences = prefs;
        String string = sharedPreferences.getString(str + "" + sessionSuffix(), str2);
        if (string != null) {
            return string;
        }
        throw new NullPointerException();
    }

    public final void putString2(String str, String str2) {
        if (!sessionKey.equals(sessionSuffix())) {
            clearStale();
        }
        SharedPreferences sharedPreferences = prefs;
        sharedPreferences.edit().putString(str + "" + sessionSuffix(), str2).apply();
    }

    public final void init(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ResourceStrings.resolve(""), Context.MODE_PRIVATE);
        prefs = sharedPreferences;
        clearStale();
    }

    // Removes every key that does not end with today's suffix.
    public final void clearStale() {
        SharedPreferences sharedPreferences = prefs;
        Editor edit = sharedPreferences.edit();
        SharedPreferences sharedPreferences2 = prefs;
        Map all = sharedPreferences2.getAll();
        Collection arrayList = new ArrayList(all.size());
        Iterator it = all.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Entry entry = (Entry) it.next();
            String str = (String) entry.getKey();
            arrayList.add(str);
        }
        Iterator it2 = ((List) arrayList).iterator();
        while (it2.hasNext()) {
            String str2 = (String) it2.next();
            if (!str2.endsWith(sessionSuffix())) {
                ViewHelper.logInfo(ResourceStrings.resolve(""), ResourceStrings.resolve("") + str2);
                edit.remove(str2);
            }
        }
        edit.apply();
    }
}
