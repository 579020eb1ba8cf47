/*
 * Makes the same one-shot wait for ON_RESUME as the close observer, but posts only an
 * AdFlowRunnable with 1, 500 ms later, before removing itself.
 */
package pion.datlt.libads

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import p6.AdFlowHelper
import p6.AdFlowRunnable

class ResumeAdFailObserver(
    private val lifecycle: Lifecycle,
    private val callback: AdFlowHelper,
    private val adUnitId: String
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any other event is ignored, and the observer stays registered until a resume arrives.
        if (event == Lifecycle.Event.ON_RESUME) {
            Handler(Looper.getMainLooper()).postDelayed(AdFlowRunnable(callback, adUnitId, 1), 500)
            lifecycle.removeObserver(this)
        }
    }
}
