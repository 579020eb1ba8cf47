/*
 * Waits for a non-null value on AdFlowHelper.showEvents and then tries once to put the collapsible
 * banner's AdView into its container. The attempt succeeds only when both views exist and the
 * holder's state is SUCCESS. Otherwise, or if an exception is thrown, the holder's callback gets a
 * show failure.
 */
package pion.datlt.libads.admob.ads

import android.view.ViewGroup
import androidx.lifecycle.Observer
import p6.AdFlowHelper
import pion.datlt.libads.utils.StateLoadAd

class AdmobCollapsibleObserver (private val collapsibleAds: BannerCollapsibleAds) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value is ignored and keeps the observer registered; any non-null value triggers
        // exactly one attempt.
        if (value as String? != null) {
            try {
                val adView: ViewGroup? = collapsibleAds.adView
                val container: ViewGroup? = collapsibleAds.container
                if (adView != null && container != null && collapsibleAds.state == StateLoadAd.SUCCESS) {
                    (adView.parent as ViewGroup?)?.removeView(collapsibleAds.adView)
                    container.removeAllViews()
                    container.addView(collapsibleAds.adView)
                    // The holder's lifecycle observer is added only on a successful attach.
                    collapsibleAds.lifecycleOwner?.addObserver(collapsibleAds.lifecycleObserver)
                    collapsibleAds.callback?.onAdShow()
                } else {
                    collapsibleAds.callback?.onAdShowFailed()
                }
            } catch (e: Exception) {
                collapsibleAds.callback?.onAdShowFailed()
            }
            // The observer removes itself after that single attempt, whether it succeeded, failed
            // or threw.
            AdFlowHelper.showEvents.removeObserver(this)
        }
    }
}
