/*
 * One listener is built per loadNativeAd call and keeps the size, the AdManager, the target
 * container and the callback in final fields set by the constructor. For each loaded ad,
 * onNativeAdLoaded wraps this listener in a new NativeAdBinder and calls bindAdView with the ad.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives one loaded native ad and hands it to NativeAdBinder, which gives it to the callback and
 * shows it in adContainer.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager.AdSize adSize;
    public final AdManager adManager;
    public final ViewGroup adContainer;
    public final Function1<? super NativeAd, Unit> callback;

    public NativeAdLoadedListener(AdManager.AdSize adSize, AdManager adManager, ViewGroup adContainer,
                                  Function1<? super NativeAd, Unit> callback) {
        this.adSize = adSize;
        this.adManager = adManager;
        this.adContainer = adContainer;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        new NativeAdBinder(this).bindAdView(nativeAd);
    }
}
