/*
 * Controls one 300x250 AdMob banner, where preload and show both go through load, which launches
 * the work on an IO coroutine. A successful show then ends in showInView, which moves the held
 * AdView into the caller's container. The fields state, adView, showCallback, loadCallback and the
 * ad source fields are shared with AdmobBannerAdListener, which sets SUCCESS or LOAD_FAILED and
 * fires the callbacks. A show that arrives while a load is in flight chains onto that load instead
 * of starting a second one.
 */
package pion.datlt.libads.admob.ads

import p6.AdFlowHelper
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import callback.AdEventListener
import callback.AdLoadCallback
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd
import pion.tech.hotspot2.framework.MainActivity

/**
 * AdMob 300x250 banner — loading is started on [Dispatchers.IO].
 */
class AdmobBanner300x250Ads : AdController() {

    /**
     * Returned by getState and checked by show for LOADING. AdmobBannerAdListener sets it to
     * SUCCESS or LOAD_FAILED, and showInView sets HAS_BEEN_OPENED or SHOW_FAILED.
     */
    internal var state = StateLoadAd.IDLE

    override fun getState(): StateLoadAd = state

    /**
     * Owner-level load callback: the listener calls it only for load-only requests, and show
     * temporarily replaces it with a wrapper while state is LOADING.
     */
    internal var loadCallback: AdLoadCallback? = null

    /**
     * Must be non-null for showInView to attach anything; on load success the listener reads its
     * response info and ad unit id.
     */
    var adView: AdView? = null
    /**
     * Replaced on every show or showInView call; the listener sends load failure, close and click
     * events here.
     */
    var showCallback: AdEventListener? = null
    /**
     * These three start empty and are filled by the listener on load success; the source id and
     * name are only overwritten by non-empty adapter values.
     */
    var adUnitId: String = ""
    var adSourceId: String = ""
    var adSourceName: String = ""

    override fun setLoadCallback(callback: AdLoadCallback?) {
        loadCallback = callback
    }

    /**
     * Only the load callback is released; adView, showCallback and state keep their values.
     */
    override fun destroy() {
        this.loadCallback = null
    }

    override fun showInView(
        activity: Activity,
        adsChild: AdsChild,
        destination: Int?,
        listener: AdEventListener?,
        lifecycle: Lifecycle?,
        group: ViewGroup?,
        view: View?
    ) {
        this.showCallback = listener
        // Either being null leaves nothing to attach or nowhere to attach it, so the show fails
        // before any destination or validity check.
        if (adView == null || group == null) {
            listener?.onAdFailed()
            Log.d(
                "TESTERADSEVENT",
                "show failed banner 300x250 : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : layout null"
            )
            return
        }
        // A null destination skips this check; any other value must equal
        // AdFlowHelper.bannerDestination or the show is refused.
        if (destination != null && destination != AdFlowHelper.bannerDestination) {
            listener?.onAdFailed()
            Log.d(
                "TESTERADSEVENT",
                "show failed banner 300x250 : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : show in wrong destination"
            )
            return
        }
        // State becomes HAS_BEEN_OPENED only on this branch; an invalid ad leaves SHOW_FAILED.
        if (isAdValid()) {
            group.removeAllViews()
            // An Android View can have only one parent, and addView throws if it already has one,
            // so the banner is detached from any earlier container first.
            if ((adView as AdView).parent != null) {
                (((adView as AdView).parent) as ViewGroup).removeView(adView)
            }
            group.addView(adView)
            this.state = StateLoadAd.HAS_BEEN_OPENED
            showCallback?.onAdShow()
            Log.d(
                "TESTERADSEVENT",
                "show success banner 300x250 : ads name ${adsChild.spaceName} id ${adsChild.adsId}"
            )
        } else {
            this.state = StateLoadAd.SHOW_FAILED
            listener?.onAdFailed()
            Log.d(
                "TESTERADSEVENT",
                "show failed banner 300x250 : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ads expired"
            )
        }
    }

    override fun show(
        activity: MainActivity,
        adsChild: AdsChild,
        destination: Int?,
        listener: AdEventListener?,
        lifecycle: Lifecycle?,
        group: ViewGroup?,
        view: View?,
        loadAdStrategy: Int?,
        spaceName: String?,
        useCloak: Boolean?,
        maxRetry: Int?,
        shimmerLayoutId: Int?,
    ) {
        this.showCallback = listener
        // A show during LOADING swaps in the new listener, so the in-flight load's failure
        // reaches it through showCallback, and shows the banner once that load succeeds; in any
        // other state, including SUCCESS, a fresh load starts before showing.
        if (state == StateLoadAd.LOADING) {
            // The wrapper puts the previous callback back on either outcome, so it runs for one
            // load result only and the earlier caller still gets its result before the banner is
            // shown.
            val previous = loadCallback
            loadCallback = object : AdLoadCallback {
                override fun onLoadSuccess() {
                    loadCallback = previous
                    previous?.onLoadSuccess()
                    showInView(activity, adsChild, destination, listener, lifecycle, group, view)
                }

                override fun onLoadFailed(message: String) {
                    loadCallback = previous
                    previous?.onLoadFailed(message)
                }
            }
        } else {
            // Show the banner in the given layout once it has loaded
            load(activity, adsChild, false, object : AdLoadCallback {
                override fun onLoadSuccess() {
                    showInView(activity, adsChild, destination, listener, lifecycle, group, view)
                }

                override fun onLoadFailed(message: String) {
                    listener?.onAdFailed()
                }
            })
        }
    }

    override fun preload(
        activity: MainActivity,
        adsChild: AdsChild,
        spaceName: String?,
        maxRetry: Int?,
        useCloak: Boolean?,
        shimmerLayoutId: Int?,
    ) {
        // isLoadOnly true with no per-load callback, so the result reaches only the owner's
        // loadCallback through the listener.
        load(activity, adsChild, true, null)
    }

    fun load(activity: MainActivity, adsChild: AdsChild, isLoadOnly: Boolean, callback: AdLoadCallback?) {
        Log.d(
            "TESTERADSEVENT",
            "start load banner 300x250 : ads name ${adsChild.spaceName} id ${adsChild.adsId}"
        )
        // Each call launches on a new scope that is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            this@AdmobBanner300x250Ads.loadBanner(adsChild, activity, callback, isLoadOnly)
        }
    }
}
