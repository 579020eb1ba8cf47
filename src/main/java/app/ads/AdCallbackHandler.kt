/*
 * Turns the events of a rewarded ad shown on the password screen into one boolean sent to
 * onResult. onAdShow marks the ad as showing and schedules the loading dialog's dismissal.
 * onRewardEarned sets the shared rewardedRef, which onAdClose later reports, while onFinishUnlock
 * reports false. Both ending paths reset the AdFlowHelper flags, unregister activityCallbacks and
 * remove lifecycleObserver from the fragment.
 */
package app.ads

import p6.AdFlowHelper
import adlisteners.AdEventListener
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.config.LoadingDialogManager
import app.hotspot.ui.HotspotUtils
import com.android.dx.AdsUtils
import kotlin.jvm.internal.Ref
import pion.datlt.libads.utils.adsuntils.`RewardVideoKt$showAdsReward$lifecycleObserver$1`
import pion.tech.hotspot2.framework.presentation.showPassword.CountryLookupCallback
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment

class AdCallbackHandler(
    val onAdShowCallback: (() -> Unit)?,
    val lifecycleEventRef: Ref.ObjectRef<Lifecycle.Event?>,
    val activityCallbacks: ActivityCallbackHolder,
    val fragment: ShowPasswordFragment,
    val lifecycleObserver: `RewardVideoKt$showAdsReward$lifecycleObserver$1`,
    val logRewarded: Boolean,
    val onResult: CountryLookupCallback,
    val rewardedRef: Ref.BooleanRef,
    val onRewarded: (() -> Unit)?
) : AdEventListener {

    override fun onRestoreState(bundle: Bundle?) {
        HotspotUtils.reportPaidEvent(bundle)
    }

    override fun onPauseFlag() {
        AdFlowHelper.isStopped = true
        AdFlowHelper.isStopped = true
    }

    override fun onStartHook() {}

    /**
     * This must run before onAdClose for the close to report true; nothing here resets
     * rewardedRef, so once set it stays true.
     */
    override fun onRewardEarned() {
        rewardedRef.element = true
        onRewarded?.invoke()
    }

    override fun onFinishUnlock() {
        // Creates the shared manager on first use so the dismiss call below has an instance.
        if (LoadingDialogManager.instance == null) {
            LoadingDialogManager.instance = LoadingDialogManager()
        }
        val manager = LoadingDialogManager.instance
        // A zero delay asks for dismissal at once, unlike the 500 ms used when the ad shows.
        manager!!.scheduleDismiss(0L)
        AdFlowHelper.isAdShowing = false
        // True only when the last recorded lifecycle event was ON_STOP; null or any other event
        // gives false.
        AdFlowHelper.isStopped = lifecycleEventRef.element == Lifecycle.Event.ON_STOP
        val app = AdFlowHelper.instance.a.application
        val cb = activityCallbacks
        app.unregisterActivityLifecycleCallbacks(cb)

        val lifecycle = fragment.lifecycle
        val observer = lifecycleObserver
        lifecycle.removeObserver(observer)

        // When logRewarded is set, a new ad load is requested for the fragment with these keys
        // before the result is reported.
        if (logRewarded) {
            AdsUtils.loadAds(
                fragment, "wifipassword-unlockpassword", "wifipassword-unlockpassword_rewarded"
            )
        }
        // This path reports false whatever rewardedRef holds.
        onResult.invoke(false)
    }

    override fun onAdClose() {
        AdFlowHelper.isAdShowing = false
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
        // Reports true only if onRewardEarned ran earlier for this handler.
        onResult.invoke(rewardedRef.element)
    }

    override fun onAdShow() {
        onAdShowCallback?.invoke()
        if (LoadingDialogManager.instance == null) {
            LoadingDialogManager.instance = LoadingDialogManager()
        }
        val manager = LoadingDialogManager.instance
        manager!!.scheduleDismiss(500L)
        AdFlowHelper.isAdShowing = true
    }
}
