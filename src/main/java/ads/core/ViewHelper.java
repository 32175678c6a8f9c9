package ads.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.core.DebugFlags;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging for the ad layer, written only while debugEnabled is on, and small helpers it shares.
 */
public final class ViewHelper {
    public static boolean debugEnabled = DebugFlags.DEBUG;

    private ViewHelper() {
    }

    public static void logVerbose(String tag, String message) {
        if (debugEnabled) Log.v(tag, message);
    }

    public static void logDebug(String tag, String message) {
        if (debugEnabled) Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        if (debugEnabled) Log.i(tag, message);
    }

    public static void logWarning(String tag, String message) {
        if (debugEnabled) Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        if (debugEnabled) Log.e(tag, message);
    }

    public static void logException(String tag, Throwable throwable) {
        if (debugEnabled) Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    /** The day of the given time, as yyyyMMdd; PrefsStore's per-day keys end with it. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
