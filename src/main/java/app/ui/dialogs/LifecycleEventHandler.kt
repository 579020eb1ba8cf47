package app.ui.dialogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * One observer class for three target types, chosen by kind. The target must have the type that
 * kind expects, or the cast throws.
 */
class LifecycleEventHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (kind) {
            0 -> {
                // Closes the countdown dialog once its owner stops.
                if (event == Lifecycle.Event.ON_STOP) {
                    (target as CancelCountdownDialog).dialog?.dismiss()
                }
            }
            // Kinds 1 and 2 were copies of library internals (the navigation controller's and the
            // saved-state registry's own lifecycle observers); the real libraries run those
            // themselves and nothing in the app builds them, so they do nothing here.
            else -> Unit
        }
    }
}
