/*
 * Deferred action that marks a shared started flag and then passes its captured show-password
 * context to c_2.t, in the same shape that RewardShowAction uses for l_2.j.
 */
package app.ads

class PasswordRewardAction(
    private val startedFlag: kotlin.jvm.internal.Ref.BooleanRef,
    private val sizeParam: Int?,
    private val fragment: pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment,
    private val delayMillis: Long,
    private val onStart: () -> Unit,
    private val stateRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val owner: app.ads.ActivityCallbackHolder,
    private val lifecycleObserver: pion.datlt.libads.utils.adsuntils.`RewardVideoKt$showAdsReward$lifecycleObserver$1`,
    private val rewarded: Boolean,
    private val passwordCallback: pion.tech.hotspot2.framework.presentation.showPassword.CountryLookupCallback,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Set first, so the flag is already true while c_2.t runs and stays true whatever that
        // call does.
        startedFlag.element = true
        com.facebook.appevents.cloudbridge.c_2.t(
            sizeParam,
            fragment,
            delayMillis,
            onStart,
            stateRef,
            owner,
            lifecycleObserver,
            rewarded,
            passwordCallback,
            onDone
        )
    }
}
