package lib.common.android.app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import kotlin.random.Random;

/**
 * Small helpers of the screens, windows and ads: the bar's stored settings (one preference file,
 * written by the settings screen and read by the bar), the overlay permission, the system settings
 * page and a random pick.
 */
public final class ActivityPicker {
    public static final String PREFS_NAME = "bar_settings";

    private ActivityPicker() {
    }

    public static int getParam(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void setParam(Context context, String key, int value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return checkLegacyOverlayPermission(context);
    }

    /** Below M the overlay permission is an app op. */
    public static boolean checkLegacyOverlayPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow("android:system_alert_window", context.getApplicationInfo().uid,
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String pick(String[] items, Random random) {
        return items[random.nextInt(items.length)];
    }
}
