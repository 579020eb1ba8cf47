package app.ads

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import pion.datlt.libads.utils.StateLoadAd

/**
 * Splash ad timeout (15 s): when none of the three splash ads (inter 1, inter 2, open ad) has taken over by
 * then, the splash goes on (navOrBack) without an ad.
 */
class SplashTimeoutRunnable(
    private val isHandled: Ref.BooleanRef,
    private val interstitial1State: Ref.ObjectRef<StateLoadAd>,
    private val fragment: Fragment,
    private val navOrBack: () -> Any?,
    private val onAdTap: () -> Any?,
    private val interstitial2State: Ref.ObjectRef<StateLoadAd>,
    private val openAdState: Ref.ObjectRef<StateLoadAd>,
) : Runnable {
    override fun run() {
        if (isHandled.element) return
        isHandled.element = true
        interstitial1State.element = StateLoadAd.LOAD_FAILED
        interstitial2State.element = StateLoadAd.LOAD_FAILED
        openAdState.element = StateLoadAd.LOAD_FAILED
        navOrBack()
    }
}
