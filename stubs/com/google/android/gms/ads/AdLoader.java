// Stand-in for Google Mobile Ads (not served here): plain and offline, only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in native ad loader: each request is answered on the main thread, offline, with a plain
 * native ad built from the ad unit id.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // This always succeeds with a fixed ad and ignores the request; the real loader fetches
        // over the network and may report a failure instead.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNativeAdLoaded(new NativeAd("Test ad", "Ad unit " + adUnitId, "Open")));
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
