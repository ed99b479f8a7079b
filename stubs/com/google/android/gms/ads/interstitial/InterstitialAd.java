// Stand-in for Google Mobile Ads (not served here): plain and offline, only what the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in full-screen ad: a load is answered on the main thread, offline, with a plain ad that
 * shows as a dialog naming its ad unit id.
 */
public class InterstitialAd {
    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // A loaded ad is always reported; the real load may call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Test ad: " + adUnitId).show();
    }
}
