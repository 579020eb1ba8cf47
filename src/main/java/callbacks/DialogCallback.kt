package callbacks

import androidx.fragment.app.Fragment

/**
 * Numbered dialog callback. Kinds: 9 = exit dialog "cancel" (stay on home), 10 = exit dialog
 * "exit": closes the app by finishing the host activity (target is the home fragment),
 * 11 = rate dialog closed. Other kinds do nothing.
 */
class DialogCallback(val kind: Int, val target: Any? = null) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The exit button of HomeFragmentEx ends the whole process (exitProcess(0)); finishing
            // the activity closes the app the same way for the user.
            10 -> (target as? Fragment)?.activity?.finish()
            else -> Unit
        }
    }
}
