/*
 * Holds one adaptive banner AdView, loads it on a background coroutine and later places it in a
 * caller's container. preload starts a load that reports to the stored loadListener. loadAndShow
 * instead hands an AdLoadTask as the per-request callback, and it starts nothing while a load is
 * in progress. When AdmobAdListener serves this holder with adType 0, it writes loadState,
 * loadTime, errorMessage and the source fields back here. showInLayout then needs adView, and it
 * uses adSize to size the container and destination to refuse showing on a screen other than
 * AdFlowHelper.expectedDestination.
 */
package pion.datlt.libads.admob.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p6.AdFlowHelper
import app.util.AdLoadTask
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd
import pion.tech.hotspot2.framework.MainActivity
import callback.AdEventListener
import callback.AdLoadCallback

class AdmobBannerAdaptiveAds : AdController() {
    /**
     * Null until the first load; loadAndShow compares it with LOADING so that two loads are not
     * started at once.
     */
    override var loadState: StateLoadAd? = null
    /**
     * Reached only for loads started with notifySecondary true, which in this class is the preload
     * path.
     */
    override var loadListener: AdLoadCallback? = null

    var adView: AdView? = null
    var adSize: AdSize? = null
    /**
     * These are lateinit, so reading them before a load has filled them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adUnitId: String
    lateinit var adSourceId: String
    lateinit var adSourceName: String

    var showListener: AdEventListener? = null

    var errorMessage: String? = null
    var destination: Int? = null // for prevent open ads to bad screen

    override fun preload(
        activity: MainActivity,
        adsChild: AdsChild,
        screenName: String?,
        phase: Int?,
        isShowOrder: Boolean?,
        loadDestination: Int?
    ) {
        // No per-request callback is passed, so the result reaches only loadListener.
        startLoad(loadDestination, adsChild, activity, callback = null, notifySecondary = true)
    }

    override fun loadAndShow(
        activity: MainActivity,
        adsChild: AdsChild,
        destination: Int?,
        showListener: AdEventListener?,
        lifecycleOwner: Lifecycle?,
        container: ViewGroup?,
        shimmerLayout: View?,
        phase: Int?,
        screenName: String?,
        isShowOrder: Boolean?,
        loadDestination: Int?,
        adPlatform: Int?
    ) {
        // Both values are replaced before the state check, so they change even when this call
        // starts no load.
        this.showListener = showListener
        this.destination = destination
        // A LOADING state makes the call do nothing more; any other state, including null,
        // SUCCESS, LOAD_FAILED or HAS_BEEN_OPENED, starts a fresh load.
        if (loadState != StateLoadAd.LOADING) {
            startLoad(
                loadDestination,
                adsChild,
                activity,
                AdLoadTask(
                    this,
                    activity,
                    adsChild,
                    destination,
                    showListener,
                    lifecycleOwner,
                    container,
                    shimmerLayout,
                    adPlatform,
                    3
                ),
                notifySecondary = false
            )
        }
    }

    override fun showInLayout(
        activity: Activity,
        adsChild: AdsChild,
        destination: Int?,
        showListener: AdEventListener?,
        lifecycleOwner: Lifecycle?,
        container: ViewGroup?,
        shimmerLayout: View?
    ) {
        this.showListener = showListener
        this.destination = destination
        // The container is resized to the ad size in pixels before any check, so a null adSize
        // sets width and height to 0 even when the show then fails.
        container?.layoutParams = container?.layoutParams?.also {
            it.width = adSize?.getWidthInPixels(container.context) ?: 0
            it.height = adSize?.getHeightInPixels(container.context) ?: 0
        }
        if (adView == null || container == null) {
            this.showListener?.onAdShowFailed()
            Log.d(
                "TESTERADSEVENT",
                "show failed banner adaptive :" +
                    " ads name ${adsChild.spaceName} id ${adsChild.adsId}" +
                    " error : layout null"
            )
            return
        }
        // A null destination skips this check; a non-null one must equal
        // AdFlowHelper.expectedDestination at the moment of showing.
        this.destination?.let {
            if (it != AdFlowHelper.expectedDestination) {
                this.showListener?.onAdShowFailed()
                Log.d(
                    "TESTERADSEVENT",
                    "show failed banner adaptive :" +
                        " ads name ${adsChild.spaceName} id ${adsChild.adsId}" +
                        " error : show in wrong destination"
                )
                return
            }
        }
        if (isAdValid()) {
            container.removeAllViews()
            // A view can have only one parent, so the AdView is detached from any earlier
            // container first; otherwise addView throws IllegalStateException.
            if (adView?.parent != null) {
                (adView?.parent as ViewGroup).removeView(adView)
            }
            container.addView(adView)
            loadState = StateLoadAd.HAS_BEEN_OPENED
            this.showListener?.onAdShow()
            Log.d(
                "TESTERADSEVENT",
                "show success banner adaptive :" +
                    " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
            )
        } else {
            // Reached when isAdValid() is false; the state records the failed show, and the banner
            // is not attached.
            loadState = StateLoadAd.SHOW_FAILED
            this.showListener?.onAdShowFailed()
            Log.d(
                "TESTERADSEVENT",
                "show failed banner adaptive :" +
                    " ads name ${adsChild.spaceName} id ${adsChild.adsId}" +
                    " error : ads expired"
            )
        }
    }

    override fun clearLoadListener() {
        loadListener = null
    }

    private fun startLoad(
        loadDestination: Int?,
        adsChild: AdsChild,
        activity: MainActivity,
        callback: AdLoadCallback?,
        notifySecondary: Boolean
    ) {
        Log.d(
            "TESTERADSEVENT",
            "start load banner adaptive :" +
                " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
        )
        // Runs in a new IO scope that is not tied to any lifecycle, so the caller returns at once
        // and the load goes on even if the activity finishes.
        CoroutineScope(Dispatchers.IO).launch {
            load(this@AdmobBannerAdaptiveAds, adsChild, activity, loadDestination, callback, notifySecondary)
        }
    }
}
