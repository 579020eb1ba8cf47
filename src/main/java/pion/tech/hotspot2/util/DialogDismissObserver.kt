/*
 * Dismisses the wrapped dialog when the observed lifecycle reaches ON_STOP and ignores every other
 * event, so the dialog closes whenever the owner it is registered on stops.
 */
package pion.tech.hotspot2.util

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DialogDismissObserver(private val dialog: Dialog, private val variant: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_STOP -> {
                dialog.dismiss()
            }
            else -> {
            }
        }
    }

}
