/*
 * Loads and shows a fixed medium-rectangle AdMob banner in a container supplied by the caller.
 * preload loads without forcing and, once the ad arrives, calls show with the same container and
 * orderShow. The public load forces a new request and leaves showing to a later show call. Each
 * new request destroys the previous adView before creating a new one. state starts null and
 * decides both reuse and whether a repeated preload starts a request.
 */
package pion.datlt.libads.admob.ads

import p6.AdFlowHelper
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.t_2
import androidx.lifecycle.q_2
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

class AdmobBannerLargeAds : AdController()  {

    var adView: AdView? = null
    var callback: AdEventListener? = null
    /**
     * Stays null until the first load, because there is no NONE start value.
     */
    private var state: StateLoadAd? = null
    private var listener: AdLoadCallback? = null
    var spaceName: String? = null
    var adsId: String? = null
    var errorText: String? = null

    override fun getState(): StateLoadAd? {
        return state
    }

    override fun load(activity: MainActivity, adsChild: AdsChild, spaceName: String?, ad: Int?, collapsible: Boolean?, extra1 : Int?) {
        // Forced request with no per-call callback, so the result reaches only the listener from
        // setListener.
        load(activity, adsChild, true, null)
    }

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
        // While LOADING, only the callback is replaced. The running request keeps the container
        // and orderShow it captured earlier.
        if(state != StateLoadAd.LOADING) {
            load(activity, adsChild, false, object : AdLoadCallback {
                override fun onLoaded() {
                    show(activity, adsChild, orderShow, callback, lifecycle, container, rootView)
                }

                override fun onLoadFailed(message: String) {
                    callback?.onAdShowFailed()
                }
            })
        }
    }

    override fun show(activity: Activity, adsChild: AdsChild, orderShow: Int?, callback: AdEventListener?, lifecycle: q_2?, container: ViewGroup?, rootView: View?) {
        this.callback = callback
        if (adView != null && container != null){
            // A null orderShow skips this check. For example, orderShow 2 with bannerDestination 3
            // fails here and leaves state unchanged.
            if(orderShow!=null && orderShow!= AdFlowHelper.bannerDestination){
                callback?.onAdShowFailed()
                Log.d("TESTERADSEVENT", "show failed banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : show in wrong destination")
                return
            }
            if(isAvailable){
                container.removeAllViews()
                // Detaches adView from any earlier parent, because addView throws for a view that
                // already has one.
                if(adView!!.parent!=null) (adView!!.parent as ViewGroup).removeView(adView)
                container.addView(adView)
                // HAS_BEEN_OPENED is not SUCCESS, so a later preload requests a new banner instead
                // of reusing this one.
                state = StateLoadAd.HAS_BEEN_OPENED
                this.callback?.onAdShow()
                Log.d("TESTERADSEVENT", "show success banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
            }else{
                // Marking the expired ad SHOW_FAILED makes the next non-forced load fetch a new
                // one.
                state = StateLoadAd.SHOW_FAILED
                callback?.onAdShowFailed()
                Log.d("TESTERADSEVENT", "show failed banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ads expired")
            }
        }else{
            callback?.onAdShowFailed()
            Log.d("TESTERADSEVENT", "show failed banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : layout null")
        }
    }

    override fun clearListener() {
        listener = null
    }

    override fun setListener(listener: AdLoadCallback) {
        this.listener = listener
    }

    /**
     * The reuse check and the LOADING assignment run inside the launched coroutine, not in the
     * caller. Only the view work is posted to the UI thread.
     */
    fun load(activity: MainActivity, adsChild: AdsChild, forceLoad: Boolean, loadCallback: AdLoadCallback?) {
        Log.d("TESTERADSEVENT", "start load banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
        CoroutineScope(M_2.b).launch {
            // a still valid ad is reused unless a reload is forced
            if (!forceLoad && state == StateLoadAd.SUCCESS && isAvailable) {
                // Called straight from the coroutine without posting to the UI thread, so a
                // chained show runs on the coroutine's thread.
                loadCallback?.onLoaded()
                return@launch
            }
            state = StateLoadAd.LOADING
            activity.runOnUiThread {
                // Destroys the previous AdView before replacing it, so only one banner is held at
                // a time.
                adView?.destroy()
                val view = AdView(activity)
                adView = view
                view.setAdSize(AdSize.MEDIUM_RECTANGLE)
                view.adUnitId = adsChild.adsId
                view.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("TESTERADSEVENT", "load failed banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ${adError.message}")
                        errorText = adError.message
                        state = StateLoadAd.LOAD_FAILED
                        listener?.onLoadFailed(adError.message)
                        loadCallback?.onLoadFailed(adError.message)
                    }

                    override fun onAdLoaded() {
                        Log.d("TESTERADSEVENT", "load success banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
                        loadTime = t_2.c()
                        state = StateLoadAd.SUCCESS
                        spaceName = adsChild.spaceName
                        adsId = adsChild.adsId
                        listener?.onLoaded()
                        loadCallback?.onLoaded()
                    }
                }
                // The request carries no extras, so this banner never asks for the collapsible
                // placement.
                view.loadAd(AdRequest.Builder().build())
            }
        }
    }
}
