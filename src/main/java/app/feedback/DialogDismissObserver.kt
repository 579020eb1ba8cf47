/*
 * Closes an AlertDialog when the lifecycle it observes reaches ON_STOP, so the dialog is not left
 * showing after its owner stops.
 */
package app.feedback

import android.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class DialogDismissObserver(private val dialog: AlertDialog, val i: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Both branches act alike, so i does not change the outcome: only ON_STOP acts, and only a
        // dialog still showing is dismissed.
        when (this.i) {
            0 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    dialog.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                }
            }
            else -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    dialog.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                }
            }

        }
    }
}
