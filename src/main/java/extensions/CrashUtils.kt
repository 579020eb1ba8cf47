package extensions

import androidx.fragment.app.Fragment

/**
 * Runs action only while fragment is added to its activity; anything it throws (a navigation from
 * a screen already left, a detached fragment) is dropped.
 */
fun navigateSafely(action: () -> Any?, fragment: Fragment) {
    if (!fragment.isAdded) return
    runCatching { action() }
}
