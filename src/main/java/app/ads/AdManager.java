/*
 * One AdManager holds the context and AppPreferences that every load uses. loadNativeAd builds an
 * AdLoader for the native ad unit read from resources and hands results to a
 * NativeAdLoadedListener carrying the size, container and callback. loadBannerAd prepares a given
 * view. maybeLoadInterstitialAd keeps a call counter in shared preferences to space out
 * interstitials.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.dalratra.cpuz.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import app.preferences.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the app's ads: native ads into list rows and home, banners into the detail screens, and an
 * occasional interstitial.
 */
public final class AdManager {
    public final Context context;
    private final AppPreferences preferences;

    /** Which native ad layout is used: ad_unified_small or ad_unified_large. */
    public enum AdSize { Small, Large }

    public AdManager(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * When the ad arrives, the callback gets it first, then it is shown in the container with the
     * layout for adSize (NativeAdLoadedListener).
     */
    public void loadNativeAd(AdSize adSize, FrameLayout adContainer, Function1<? super NativeAd, Unit> callback) {
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.native_id))
                .forNativeAd(new NativeAdLoadedListener(adSize, this, adContainer, callback))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void loadBannerAd(AdView adView) {
        // The size is set before loadAd because an AdView needs one before its first load.
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Counts the calls in the preferences and shows an interstitial on every frequency-th one
     * ("2": every second camera switch).
     */
    public void maybeLoadInterstitialAd(Activity activity, String frequency) {
        SharedPreferences sharedPreferences = preferences.getSharedPreferences();
        // Example with frequency "3": the first two calls store 1 and 2 and return, and the third
        // reaches 3, stores 0 and loads an ad. frequency must parse as an int, or parseInt throws;
        // with "1" or less, every call loads.
        int count = sharedPreferences.getInt("interstitial_count", 0) + 1;
        if (count < Integer.parseInt(frequency)) {
            sharedPreferences.edit().putInt("interstitial_count", count).apply();
            return;
        }
        // The counter resets before the request, so it starts over even if the ad then fails to
        // load.
        sharedPreferences.edit().putInt("interstitial_count", 0).apply();
        InterstitialAd.load(activity, context.getString(R.string.interstitial_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The ad is shown as soon as it loads. Only onAdLoaded is overridden, so a
                        // failed load shows nothing.
                        interstitialAd.show(activity);
                    }
                });
    }
}
