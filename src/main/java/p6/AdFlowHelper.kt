package p6

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd
import pion.tech.hotspot2.framework.MainActivity

/**
 * The app's ad controller (some screens named it com.facebook.applinks.b_2.m()): load state per ad
 * space, preload/show requests and the process-wide ad-flow flags. The ad library behind it is the stand-in,
 * so every request ends LOAD_FAILED and its failure callback runs; nothing is shown.
 */
class AdFlowHelper private constructor() {

    /** The running MainActivity (set by MainActivity.onCreate). */
    lateinit var activity: MainActivity

    val a: MainActivity get() = activity

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val states = HashMap<String, StateLoadAd>()

    /** Load state of an ad space. */
    fun a(adsName: String): StateLoadAd = states[adsName] ?: StateLoadAd.NONE

    fun getAdState(adsName: String): StateLoadAd = a(adsName)

    /** The ad unit behind a space name, from the library's remote list (none here). */
    fun b(adsName: String): AdsChild? = null

    /** Loads a space; onLoaded when it loaded, onFailed with the reason otherwise. */
    fun f(
        adsName: String,
        isSplash: Boolean? = null,
        lifecycle: Any? = null,
        adChoice: Int? = null,
        timeOut: Long? = null,
        onLoaded: (() -> Unit)? = null,
        onFailed: ((String) -> Unit)? = null,
    ) {
        states[adsName] = StateLoadAd.LOAD_FAILED
        handler.post { onFailed?.invoke("no fill") }
    }

    /** Preloads a space (result only through its state). */
    fun g(adUnitId: String, callback: Any? = null) {
        states[adUnitId] = StateLoadAd.LOAD_FAILED
    }

    /** Runs action when a space that is LOADING finishes loading (never, with nothing loading). */
    fun i(adsName: String, action: () -> Unit) {
        if (a(adsName) == StateLoadAd.SUCCESS) action()
    }

    /** Shows a loaded full-screen ad; with none loaded nothing is shown. */
    fun j(activity: Activity? = null, adUnitId: String, callback: Any? = null, adCallback: Any? = null) {
        states[adUnitId] = StateLoadAd.SHOW_FAILED
        if (callback is ads.AdLoadCallback) handler.post { callback.onAdShowFailed("no ad loaded") }
    }

    companion object {
        @JvmStatic
        val instance: AdFlowHelper by lazy { AdFlowHelper() }

        /** An interstitial is on screen. */
        @JvmField var isAdShowing: Boolean = false
        @JvmField var isShowingAd: Boolean = false

        /** The app left for another screen (settings, share, browser): no resume ad on return. */
        @JvmField var leavingApp: Boolean = false
        @JvmField var openedExternalScreen: Boolean = false
        @JvmField var isOpeningWriteSettings: Boolean = false

        @JvmField var stoppedByAd: Boolean = false
        @JvmField var wasStopped: Boolean = false
        @JvmField var isStopped: Boolean = false
        @JvmField var adFinished: Boolean = false
        @JvmField var canResume: Boolean = false
        @JvmField var adsEnabled: Boolean = false
        @JvmField var canLoadInBackground: Boolean = false

        /** An interstitial is showing (read by the resume-ad observer). */
        @JvmStatic
        val l: Boolean get() = isAdShowing || isShowingAd

        /** The resume (app-open) ad is showing. */
        @JvmField var m: Boolean = false

        /** Resume ads are blocked for this return to the app. */
        @JvmStatic
        val n: Boolean get() = leavingApp || openedExternalScreen || isOpeningWriteSettings

        /** Id of the current navigation destination. */
        @JvmField var o: Int = 0

        @JvmStatic
        var bannerDestination: Int
            get() = o
            set(value) { o = value }

        @JvmStatic
        var expectedDestination: Int
            get() = o
            set(value) { o = value }

        /** Time of the last interstitial shown (ms). */
        @JvmField var lastTimeShowInter: Long = 0L

        /** Whether a collapsible banner is expanded. */
        @JvmField val collapsibleShowing: MutableLiveData<Boolean> = MutableLiveData(false)

        @JvmStatic
        val showEvents: MutableLiveData<Boolean> get() = collapsibleShowing

        /** Loads every listed space that is not loaded yet. */
        @JvmStatic
        fun loadAds(spaceNames: List<String>, activity: MainActivity) {
            spaceNames.forEach { if (instance.a(it) != StateLoadAd.SUCCESS) instance.f(it) }
        }

        /** Shows a native ad of a space in container; with none loaded the container is hidden. */
        @JvmStatic
        fun showNativeAd(
            controller: AdFlowHelper,
            spaceName: String,
            lifecycle: Any? = null,
            configNative: Any? = null,
            timeOut: Any? = null,
            onShown: Any? = null,
            container: ViewGroup? = null,
            nativeView: View? = null,
            adChoice: Int? = null,
            onFailed: Any? = null,
            onClick: Any? = null,
            mask: Int = 0,
        ) {
            if (controller.a(spaceName) != StateLoadAd.SUCCESS) {
                container?.visibility = View.GONE
                when (onFailed) {
                    is Function0<*> -> onFailed.invoke()
                    is Runnable -> onFailed.run()
                }
            }
        }
    }
}
