package app.config2;

import com.flurry.android.FlurryConfig;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

// Delegate reading an int from Flurry remote config, falling back to the stored value.
public final class IntPref implements ReadWriteProperty<Object, Integer> {
    public int value;

    public IntPref(int value) {
        this.value = value;
    }

    @Override
    public Integer getValue(Object thisRef, KProperty<?> property) {
        int defaultValue = this.value;
        try {
            return FlurryConfig.getInstance().getInt(property.getName(), defaultValue);
        } catch (Throwable ignored) {

        }
        return defaultValue;
    }

    public void setValue(Object thisRef, KProperty<?> property, int value) {
        this.value = value;
    }

    // Boxed form required by ReadWriteProperty.
    @Override
    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        setValue(thisRef, property, value.intValue());
    }
}
