package app.config

import android.os.Handler
import android.os.Looper
import pion.tech.libads.utils.DialogLoadAdsUtils

/** The "loading ad" dialog of the reward flows; scheduleDismiss hides it after the given delay. */
class LoadingDialogManager {
    fun scheduleDismiss(delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ DialogLoadAdsUtils.instance.hideDialogLoadingAds() }, delayMillis)
    }

    companion object {
        @JvmField
        var instance: LoadingDialogManager? = null
    }
}
