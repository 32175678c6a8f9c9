package app.ads.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.core.AdShowListener;

import com.control.center.touch.veugr.ADSize;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

/**
 * One ad network as the mediation (AdManager2) and the policy (AdPolicy) see it: it loads and
 * shows interstitials and native ads, and keeps its unit keys, weight and show limits.
 */
public interface AdConfig {
    void loadInterstitial(String placementId, int attempt);

    void showInterstitial(String placementId, String adUnitId, AdShowListener listener);

    void loadNativeAd(String placementId, String adUnitId, ADSize size, ViewGroup parent, AdShowListener listener);

    boolean canShow(String placementId);

    boolean isAdReady();

    boolean isLoading();

    /** The network's name; the policy's per-network keys end with it. */
    String getAdTagName();

    /** Unit keys for interstitials. */
    ArrayList<String> getPlacementList();

    /** Unit keys for big native ads. */
    ArrayList<String> getPendingList();

    /** Own per-day show limit, -1 for none; the policy may override it. */
    int getRemoteLimit();

    void setRemoteLimit(int limit);

    /** Own weight in the mediation's pick; the policy may override it. */
    int getDisplayCount();

    void setDisplayCount(int count);

    void setLocalLimit(int limit);

    View renderNativeView(Context context, NativeAd nativeAd);
}
