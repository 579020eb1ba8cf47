package proxy

import android.net.ConnectivityManager
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Builds an object of a callback type whose methods all go to [handler], like dexmaker's
 * ProxyBuilder: an interface gets a java.lang.reflect.Proxy; the hidden abstract class
 * ConnectivityManager.OnStartTetheringCallback gets a subclass that forwards its two methods.
 * [dexCache] is kept for callers that set it (no code is generated at run time).
 */
class CallbackProxyBuilder(private val type: Class<*>?) {
    lateinit var dexCache: File
    var handler: InvocationHandler? = null

    fun build(): Any {
        val cls = type ?: throw ClassNotFoundException("callback class")
        val h = handler ?: throw IllegalStateException("handler == null")
        if (cls.isInterface) {
            return Proxy.newProxyInstance(cls.classLoader, arrayOf(cls), h)
        }
        if (cls == ConnectivityManager.OnStartTetheringCallback::class.java) {
            return TetheringCallbackProxy(h)
        }
        throw UnsupportedOperationException("No proxy for $cls")
    }

    private class TetheringCallbackProxy(private val h: InvocationHandler) :
        ConnectivityManager.OnStartTetheringCallback() {
        override fun onTetheringStarted() {
            h.invoke(this, method("onTetheringStarted"), null)
        }

        override fun onTetheringFailed() {
            h.invoke(this, method("onTetheringFailed"), null)
        }

        private fun method(name: String): Method =
            ConnectivityManager.OnStartTetheringCallback::class.java.getMethod(name)
    }
}
