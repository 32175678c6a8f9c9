/*
 * Builds its own content, a single RatingBar in a FrameLayout. A rating the person gives goes to
 * rateListener, which also dismisses the dialog.
 */
package app.rate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.common.base.listener.RateActionListener;

import com.applib.ratedialog.RatingBar;

/** Asks for a star rating; the rating the person gives goes to rateListener. */
public class RateDialog extends Dialog {
    public RateActionListener rateListener;
    public RatingBar ratingBar;

    public RateDialog(Context context, int themeResId) {
        super(context, themeResId);
        ratingBar = new RatingBar(context);
        // fromUser filters out ratings set in code. With no rateListener set, a touch changes the
        // stars but leaves the dialog open.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser && rateListener != null) rateListener.onRate(this, rating);
        });
        FrameLayout content = new FrameLayout(context);
        content.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }
}
