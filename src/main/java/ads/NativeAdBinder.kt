/*
 * Turns a loaded native ad into a filled NativeAdView and shows it inside the holder's container.
 * The holder first gets the ad through its callback. Its size then picks one of two layouts. Each
 * asset view is registered with the ad view and then filled or hidden, and the ad is attached with
 * setNativeAd. Last, the container's old children are replaced by the new view.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ads.AdManager
import app.ads.NativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalratra.cpuz.R

class NativeAdBinder(val adHolder: NativeAd.OnNativeAdLoadedListener) {

    fun bindAdView(nativeAd: NativeAd) {
        // The holder must really be a NativeAdLoadedListener, or this cast throws
        // ClassCastException. Once it succeeds, Kotlin smart-casts adHolder, so callback, adSize,
        // adManager and adContainer below resolve on that type.
        adHolder as NativeAdLoadedListener

        // The callback gets the ad before any view is inflated or populated.
        adHolder.callback(nativeAd)

        // Only AdSize.Small gets the small layout; Large and every other size fall through to the
        // large one. Inflating with a null root means the view has no layout params until the
        // container adds it.
        val adView = when {
            adHolder.adSize == AdManager.AdSize.Large -> LayoutInflater.from(adHolder.adManager.context)
                .inflate(R.layout.ad_unified_large, null) as NativeAdView
            adHolder.adSize == AdManager.AdSize.Small -> LayoutInflater.from(adHolder.adManager.context)
                .inflate(R.layout.ad_unified_small, null) as NativeAdView
            else -> LayoutInflater.from(adHolder.adManager.context)
                .inflate(R.layout.ad_unified_large, null) as NativeAdView
        }

        adView.apply {
            // Each view is registered so the SDK links it to its asset. The ids should exist in
            // both layouts. The headline must be a TextView, or the cast just below throws.
            mediaView = findViewById(R.id.ad_media)
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            priceView = findViewById(R.id.ad_price)
            starRatingView = findViewById(R.id.ad_stars)
            storeView = findViewById(R.id.ad_store)
            advertiserView = findViewById(R.id.ad_advertiser)

            (headlineView as TextView).text = nativeAd.headline
            // Media is set only when the ad carries media content; otherwise the media view is
            // left as the layout defines it.
            nativeAd.mediaContent?.let { mediaView?.setMediaContent(it) }

            // Optional assets: hide the view when the asset is missing.
            if (nativeAd.body == null) {
                bodyView?.visibility = View.INVISIBLE
            } else {
                bodyView?.visibility = View.VISIBLE
                (bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                callToActionView?.visibility = View.INVISIBLE
            } else {
                callToActionView?.visibility = View.VISIBLE
                (callToActionView as Button).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                // Unlike the other assets, a missing icon uses GONE, so its space collapses, while
                // INVISIBLE elsewhere keeps the layout's spacing.
                iconView?.visibility = View.GONE
            } else {
                (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.price == null) {
                priceView?.visibility = View.INVISIBLE
            } else {
                priceView?.visibility = View.VISIBLE
                (priceView as TextView).text = nativeAd.price
            }

            if (nativeAd.store == null) {
                storeView?.visibility = View.INVISIBLE
            } else {
                storeView?.visibility = View.VISIBLE
                (storeView as TextView).text = nativeAd.store
            }

            if (nativeAd.starRating == null) {
                starRatingView?.visibility = View.INVISIBLE
            } else {
                (starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                starRatingView?.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                advertiserView?.visibility = View.INVISIBLE
            } else {
                (advertiserView as TextView).text = nativeAd.advertiser
                advertiserView?.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // ad view with this native ad.
            setNativeAd(nativeAd)
        }
        // Clearing first leaves the container holding only this ad, so binding again replaces an
        // earlier ad instead of stacking it.
        adHolder.adContainer.removeAllViews()
        adHolder.adContainer.addView(adView)
    }
}
