package app.permission

import androidx.fragment.app.Fragment

/**
 * Request state read by ActionLambda case 2 (PermissionX's invisible-fragment result step, merged
 * into the app): the permission names sorted by outcome, the callbacks and the running task.
 */
interface PermissionScope

fun interface RationaleCallback {
    fun onRationale(scope: PermissionScope, deniedList: List<String>)
}

fun interface PermanentlyDeniedCallback {
    fun onPermanentlyDenied(scope: PermissionScope, deniedList: List<String>)
}

class PermissionRequestState {
    /** Granted names. */
    val chain = LinkedHashSet<String>()
    /** Denied names that may show a rationale. */
    val tag = LinkedHashSet<String>()
    /** Permanently denied names. */
    val message = LinkedHashSet<String>()
    /** Media names held back after a partial grant. */
    val extraText = LinkedHashSet<String>()
    /** All names asked for. */
    val extraRef = LinkedHashSet<String>()
    /** Names carried to a later settings prompt. */
    val positiveText = LinkedHashSet<String>()
    var view: RationaleCallback? = null
    var function: PermanentlyDeniedCallback? = null
    var requested = false
}

class PermissionTask(private val onFinish: () -> Unit = {}) {
    var rationaleScope: Any? = object : PermissionScope {}
    var settingsScope: Any? = object : PermissionScope {}
    fun finish() = onFinish()
}

open class PermissionFragment : Fragment() {
    val pb = PermissionRequestState()
    var task = PermissionTask()

    /** True while attached, so the result can still be acted on. */
    fun isReady(): Boolean = context != null
}
