/*
 * Deferred form of the reward interstitial show. RewardInterCallback stores it in a Ref when the
 * flow has not yet started. Invoking it marks the flow as started and makes the same l_2.j call
 * that the callback would otherwise make directly.
 */
package app.ads

import androidx.fragment.app.Fragment
import com.facebook.appevents.l_2
import kotlin.jvm.internal.Ref
import pion.datlt.libads.utils.adsuntils.`RewardInterKt$showLoadedRewardInter$lifecycleObserver$1`
import pion.tech.hotspot2.framework.presentation.home.ExitDialogCallback

class RewardShowAction(
    private val startedFlag: Ref.BooleanRef,
    private val sizeParam: Int?,
    private val fragment: Fragment,
    private val delayMillis: Long,
    private val stateRef: Ref.ObjectRef<Any?>,
    private val owner: ActivityCallbackHolder,
    private val lifecycleObserver: `RewardInterKt$showLoadedRewardInter$lifecycleObserver$1`,
    private val rewarded: Boolean,
    private val homeCallback: ExitDialogCallback,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // This is the same flag that RewardInterCallback.onSuccess checks. Setting it first means
        // a later success there calls l_2.j directly instead of parking another action.
        startedFlag.element = true
        l_2.j(
            sizeParam,
            fragment,
            delayMillis,
            stateRef,
            owner,
            lifecycleObserver,
            rewarded,
            homeCallback,
            onDone
        )
    }
}
