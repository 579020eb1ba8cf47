package callback

import com.permissionx.guolindev.callback.RequestCallback

/**
 * Permission-request result (PermissionX RequestCallback). Built either with a follow-up action,
 * which gets whether all were granted, or with a kind (5: home location request for the detector,
 * where the user taps the button again once granted; nothing else runs).
 */
class ResultCallback(val kind: Int, val action: Any?) : RequestCallback {
    constructor(kind: Int) : this(kind, null)
    constructor(action: Any?) : this(-1, action)

    @Suppress("UNCHECKED_CAST")
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        when (val a = action) {
            is Function1<*, *> -> (a as (Any?) -> Any?).invoke(allGranted)
            is Function0<*> -> a.invoke()
            else -> Unit
        }
    }
}
