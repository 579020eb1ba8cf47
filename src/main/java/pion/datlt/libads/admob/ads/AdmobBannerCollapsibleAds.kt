/*
 * Loads and shows an AdMob adaptive anchored banner, optionally requested as collapsible, inside a
 * container supplied by the caller. preload sizes the banner from that container and then calls
 * the private load, whose per-call callback calls show once the ad arrives. The public load forces
 * a fresh request and does not show anything. state moves from LOADING to SUCCESS or LOAD_FAILED,
 * and then to HAS_BEEN_OPENED or SHOW_FAILED; it decides both reuse and whether a repeated preload
 * starts a request. show attaches the shared adView only when no other collapsible banner is
 * showing, adView and a container exist, and isAvailable holds.
 */
package pion.datlt.libads.admob.ads

import p6.AdFlowHelper
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.t_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.F_2
import androidx.lifecycle.H_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.q_2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.M_2
import kotlinx.coroutines.launch
import listener.AdEventListener
import listener.AdLoadCallback
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd
import pion.tech.hotspot2.framework.MainActivity

class AdmobBannerCollapsibleAds : AdController()  {

    /**
     * Starts at NONE. It becomes LOADING before each request and is then updated by the AdListener
     * callbacks and by show.
     */
    private var state = StateLoadAd.NONE
    var adView: AdView? = null
    var callback: AdEventListener? = null
    private var listener: AdLoadCallback? = null
    var container: ViewGroup? = null
    /**
     * Every preload overwrites this, leaving it null when no container is given. load stores the
     * computeAdSize fallback here, so later loads without a preload keep that width.
     */
    private var adSize: AdSize? = null
    var adUnitId = ""
    var spaceName = ""
    var adsId = ""
    var errorText: String = ""
    private val pendingLoad = H_2(false)
    var lifecycle: q_2? = null
    private val collapsibleState = CollapsibleState()
    /**
     * Handed to AdFlowHelper.collapsibleShowing in show when another collapsible banner is already
     * on screen. It is built with this instance.
     */
    private val showObserver = AdmobCollapsibleObserver(this)
    /**
     * Forwards resume and pause of the host lifecycle to whichever adView is current at that
     * moment.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            adView?.resume()
        }

        override fun onPause(owner: LifecycleOwner) {
            adView?.pause()
        }
    }

    companion object{
        /**
         * Converts the display width from pixels to density-independent units, which the adaptive
         * size call takes. For example, 1080 px at density 2.625 gives 411.43, which toInt
         * truncates to 411.
         */
        fun computeAdSize(activity: Activity): AdSize {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            val adWidth = (widthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }
    }

    /**
     * For an ad that can still be reused, this reports onLoaded at once. Otherwise it builds a new
     * AdView and reports the result to both the shared listener and the per-call loadCallback,
     * which preload uses to chain into show.
     */
    private fun load(activity: MainActivity, adsChild: AdsChild, spaceName: String?, collapsible: Boolean?, forceLoad : Boolean, loadCallback: AdLoadCallback? = null) {
        Log.d("TESTERADSEVENT", "start load banner collapsible : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
        // The reuse check runs before the coroutine. AdView creation and loadAd are posted with
        // runOnUiThread because Android views must be built and touched on the main thread.
        // a still valid ad is reused unless a reload is forced
        if (!forceLoad && state == StateLoadAd.SUCCESS && isAvailable) {
            // Posted to the UI thread because the caller's onLoaded may call show, and show
            // touches views.
            activity.runOnUiThread { loadCallback?.onLoaded() }
            return
        }
        // LOADING is set before the coroutine starts, so a preload arriving meanwhile starts
        // no second request.
        state = StateLoadAd.LOADING
        CoroutineScope(M_2.b).launch {
            activity.runOnUiThread {
                val view = AdView(activity)
                adView = view
                adUnitId = adsChild.adsId
                view.adUnitId = adsChild.adsId
                // Uses the container-based size from preload when there is one. Otherwise it falls
                // back to the full display width and keeps that value in adSize for show and for
                // later loads.
                val size = adSize ?: computeAdSize(activity)
                view.setAdSize(size)
                adSize = size
                view.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        Log.d("TESTERADSEVENT", "load success banner collapsible : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
                        loadTime = t_2.c()
                        state = StateLoadAd.SUCCESS
                        // The qualified this is needed because load's parameter is also named
                        // spaceName. These two fields record which space and id the loaded ad
                        // belongs to.
                        this@AdmobBannerCollapsibleAds.spaceName = adsChild.spaceName
                        adsId = adsChild.adsId
                        // Two listeners are notified: the one from setListener and the one passed
                        // for this call.
                        listener?.onLoaded()
                        loadCallback?.onLoaded()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("TESTERADSEVENT", "load failed banner collapsible : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ${adError.message}")
                        errorText = adError.message
                        state = StateLoadAd.LOAD_FAILED
                        listener?.onLoadFailed(adError.message)
                        loadCallback?.onLoadFailed(adError.message)
                    }
                }
                val extras = Bundle()
                // Only an explicit true asks for a collapsible banner. With null or false, the
                // extras bundle is sent empty and the banner stays a normal anchored one.
                if (collapsible == true) {
                    extras.putString("collapsible", "bottom")
                }
                // addNetworkExtrasBundle passes the extras to the AdMob adapter, and that is how
                // the collapsible placement is requested.
                view.loadAd(AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build())
            }
        }
    }

