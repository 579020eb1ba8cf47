/*
 * Waits for the next ON_RESUME of the given lifecycle, then schedules two delayed main-thread
 * tasks and unregisters itself, so it acts only once.
 */
package pion.datlt.libads

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import V2.ReporterTask
import p6.AdFlowHelper
import p6.AdFlowRunnable

class ResumeAdCloseObserver(
    private val lifecycle: Lifecycle,
    private val callback: AdFlowHelper,
    private val adUnitId: String
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Both tasks are posted independently: the AdFlowRunnable with 0 runs 500 ms after
            // resume, before the ReporterTask at 2000 ms.
            Handler(Looper.getMainLooper()).postDelayed(ReporterTask(18), 2000)
            Handler(Looper.getMainLooper()).postDelayed(AdFlowRunnable(callback, adUnitId, 0), 500)
            // Without this removal, every later resume would post both tasks again.
            lifecycle.removeObserver(this)
        }
    }
}
