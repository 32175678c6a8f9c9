package app.common.base.util;

import android.text.TextUtils;

/**
 * Tells which ROM the phone runs from what the system reports about itself: "sys_miui" where MIUI
 * sets its version property, "sys_other" elsewhere. Each instance reads the system anew.
 */
public final class RomUtil {
    public static final String ROM_MIUI = "sys_miui";
    public static final String ROM_OTHER = "sys_other";
    public static final String MIUI_VERSION_PROPERTY = "ro.miui.ui.version.name";

    public final String romName;

    private RomUtil() {
        romName = TextUtils.isEmpty(systemProperty(MIUI_VERSION_PROPERTY)) ? ROM_OTHER : ROM_MIUI;
    }

    public static RomUtil getInstance() {
        return new RomUtil();
    }

    /** android.os.SystemProperties is hidden from apps, so it is read by reflection. */
    public static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