    override fun getState(): StateLoadAd {
        return state
    }

    /**
     * ad and extra1 are ignored. The request is always forced and has no per-call callback, so its
     * result reaches only the listener from setListener.
     */
    override fun load(activity: MainActivity, adsChild: AdsChild, spaceName: String?, ad: Int?, collapsible: Boolean?, extra1 : Int?) {
        load(activity, adsChild, spaceName, collapsible, true)
    }

    /**
     * Stores the callback and sizes the banner to the container. Unless a request is already
     * running, it then loads and shows in one go. A failed load is reported as onAdShowFailed,
     * because the show never happens.
     */
    override fun preload(
        activity: MainActivity,
        adsChild: AdsChild,
        orderLoad: Int?,
        callback: AdEventListener?,
        lifecycle: q_2?,
        container: ViewGroup?,
        rootView: View?,
        orderShow: Int?,
        spaceName: String?,
        collapsible: Boolean?,
        timeoutLoad : Int?,
        timeoutShow : Int?
    ) {
        this.callback = callback
        // The banner is sized from the container's measured width. A container that has not been
        // laid out yet has width 0 and falls back to the screen width. For example, a 720 px
        // container at density 2.0 gives 360.
        adSize = if (container != null) {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = container.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        } else {
            null
        }
        // While LOADING, preload only stores callback and adSize. The running request's callback
        // still shows the ad into the container it captured earlier.
        if(state != StateLoadAd.LOADING) {
            load(activity, adsChild, spaceName, collapsible, false, object : AdLoadCallback {
                override fun onLoaded() {
                    show(activity, adsChild, orderLoad, callback, lifecycle, container, rootView)
                }

                override fun onLoadFailed(message: String) {
                    callback?.onAdShowFailed()
                }
            })
        }
    }

    /**
     * Records the lifecycle and callback and resizes the container to the ad size. It then
     * attaches adView only if every check below passes.
     */
    override fun show(activity: Activity, adsChild: AdsChild, orderShow: Int?, callback: AdEventListener?, lifecycle: q_2?, container: ViewGroup?, rootView: View?) {
        this.lifecycle = lifecycle
        this.callback = callback
        lifecycle?.b(lifecycleObserver)

        this.container = container
        val adSize = this.adSize ?: computeAdSize(activity)
        // The container is resized even when the show fails later, so the slot always matches the
        // banner's size.
        container?.let { container->
            val layoutParams = container.layoutParams
            layoutParams.width = adSize.getWidthInPixels(container.context)
            layoutParams.height = adSize.getHeightInPixels(container.context)
            container.layoutParams = layoutParams
        }

        // another collapsible banner is still on screen
        val showing = AdFlowHelper.collapsibleShowing.e
        // F_2.k counts as no value here. Only a non-null value other than F_2.k blocks this show.
        if ((if (showing === F_2.k) null else showing) != null) {
            // This return calls neither onAdShow nor onAdShowFailed, so the caller hears nothing
            // about this show attempt.
            AdFlowHelper.collapsibleShowing.e(showObserver)
            Log.d("TESTERADSEVENT", "show failed banner collapsible : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : other banner collapsible showing")
            return
        }

        try {
            // adView stays null until a load has run its UI block.
            if (adView == null || container == null) {
                this.callback?.onAdShowFailed()
                Log.d("TESTERADSEVENT", "show failed banner collapsible : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : layout null")
            }else if(!isAvailable){
                // SHOW_FAILED is not SUCCESS, so the next non-forced load requests a new ad
                // instead of reusing the expired one.
                state = StateLoadAd.SHOW_FAILED
                callback?.onAdShowFailed()
                Log.d("TESTERADSEVENT", "show failed banner collapsible : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ads expired")
            } else{
                // A view can have only one parent, so adView is detached from any earlier
                // container first. Without this, addView would throw.
                val viewParent = adView?.parent as ViewGroup?
                viewParent?.removeView(adView)
                container.removeAllViews()
                container.addView(adView)
                this.lifecycle?.a(lifecycleObserver)
                // HAS_BEEN_OPENED is not SUCCESS either, so a later preload fetches a fresh
                // banner.
                state = StateLoadAd.HAS_BEEN_OPENED
                this.callback?.onAdShow()
                Log.d("TESTERADSEVENT", "show success banner collapsible : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
            }
        }catch (e : Exception){
            this.callback?.onAdShowFailed()
        }
    }

    override fun clearListener() {
        listener = null
    }

    /**
     * The listener set here receives every load result on top of any per-call callback, until
     * clearListener drops it.
     */
    override fun setListener(listener: AdLoadCallback) {
        this.listener = listener
    }
}
