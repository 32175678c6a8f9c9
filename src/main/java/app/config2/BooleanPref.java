package app.config2;

import com.flurry.android.FlurryConfig;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

// Delegate reading a boolean from Flurry remote config, falling back to the stored value.
public final class BooleanPref implements ReadWriteProperty<Object, Boolean> {
    public boolean value;

    public BooleanPref(boolean value) {
        this.value = value;
    }

    public void setValue(Object thisRef, KProperty<?> property, boolean value) {
        this.value = value;
    }

    // Boxed form required by ReadWriteProperty.
    @Override
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        setValue(thisRef, property, value.booleanValue());
    }

    @Override
    public Boolean getValue(Object thisRef, KProperty<?> property) {
        boolean defaultValue = value;
        try {
            return FlurryConfig.getInstance().getBoolean(property.getName(), defaultValue);
        } catch (Throwable ignored) {

        }
        return defaultValue;
    }
}
