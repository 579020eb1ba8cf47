/*
 * Holds a reward video show until the owner's lifecycle resumes. Every lifecycle event is recorded
 * on the owner. On ON_RESUME, a SUCCESS state leads to showInView with the activity, adsChild,
 * destination, listener and lifecycle stored on the owner. Any other state removes this observer,
 * reports failure and logs the owner's errorText.
 */
package pion.datlt.libads.admob.ads

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd

/**
 * Lifecycle observer for reward video — when the owner lifecycle resumes, shows the loaded ad or reports the failure.
 */
class AdmobRewardLifecycleObserver(
    private val owner: AdmobRewardVideoAds
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Recorded for every event, not only resume, so the owner can read the latest one.
        owner.lifecycleEvent = event
        if (event == Lifecycle.Event.ON_RESUME) {
            if (owner.state == StateLoadAd.SUCCESS) {
                // Local copies let Kotlin smart-cast these mutable properties to non-null for the
                // call below.
                val activity: Activity? = owner.activity
                val adsChild: AdsChild? = owner.adsChild
                if (activity != null && adsChild != null) {
                    // No group or view is passed, since a reward video is not placed in a
                    // container.
                    owner.showInView(
                        activity = activity,
                        adsChild = adsChild,
                        destination = owner.destination,
                        listener = owner.listener,
                        lifecycle = owner.lifecycle,
                        group = null,
                        view = null
                    )
                } else {
                    // Removing the observer stops a later resume from reporting the failure again.
                    owner.lifecycle?.removeObserver(this)
                    owner.listener?.onAdFailed()
                    Log.d(
                        "TESTERADSEVENT",
                        "show failed reward video : ads name ${owner.adsChild?.spaceName} id ${owner.adsChild?.adsId} error : activity or adsChild must not null"
                    )
                }
            } else {
                owner.lifecycle?.removeObserver(this)
                owner.listener?.onAdFailed()
                Log.d(
                    "TESTERADSEVENT",
                    "show failed reward video : ads name ${owner.adsChild?.spaceName} id ${owner.adsChild?.adsId} error : ${owner.errorText}"
                )
            }
        }
    }
}
