/*
 * Reacts to ad events for one placement. A finished ad sets AdFlowHelper.adFinished and runs
 * onComplete, a loaded ad has its data reported through HotspotUtils, and a shown ad may trigger
 * AdsUtils.loadAds with the constructor values.
 */
package app.ads

import p6.AdFlowHelper
import adlistener.AdEventListener
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.config.AdsCache
import app.hotspot.ui.HotspotUtils
import pion.datlt.libads.model.ConfigAds

class PreloadAdListener(
    val spaceName: String,
    val fragment: Fragment,
    val placement: String,
    val autoReload: Boolean,
    val requestCode: Int,
    val onComplete: (() -> Unit)?
) : AdEventListener {

    override fun onAdClicked() {}

    override fun onAdClose() {}

    override fun onAdFailed() {}

    override fun onAdFinished() {
        // Set before onComplete runs, so the callback already sees the flag as true.
        AdFlowHelper.adFinished = true
        onComplete?.invoke()
    }

    override fun onAdImpression() {}

    override fun onAdLoaded(adData: Bundle?) {
        HotspotUtils.reportPaidEvent(adData)
    }

    override fun onAdShow() {
        // Preload the next ad for this space when its config asks for it.
        val config = AdsCache.configs[spaceName] as ConfigAds?
        if (config != null && config.isPreloadAfterShow) {
            com.android.dx.AdsUtils.loadAds(
                fragment,
                spaceName,
                placement,
                autoReload,
                requestCode
            )
        }
    }
}
