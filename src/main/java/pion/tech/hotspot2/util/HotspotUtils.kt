/*
 * Switches mobile tethering on and off and reads hotspot state by calling hidden
 * ConnectivityManager and WifiManager methods through reflection. enableWifiTethering first asks
 * isHotspotOn, then builds a runtime proxy of the hidden start callback whose handler forwards the
 * result to onDone. disableWifiTethering reports nothing and lets reflection errors reach its
 * caller.
 */
package pion.tech.hotspot2.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import proxy.CallbackProxyBuilder

class HotspotUtils {
    companion object {
        // Hidden framework callback type, only reachable through reflection
        private fun onStartTetheringCallbackClass(): Class<*>? {
            return try {
                Class.forName("android.net.ConnectivityManager\$OnStartTetheringCallback")
            } catch (_: ClassNotFoundException) {
                null
            }
        }

        @SuppressLint("PrivateApi")
        fun disableWifiTethering(context: Context?) {
            context ?: return
            val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Nothing is caught here, so a missing stopTethering(int) or a failing invoke throws
            // to the caller.
            val method = mConnectivityManager.javaClass.getDeclaredMethod("stopTethering", Int::class.javaPrimitiveType)
            method.invoke(mConnectivityManager, ConnectivityManager.TYPE_MOBILE)
        }

        @SuppressLint("SoonBlockedPrivateApi")
        fun enableWifiTethering(context: Context?, onDone: (Boolean) -> Unit) {
            context ?: return onDone(false)
            val mConnectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A hotspot that is already on counts as a failure: onDone(false) is called without
            // trying to start.
            if(!isHotspotOn(context)) {
                try {
                    // Runtime-generated subclass of the hidden callback that reports the tethering result
                    val builder = CallbackProxyBuilder(onStartTetheringCallbackClass())
                    builder.dexCache = context.codeCacheDir
                    // Only onTetheringStarted and onTetheringFailed reach onDone, and every
                    // proxied call returns null; if the system never calls either of them, onDone
                    // never runs.
                    builder.handler = InvocationHandler { _, method, _ ->
                                when (method.name) {
                                    "onTetheringStarted" -> onDone(true)
                                    "onTetheringFailed" -> onDone(false)
                                }
                                null
                            }
                    val callback = builder.build()
                    // If the callback class cannot be found, the !! throws inside this try and
                    // onDone(false) follows; the call passes a null Handler.
                    mConnectivityManager.javaClass.getDeclaredMethod(
                        "startTethering",
                        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        onStartTetheringCallbackClass()!!, Handler::class.java
                    ).invoke(mConnectivityManager, ConnectivityManager.TYPE_MOBILE, false, callback, null)
                } catch (e: Exception) {
                    onDone(false)
                }
            } else {
                onDone(false)
            }
        }

        fun isHotspotOn(context: Context?): Boolean {
            context ?: return false
            val mWifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Any Throwable, such as a missing isWifiApEnabled, yields false, so false means off
            // or unknown.
            return try {
                val method: Method = mWifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
                method.invoke(mWifiManager) as Boolean
            } catch (ignored: Throwable) {
                false
            }
        }
    }
}
