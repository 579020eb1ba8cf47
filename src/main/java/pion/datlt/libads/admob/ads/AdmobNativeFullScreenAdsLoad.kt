/*
 * Loads a full-screen native ad for an AdmobNativeFullScreenAds and reports its revenue. load
 * marks the ads object LOADING and builds an AdLoader whose loaded ad goes to onNativeAdLoaded,
 * while the SDK's listener events go to an AdmobAdListener. onNativeAdLoaded destroys and replaces
 * any previous ad, marks SUCCESS, records the mediation source and ad unit id, then hooks
 * reportPaidEvent, which packs each paid event into a Bundle for the event listener.
 */
package pion.datlt.libads.admob.ads

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import listener.AdLoadCallback
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd

internal object AdmobNativeFullScreenAdsLoad {
    fun load(
        ads: AdmobNativeFullScreenAds,
        adsChild: AdsChild,
        adChoice: Int?,
        activity: Activity,
        loadCallback: AdLoadCallback?,
        isPreload: Boolean
    ) {
        ads.loadState = StateLoadAd.LOADING
        val adId = adsChild.adsId

        // Video starts muted; AdChoices falls back to top right when adChoice is null, and any
        // media aspect ratio is accepted.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(adChoice ?: NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
            .build()

        val builder = AdLoader.Builder(activity.applicationContext, adId)
            .forNativeAd { nativeAd: NativeAd ->
                onNativeAdLoaded(ads, loadCallback, adId, nativeAd)
            }
            .withAdListener(
                AdmobAdListener(
                    adsChild,
                    ads,
                    isPreload,
                    loadCallback,
                    3
                )
            )
            .withNativeAdOptions(adOptions)

        builder.build().loadAd(AdRequest.Builder().build())
    }

    private fun onNativeAdLoaded(
        ads: AdmobNativeFullScreenAds,
        loadCallback: AdLoadCallback?,
        adId: String,
        nativeAd: NativeAd
    ) {
        // Destroying the old ad before replacing it means at most one loaded native ad is held at
        // a time.
        ads.nativeAd?.destroy()
        ads.nativeAd = nativeAd
        ads.loadState = StateLoadAd.SUCCESS
        // The callback runs before adSourceId, adSourceName and adUnitId are updated, so anything
        // it reads synchronously still holds the previous ad's values.
        loadCallback?.onAdLoaded()

        // Keeps the last non-empty mediation source for revenue reporting.
        nativeAd.responseInfo?.adapterResponses?.let { adapterResp ->
            adapterResp.forEach { admob ->
                if (admob.adSourceId.isNotEmpty()) {
                    // Fields update independently: responses (id "1", name "X") then (id "2", name
                    // "") leave id "2" and name "X".
                    ads.adSourceId = admob.adSourceId
                }
                if (admob.adSourceName.isNotEmpty()) {
                    ads.adSourceName = admob.adSourceName
                }
            }
        }

        ads.adUnitId = adId
        // reportPaidEvent reads the ads object's fields when the event fires, not values captured
        // at this point.
        nativeAd.setOnPaidEventListener { adValue -> reportPaidEvent(ads, adValue) }
    }

    private fun reportPaidEvent(
        ads: AdmobNativeFullScreenAds,
        adValue: AdValue
    ) {
        val bundle = Bundle()
        bundle.putString("ad_unit_id", ads.adUnitId)
        bundle.putInt("precision_type", adValue.precisionType)
        // Revenue is in millionths of the currency unit, so 1500 means 0.0015.
        bundle.putLong("revenue_micros", adValue.valueMicros)
        bundle.putString("ad_source_id", ads.adSourceId)
        bundle.putString("ad_source_name", ads.adSourceName)
        bundle.putString("ad_type", "native_full_screen")
        bundle.putString("currency_code", adValue.currencyCode)
        // Nothing is reported when eventListener is null.
        ads.eventListener?.onPaidEvent(bundle)
    }
}
