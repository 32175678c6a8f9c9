package com.applib.ratedialog;

import android.content.Context;

/** Five whole stars for the rating dialog. */
public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context) {
        super(context);
        setNumStars(5);
        setStepSize(1f);
    }
}
