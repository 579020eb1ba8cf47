/*
 * Serves two roles through one set of untyped fields: the first constructor stores an executor, a
 * c_2 object, a string and a file and picks a value by platform level, while the second stores the
 * state of a rewarded ad and backs the ad listener callbacks. Fields b through h hold different
 * types depending on which constructor ran, so each method casts them and works only on an
 * instance built by the matching constructor. The close and fail callbacks update AdFlowHelper
 * flags, remove the lifecycle hooks held for the ad, optionally load another ad, then report the
 * outcome to the exit callback.
 */
package androidx.profileinstaller

import app.ads.ActivityCallbackHolder
import adlistener.AdEventListener
import p6.AdFlowHelper
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import androidx.activity.n_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import app.config.LoadingDialogManager
import pion.datlt.libads.utils.adsuntils.`RewardInterKt$showLoadedRewardInter$lifecycleObserver$1`
import pion.tech.hotspot2.framework.presentation.home.ExitDialogCallback
import app.hotspot.ui.HotspotUtils

class a_2 : AdEventListener {
    @JvmField var a: Boolean = false
    @JvmField val f: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField var e: Any? = null
    @JvmField val g: Serializable?
    @JvmField var h: Any? = null

    constructor(
        resName: AssetManager,
        resValue: Executor,
        resId: c_2,
        configString: String,
        config: File,
    ) {
        this.b = resValue
        this.c = resId
        this.g = configString
        this.f = config
        // Profile version matching the running platform level, or null when unsupported
        this.d = when {
            // S is tested first, so every level from S up takes this branch; below O no branch
            // matches and the value is null. For example, level 29 falls in the P..R range.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> d_2.d
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 -> d_2.f
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O -> d_2.g
            Build.VERSION.SDK_INT in Build.VERSION_CODES.P..Build.VERSION_CODES.R -> d_2.e
            else -> null
        }
    }

    constructor(
        stateRef: Ref.ObjectRef<Lifecycle.Event>,
        lifecycleCallbacks: ActivityCallbackHolder,
        fragment: Fragment,
        lifecycleObserver: `RewardInterKt$showLoadedRewardInter$lifecycleObserver$1`,
        shouldTrack: Boolean,
        resultCallback: ExitDialogCallback,
        rewardedFlag: Ref.BooleanRef,
        onComplete: (() -> Unit)?
    ) {
        this.b = stateRef
        this.c = lifecycleCallbacks
        this.d = fragment
        this.e = lifecycleObserver
        this.a = shouldTrack
        this.f = resultCallback
        this.g = rewardedFlag
        this.h = onComplete
    }

    /**
     * Creates the LoadingDialogManager singleton on first use, then dismisses the dialog after 500
     * ms.
     */
    override fun onAdShow() {
        if (LoadingDialogManager.instance == null) {
            LoadingDialogManager.instance = LoadingDialogManager()
        }
        val manager = LoadingDialogManager.instance
        manager!!.scheduleDismiss(500L)
        AdFlowHelper.isAdShowing = true
    }

    override fun onAdImpression() {}

    override fun onRewardEarned() {
        (g as Ref.BooleanRef).element = true
        (h as (() -> Unit)?)?.invoke()
    }

    /**
     * Dismisses the dialog at once and always reports false to the exit callback, whatever the
     * reward flag holds.
     */
    override fun onAdFailToShow() {
        if (LoadingDialogManager.instance == null) {
            LoadingDialogManager.instance = LoadingDialogManager()
        }
        val manager = LoadingDialogManager.instance
        manager!!.scheduleDismiss(0L)
        AdFlowHelper.isAdShowing = false
        // True only when the last event stored in the shared ref was ON_STOP.
        AdFlowHelper.stoppedByAd = ((b as Ref.ObjectRef<*>).element == Lifecycle.Event.ON_STOP)

        // The holder and observer removed here must be the same instances passed to the second
        // constructor, or they stay registered.
        p6.AdFlowHelper.instance.a.getApplication().unregisterActivityLifecycleCallbacks(c as ActivityCallbackHolder)
        (d as Fragment).lifecycle.b(e as `RewardInterKt$showLoadedRewardInter$lifecycleObserver$1`)

        if (a) {
            com.android.dx.AdsUtils.loadAds(d as Fragment, "home-wifipassword", "home-wifipassword_inter-reward")
        }

        (f as ExitDialogCallback).invoke(false)
    }

    override fun onAdClick() {
        AdFlowHelper.stoppedByAd = true
        AdFlowHelper.stoppedByAd = true
    }

    /**
     * Passes the shared reward flag, which onRewardEarned sets, so the callback gets true only if
     * the reward came before the close.
     */
    override fun onAdClose() {
        AdFlowHelper.isAdShowing = false
        AdFlowHelper.stoppedByAd = (b as Ref.ObjectRef<*>).element == Lifecycle.Event.ON_STOP

        p6.AdFlowHelper.instance.a.getApplication().unregisterActivityLifecycleCallbacks(c as ActivityCallbackHolder)
        (d as Fragment).lifecycle.b(e as `RewardInterKt$showLoadedRewardInter$lifecycleObserver$1`)

        if (a) {
            com.android.dx.AdsUtils.loadAds(d as Fragment, "home-wifipassword", "home-wifipassword_inter-reward")
        }

        (f as ExitDialogCallback)((g as Ref.BooleanRef).element)
    }

    override fun onPaidEvent(adValue: Bundle) {
        HotspotUtils.reportPaidEvent(adValue)
    }

    @Throws(IOException::class)
    fun AssetManager.b(filePath: String): FileInputStream? {
        // Returns null when the asset is missing; if the error message mentions "compressed", c's
        // e is called first. Other IOExceptions propagate to the caller.
        return try {
            openFd(filePath).createInputStream()
        } catch (e: FileNotFoundException) {
            val errMsg = e.message
            if (errMsg?.contains("compressed") == true) (c as c_2).e()
            null
        }
    }

    /**
     * Hands this instance, the request code, the constant 2 and the data to n_2, then runs it on
     * the executor from the first constructor.
     */
    fun c(requestCode: Int, data: Serializable?) {
        val runnable = n_2(this, requestCode, 2, data)
        (b as Executor).execute(runnable)
    }
}
