package app.ads

import android.os.Handler
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import listener.AdLoadCallback
import pion.datlt.libads.utils.StateLoadAd
import pion.tech.hotspot2.framework.presentation.common.showLoadedInter
import pion.tech.hotspot2.framework.presentation.common.showLoadedSplash

/**
 * Load result of one of the three splash ads (index 0, 1: interstitials, 2: open ad). The first ad that
 * loads is shown (then navOrBack); when all three failed the splash goes on at once without an ad. Either way
 * the 15 s timeout is cancelled.
 */
class SplashAdCallback(
    private val ownState: Ref.ObjectRef<StateLoadAd>,
    private val isHandled: Ref.BooleanRef,
    private val otherState1: Ref.ObjectRef<StateLoadAd>,
    private val otherState2: Ref.ObjectRef<StateLoadAd>,
    private val handler: Handler,
    private val timeoutRunnable: Runnable,
    private val fragment: Fragment,
    private val navOrBack: () -> Any?,
    private val onAdTap: () -> Any?,
    private val index: Int,
) : AdLoadCallback {
    override fun onAdsLoaded() {
        ownState.element = StateLoadAd.SUCCESS
        if (isHandled.element) return
        isHandled.element = true
        handler.removeCallbacks(timeoutRunnable)
        when (index) {
            0 -> fragment.showLoadedInter("splash", "splash_interstitial1") { navOrBack() }
            1 -> fragment.showLoadedInter("splash", "splash_interstitial2") { navOrBack() }
            else -> fragment.showLoadedSplash("splash", "splash_openad") { navOrBack() }
        }
    }

    override fun onAdsFailed(message: String) {
        ownState.element = StateLoadAd.LOAD_FAILED
        if (isHandled.element) return
        if (otherState1.element == StateLoadAd.LOAD_FAILED && otherState2.element == StateLoadAd.LOAD_FAILED) {
            isHandled.element = true
            handler.removeCallbacks(timeoutRunnable)
            navOrBack()
        }
    }
}
