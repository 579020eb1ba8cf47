// Stand-in for the maker's ad library (pion.tech.libads): the "loading ad" dialog shown before an interstitial.
// No ad ever loads, so the stand-in only records whether the dialog was asked for; it draws nothing.
package pion.tech.libads.utils

import android.app.Activity

class DialogLoadAdsUtils private constructor() {
    var isShowing: Boolean = false
        private set

    fun showDialogLoadingAds(activity: Activity?, isScreenType: Boolean = true) {
        isShowing = activity != null
    }

    fun hideDialogLoadingAds(delay: Long = 0L) {
        isShowing = false
    }

    companion object {
        @JvmStatic
        val instance: DialogLoadAdsUtils by lazy { DialogLoadAdsUtils() }
    }
}
