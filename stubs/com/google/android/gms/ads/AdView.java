// Stand-in for Google Mobile Ads (not served here): plain and offline, only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in banner: loadAd answers at once, offline, with a plain text ad naming the ad unit id.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        // Text is shown at once, with no network load and without the real banner's check that the
        // size and ad unit id are set.
        TextView ad = new TextView(getContext());
        ad.setText("Test ad: " + adUnitId);
        removeAllViews();
        addView(ad);
    }

    /** Drops the shown ad; the banner is not used again. */
    public void destroy() {
        removeAllViews();
    }
}
