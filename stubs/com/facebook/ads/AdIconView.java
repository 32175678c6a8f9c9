/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Where the ad's icon goes; the stand-in shows the layout's placeholder. */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
