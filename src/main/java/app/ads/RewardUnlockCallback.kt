/*
 * Handles the outcome of loading a rewarded ad for the password screen. On error it undoes the
 * ad-flow state the same way the ad listener's close path does: the loading dialog is dismissed at
 * once, the AdFlowHelper flags are reset, the activity callbacks and fragment observer are
 * removed, and onResult receives false. On retryLater, rewardedFlag decides between calling c_2.t
 * now with the held values and storing a PasswordRewardAction in nextActionRef.
 */
package app.ads

import p6.AdFlowHelper
import adlisteners.AdLoadCallback
import androidx.lifecycle.Lifecycle
import app.config.LoadingDialogManager
import com.android.dx.AdsUtils
import com.facebook.appevents.cloudbridge.c_2
import kotlin.jvm.internal.Ref
import pion.datlt.libads.utils.adsuntils.`RewardVideoKt$showAdsReward$lifecycleObserver$1`
import pion.tech.hotspot2.framework.presentation.showPassword.CountryLookupCallback
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment

/**
 * passwordId, delayMs, onShown and onDismiss are only passed onward in retryLater.
 */
class RewardUnlockCallback(
    val rewardedFlag: Ref.BooleanRef,
    val nextActionRef: Ref.ObjectRef<Any?>,
    val passwordId: Int?,
    val fragment: ShowPasswordFragment,
    val delayMs: Long,
    val onShown: (() -> Unit)?,
    val lifecycleEventRef: Ref.ObjectRef<Lifecycle.Event?>,
    val activityCallbacks: ActivityCallbackHolder,
    val lifecycleObserver: `RewardVideoKt$showAdsReward$lifecycleObserver$1`,
    val logRewarded: Boolean,
    val onResult: CountryLookupCallback,
    val onDismiss: (() -> Unit)?
) : AdLoadCallback {

    override fun onError(error: String) {
        if (LoadingDialogManager.instance == null) {
            LoadingDialogManager.instance = LoadingDialogManager()
        }
        val manager = LoadingDialogManager.instance
        manager!!.scheduleDismiss(0L)
        AdFlowHelper.isAdShowing = false
        // ON_STOP as the last recorded event leaves isStopped true; null or other events clear it.
        AdFlowHelper.isStopped = lifecycleEventRef.element == Lifecycle.Event.ON_STOP
        val app = AdFlowHelper.instance.a.application
        val cb = activityCallbacks
        app.unregisterActivityLifecycleCallbacks(cb)

        val lifecycle = fragment.lifecycle
        val observer = lifecycleObserver
        lifecycle.removeObserver(observer)

        if (logRewarded) {
            AdsUtils.loadAds(
                fragment, "wifipassword-unlockpassword", "wifipassword-unlockpassword_rewarded"
            )
        }
        // A load error is always reported as false.
        onResult.invoke(false)
    }

    override fun retryLater() {
        if (rewardedFlag.element) {
            c_2.t(
                passwordId, fragment, delayMs, onShown,
                lifecycleEventRef, activityCallbacks, lifecycleObserver,
                logRewarded, onResult, onDismiss
            )
        } else {
            // The action gets the rewardedFlag Ref itself rather than its current value, so it
            // sees later writes to it.
            nextActionRef.element = PasswordRewardAction(
                rewardedFlag, passwordId, fragment, delayMs, onShown,
                lifecycleEventRef, activityCallbacks, lifecycleObserver,
                logRewarded, onResult, onDismiss
            )
        }
    }
}
