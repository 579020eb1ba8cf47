/*
 * Drives navigation and follow-up work from an interstitial ad's callbacks. Navigation runs as
 * soon as the ad shows, or at once if it fails to load, so the user is never held on the ad. After
 * a failure or a close, it calls setLastTimeShowInter for spaceNameConfig, clears the showing flag
 * and, if asked, preloads the next ad.
 */
package pion.tech.hotspot2.framework.presentation.common

import android.util.Log
import pion.tech.libads.AdsController
import pion.tech.libads.callback.AdCallback
import pion.tech.libads.utils.DialogLoadAdsUtils

class ShowLoadedInterAdCallback(
    private val navOrBack : () -> Unit,
    private val spaceNameConfig : String,
    private val isPreloadAfterShow: Boolean,
    private val spaceName: String
) : AdCallback{

    override fun onAdOff() {

    }

    override fun onAdShow(network: String) {
        DialogLoadAdsUtils.instance.hideDialogLoadingAds()
        // Navigation happens here rather than in onAdClose, so the screen beneath has already
        // changed by the time the ad is dismissed.
        navOrBack.invoke()
    }

    override fun onAdFailToLoad(messageError: String?) {
        Log.d("CHECKREMOVETIMEOUT", "onAdFailToLoad: $messageError")
        setLastTimeShowInter(spaceNameConfig)
        DialogLoadAdsUtils.instance.hideDialogLoadingAds(0)
        AdsController.interIsShowing = false
        // A failed load still navigates, so the user is not left on the current screen.
        navOrBack.invoke()
        if (isPreloadAfterShow) safePreloadAds(spaceNameConfig, spaceName)
    }

    override fun onAdClick() {
        AdsController.blockOpenAds = true
    }

    /**
     * navOrBack is not called here because onAdShow already invoked it.
     */
    override fun onAdClose() {
        setLastTimeShowInter(spaceNameConfig)
        AdsController.interIsShowing = false
        if (isPreloadAfterShow) safePreloadAds(spaceNameConfig, spaceName)
    }
}
