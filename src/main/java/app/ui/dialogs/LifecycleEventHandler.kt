package app.ui.dialogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.o_2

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
            1 -> {
                val nav = target as o_2
                nav.q = event.targetState
                // The state is always recorded, but it is passed to the entries only when c is
                // set. toList iterates a copy, so c() may change g safely mid-loop.
                if (nav.c != null) {
                    for (next in nav.g.toList()) {
                        next.d = event.targetState
                        next.c()
                    }
                }
            }
            else -> {
                val component = target as androidx.savedstate.d_2
                // f is true between ON_START and ON_STOP. Other events leave it unchanged.
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        component.f = true
                    }
                    Lifecycle.Event.ON_STOP -> {
                        component.f = false
                    }
                    else -> Unit
                }
            }
        }
    }
}
