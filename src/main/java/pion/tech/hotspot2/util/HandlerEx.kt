/*
 * Runs an action on the main thread after a delay, logging any Exception it throws instead of
 * letting it reach the looper.
 */
package pion.tech.hotspot2.util

import android.os.Handler
import android.os.Looper
import android.util.Log

@Suppress("unused")
fun safeDelay(delayMillis: Long = 0, action: () -> Unit) {
    val runnable = Runnable {
        try {
            action()
        } catch (e: Exception) {
            Log.e("AppDebug", "safeDelay: $e")
        }
    }
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(runnable, delayMillis)
}
