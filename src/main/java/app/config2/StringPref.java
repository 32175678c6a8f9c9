/*
 * Serves a string from Flurry remote config, keyed by the property name, with the held value as
 * the default; setValue changes only that default. A null config result or any thrown error yields
 * the held value, so the result is null only when the held value is null.
 */
package app.config2;

import com.flurry.android.FlurryConfig;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

// Delegate reading a string from Flurry remote config, falling back to the stored value.
public final class StringPref implements ReadWriteProperty<Object, String> {

    public String value;

    public StringPref(String defaultValue) {
        this.value = defaultValue;
    }

    @Override
    public void setValue(Object obj, KProperty<?> property, String value) {
        this.value = value;
    }

    @Override
    public String getValue(Object thisRef, KProperty<?> property) {
        String defaultValue = this.value;
        try {
            String string = FlurryConfig.getInstance().getString(property.getName(), defaultValue);
            if (string != null) {
                return string;
            }
        } catch (Throwable ignored) {

        }
        return defaultValue;
    }
}
