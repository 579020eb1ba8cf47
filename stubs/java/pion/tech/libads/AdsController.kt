// Stand-in for the maker's ad library (pion.tech.libads.AdsController): no ad network is reachable, so every
// load ends in the failure path (AdCallback.onAdFailToLoad / PreloadCallback.onLoadFail), posted to the main
// thread as a real failed request would be; no ad is ever shown.
package pion.tech.libads

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import pion.tech.libads.callback.AdCallback
import pion.tech.libads.callback.PreloadCallback
import pion.tech.libads.utils.StateLoadAd

class AdsController private constructor() {

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val states = HashMap<String, StateLoadAd>()

    fun checkAdsState(adsName: String): StateLoadAd = states[adsName] ?: StateLoadAd.FAILED

    fun preload(adsName: String, preloadCallback: PreloadCallback? = null, adChoice: Int? = null) {
        states[adsName] = StateLoadAd.FAILED
        handler.post { preloadCallback?.onLoadFail("no fill") }
    }

    fun loadAndShow(
        adsName: String,
        idAnalytic: Int? = null,
        layoutToAttachAds: ViewGroup? = null,
        layoutCustomNative: View? = null,
        positionGravity: String? = null,
        adChoice: Int? = null,
        lifecycle: Lifecycle? = null,
        timeOut: Long? = null,
        adCallback: AdCallback? = null,
    ) {
        states[adsName] = StateLoadAd.FAILED
        handler.post {
            layoutToAttachAds?.visibility = View.GONE
            adCallback?.onAdFailToLoad("no fill")
        }
    }

    fun showLoadedAds(
        adsName: String,
        idAnalytic: Int? = null,
        layoutToAttachAds: ViewGroup? = null,
        layoutCustomNative: View? = null,
        positionGravity: String? = null,
        adChoice: Int? = null,
        lifecycle: Lifecycle? = null,
        timeOut: Long? = null,
        adCallback: AdCallback? = null,
    ) {
        handler.post {
            layoutToAttachAds?.visibility = View.GONE
            adCallback?.onAdFailToLoad("ad not loaded")
        }
    }

    companion object {
        @JvmStatic
        val instance: AdsController by lazy { AdsController() }

        @JvmStatic
        var interIsShowing: Boolean = false

        @JvmStatic
        var blockOpenAds: Boolean = false

        @JvmStatic
        var otherOpenAdsIsShowing: Boolean = false
    }
}
