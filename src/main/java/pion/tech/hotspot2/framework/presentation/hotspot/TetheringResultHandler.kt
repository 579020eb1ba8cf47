package pion.tech.hotspot2.framework.presentation.hotspot

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * InvocationHandler of the start-tethering callback proxy: onTetheringStarted reports true and
 * onTetheringFailed false to [onResult] (HotSpotCallbacks' else branch); other calls return null.
 */
class TetheringResultHandler(private val onResult: (Any?) -> Unit) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "onTetheringStarted" -> onResult(true)
            "onTetheringFailed" -> onResult(false)
        }
        return null
    }
}
