/*
 * Handles the result of loading a reward interstitial. On error it tears the showing setup down:
 * it dismisses the loading dialog, resets the AdFlowHelper flags, unregisters the activity and
 * fragment lifecycle listeners, optionally starts a reload, and reports false to homeCallback. On
 * success it calls l_2.j at once if startedFlag is already true. Otherwise it parks a
 * RewardShowAction in stateRef that makes the same call once invoked.
 */
package app.ads

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.callbacks.AdLoadCallback
import app.config.LoadingDialogManager
import p6.AdFlowHelper
import com.android.dx.AdsUtils
import com.facebook.appevents.l_2
import kotlin.jvm.internal.Ref
import pion.datlt.libads.utils.adsuntils.`RewardInterKt$showLoadedRewardInter$lifecycleObserver$1`
import pion.tech.hotspot2.framework.presentation.home.ExitDialogCallback

class RewardInterCallback(
    private val startedFlag: Ref.BooleanRef,
    private val stateRef: Ref.ObjectRef<Any?>,
    private val sizeParam: Int?,
    private val fragment: Fragment,
    private val delayMillis: Long,
    private val stateRef2: Ref.ObjectRef<Any?>,
    private val owner: ActivityCallbackHolder,
    private val lifecycleObserver: `RewardInterKt$showLoadedRewardInter$lifecycleObserver$1`,
    private val rewarded: Boolean,
    private val homeCallback: ExitDialogCallback,
    private val onDone: () -> Unit
) : AdLoadCallback {
    override fun onError(error: String) {
        // Creates the shared dialog manager on first use, so the dismiss below never reaches a
        // null instance.
        if (LoadingDialogManager.instance == null) {
            LoadingDialogManager.instance = LoadingDialogManager()
        }
        LoadingDialogManager.instance!!.scheduleDismiss(0L)

        AdFlowHelper.isShowingAd = false
        // A reference comparison is enough for an enum constant. Any other recorded event, or
        // null, gives false.
        AdFlowHelper.wasStopped =
            (stateRef2.element === Lifecycle.Event.ON_STOP)

        // owner is passed as the application's ActivityLifecycleCallbacks. Removing it here, and
        // the fragment observer below, stops both from reacting after this failed load.
        AdFlowHelper.instance.a.application
            .unregisterActivityLifecycleCallbacks(owner)
        fragment.lifecycle.removeObserver(lifecycleObserver)

        // Only the rewarded flow starts a fresh load of the home-wifipassword placement.
        if (rewarded) {
            AdsUtils.loadAds(
                fragment,
                "home-wifipassword",
                "home-wifipassword_inter-reward"
            )
        }

        // Reported last, so the caller hears of the failure only after all the cleanup above has
        // run.
        homeCallback.invoke(false)
    }

    override fun onSuccess() {
        // If startedFlag is true, the show proceeds now. If not, it waits in stateRef until
        // something invokes it, and invoking it also sets the flag.
        if (startedFlag.element) {
            l_2.j(
                sizeParam,
                fragment,
                delayMillis,
                stateRef2,
                owner,
                lifecycleObserver,
                rewarded,
                homeCallback,
                onDone
            )
        } else {
            val runnable = RewardShowAction(
                startedFlag,
                sizeParam,
                fragment,
                delayMillis,
                stateRef2,
                owner,
                lifecycleObserver,
                rewarded,
                homeCallback,
                onDone
            )
            stateRef.element = runnable
        }
    }
}
