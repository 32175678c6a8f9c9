/*
 * Holds the three callbacks as public fields that subclasses read directly and invoke from the ad
 * network's own listener. show() is left to each subclass. There is no getter for the dismiss
 * callback, so a subclass reads dismissListener itself.
 */
package ads.facebook.adapter;

import app.config.AdEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The click, impression and dismiss listeners that every loaded ad handed to a screen keeps. */
public abstract class AdEventListeners implements AdEventHandler {
    /**
     * Any of these may be null; callers check before invoking, as FacebookInterstitialController
     * does.
     */
    public Function0<Unit> clickListener;
    public Function0<Unit> impressionListener;
    public Function0<Unit> dismissListener;

    @Override
    public void setClickListener(Function0<Unit> listener) {
        clickListener = listener;
    }

    @Override
    public Function0<Unit> getClickListener() {
        return clickListener;
    }

    @Override
    public void setImpressionListener(Function0<Unit> listener) {
        impressionListener = listener;
    }

    @Override
    public Function0<Unit> getImpressionListener() {
        return impressionListener;
    }

    @Override
    public void setDismissListener(Function0<Unit> listener) {
        dismissListener = listener;
    }
}
