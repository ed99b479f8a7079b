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
        // Smart cast: adSize, adManager, adContainer and callback below need
        // NativeAdLoadedListener. Any other holder throws ClassCastException here.
        adHolder as NativeAdLoadedListener

        val adData = nativeAd

        // The callback gets the ad before any view is inflated or populated.
        adHolder.callback(adData)

        // Any size other than Large or Small uses the large layout.
        val adView = when {
            adHolder.adSize == AdManager.AdSize.Large -> LayoutInflater.from(adHolder.adManager.context)
                .inflate(R.layout.ad_unified_large, null) as NativeAdView
            adHolder.adSize == AdManager.AdSize.Small -> LayoutInflater.from(adHolder.adManager.context)
                .inflate(R.layout.ad_unified_small, null) as NativeAdView
            else -> LayoutInflater.from(adHolder.adManager.context)
                .inflate(R.layout.ad_unified_large, null) as NativeAdView
        }

        adView.apply {
            // Asset views must be registered before setNativeAd at the end, so the SDK sees them.
            mediaView = findViewById(R.id.ad_media)
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            priceView = findViewById(R.id.ad_price)
            starRatingView = findViewById(R.id.ad_stars)
            storeView = findViewById(R.id.ad_store)
            advertiserView = findViewById(R.id.ad_advertiser)

            (headlineView as TextView).text = adData.headline
            adData.mediaContent?.let { mediaView?.setMediaContent(it) }

            // Optional assets: hide the view when the asset is missing.
            if (adData.body == null) {
                // INVISIBLE keeps the view's space in the layout. The icon alone uses GONE, so its
                // space collapses.
                bodyView?.visibility = View.INVISIBLE
            } else {
                bodyView?.visibility = View.VISIBLE
                (bodyView as TextView).text = adData.body
            }

            if (adData.callToAction == null) {
                callToActionView?.visibility = View.INVISIBLE
            } else {
                callToActionView?.visibility = View.VISIBLE
                (callToActionView as Button).text = adData.callToAction
            }

            if (adData.icon == null) {
                iconView?.visibility = View.GONE
            } else {
                (iconView as ImageView).setImageDrawable(adData.icon?.drawable)
                iconView?.visibility = View.VISIBLE
            }

            if (adData.price == null) {
                priceView?.visibility = View.INVISIBLE
            } else {
                priceView?.visibility = View.VISIBLE
                (priceView as TextView).text = adData.price
            }

            if (adData.store == null) {
                storeView?.visibility = View.INVISIBLE
            } else {
                storeView?.visibility = View.VISIBLE
                (storeView as TextView).text = adData.store
            }

            if (adData.starRating == null) {
                starRatingView?.visibility = View.INVISIBLE
            } else {
                (starRatingView as RatingBar).rating = adData.starRating!!.toFloat()
                // The rating is set before the view is made visible. The icon and advertiser
                // follow the same order.
                starRatingView?.visibility = View.VISIBLE
            }

            if (adData.advertiser == null) {
                advertiserView?.visibility = View.INVISIBLE
            } else {
                (advertiserView as TextView).text = adData.advertiser
                advertiserView?.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // ad view with this native ad.
            setNativeAd(adData)
        }
        // Clearing first means the container only ever holds the newest ad view.
        adHolder.adContainer.removeAllViews()
        adHolder.adContainer.addView(adView)
    }
}
