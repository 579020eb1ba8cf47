package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs action now when fragment is resumed; otherwise at its next ON_RESUME, so a navigation or a
 * dialog is never started while the screen is in the background. Dropped if the fragment is
 * destroyed first. Failures are swallowed.
 */
fun runSafely(action: () -> Any?, fragment: Fragment) {
    val lifecycle = fragment.lifecycle
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        runCatching { action() }
        return
    }
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                lifecycle.removeObserver(this)
                runCatching { action() }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this)
            }
        }
    })
}
