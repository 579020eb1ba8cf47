/*
 * Loads a medium-rectangle AdMob banner on the main thread into the receiver's adView, replacing
 * any earlier view. Load results go to an AdmobBannerAdListener that carries the caller's callback
 * and preload flag. Each paid event is packed into a Bundle and forwarded to showCallback.
 */
package pion.datlt.libads.admob.ads

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd
import callback.AdLoadCallback

suspend fun AdmobBanner300x250Ads.loadBanner(
    adsChild: AdsChild,
    activity: Activity,
    loadCallback: AdLoadCallback?,
    isPreload: Boolean
): Unit = withContext(Dispatchers.Main) {
    state = StateLoadAd.LOADING
    val adsId = adsChild.adsId

    // The old view is destroyed before it is replaced, so its ad and listener are released.
    adView?.destroy()

    adView = AdView(activity.applicationContext).apply {
        setBackgroundColor(Color.WHITE)
        adUnitId = adsId
        setAdSize(AdSize.MEDIUM_RECTANGLE)
        adListener = AdmobBannerAdListener(activity, adsChild, this@loadBanner, loadCallback, isPreload, 0)
        setOnPaidEventListener { adValue ->
            val b:Bundle = Bundle()
            // The unit id is read from the receiver through this@loadBanner, not from the AdView
            // whose adUnitId was set above.
            b.putString("ad_unit_id", this@loadBanner.adUnitId)
            b.putInt("precision_type", adValue.precisionType)
            b.putLong("revenue_micros", adValue.valueMicros)
            b.putString("ad_source_id", adSourceId)
            b.putString("ad_source_name", adSourceName)
            b.putString("ad_type", "banner")
            b.putString("currency_code", adValue.currencyCode)
            // If showCallback is null, the revenue bundle is dropped.
            showCallback?.onEvent(b)
        }
    }

    withContext(Dispatchers.Main) {
        adView?.loadAd(AdRequest.Builder().build())
    }
}
