package app.common.base.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Acts on a rating of this app: four stars or more open the app's store page, where the person
 * can rate it there too; any rating closes the dialog.
 */
public class RateActionListener {
    public static final float GOOD_RATING = 4f;

    public final Activity activity;

    public RateActionListener(Activity activity) {
        this.activity = activity;
    }

    public void onRate(Dialog dialog, float rating) {
        dialog.dismiss();
        if (rating < GOOD_RATING) return;
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app: its web page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
