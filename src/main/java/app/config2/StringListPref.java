/*
 * Serves a string list that Flurry remote config holds as JSON, keyed by the property name and
 * parsed by Gson through StringListTypeToken. The held list is the fallback: getValue returns it
 * when the key is absent, when parsing throws or when parsing yields null.
 */
package app.config2;

import com.flurry.android.FlurryConfig;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

// Delegate reading a JSON string list from Flurry remote config.
public final class StringListPref implements ReadWriteProperty<Object, ArrayList<String>> {

    public ArrayList<String> list;

    public StringListPref(ArrayList<String> arrayList, int i) {
        // Bit 0 of the mask selects the default empty list.
        if ((i & 1) != 0) {
            arrayList = new ArrayList<>();
        }
        this.list = arrayList;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<String> getValue(Object thisRef, KProperty<?> property) {
        ArrayList<String> arrayList = this.list;
        try {
            String json = FlurryConfig.getInstance().getString(property.getName(), null);
            if (json == null) {
                return arrayList;
            }
            Object parsed = new Gson().fromJson(json, new StringListTypeToken().getType());
            if (parsed == null) {
                return arrayList;
            }
            arrayList = (ArrayList<String>) parsed;
        } catch (Throwable ignored) {
            return arrayList;
        }
        try {
            // On success the held list's contents are replaced in place, so the last parsed list
            // becomes the next fallback. Errors here, such as a null held list, are swallowed and
            // the parsed list is still returned.
            this.list.clear();
            this.list.addAll(arrayList);
        } catch (Throwable ignored) {
        }
        return arrayList;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, ArrayList<String> value) {
        this.list = value;
    }
}
