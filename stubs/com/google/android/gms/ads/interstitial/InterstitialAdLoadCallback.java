// Stand-in for Google Mobile Ads (not served here): plain and offline, only what the app calls.
package com.google.android.gms.ads.interstitial;

/** Stand-in: told when an interstitial has loaded. */
public abstract class InterstitialAdLoadCallback {
    /**
     * Has no onAdFailedToLoad, unlike the real callback.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
