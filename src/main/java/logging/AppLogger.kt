package logging

import android.util.Log

/**
 * App debug log (Timber-like): lifecycle traces of dialogs and activities, coroutine errors.
 * Kotlin callers use AppLogger.instance (or AppLogger.tree), Java callers AppLogger.INSTANCE.
 */
object AppLogger {
    @JvmStatic
    val instance: AppLogger get() = this

    @JvmStatic
    val tree: AppLogger get() = this

    private var nextTag: String? = null

    /** Tag for the next log line only (Timber's tag()). */
    fun tag(tag: String): AppLogger {
        nextTag = tag
        return this
    }

    fun log(message: String) {
        Log.d(nextTag ?: "AppLogger", message)
        nextTag = null
    }

    fun d(message: String) = log(message)

    fun e(message: String) {
        Log.e(nextTag ?: "AppLogger", message)
        nextTag = null
    }
}
