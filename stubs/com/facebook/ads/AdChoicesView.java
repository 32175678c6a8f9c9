/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The ad's "AdChoices" mark. */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
