package app.config

import android.app.Dialog
import android.os.Handler
import android.os.Looper

/**
 * Holds the full-screen "after interstitial" native-ad dialog. Work that must wait for that dialog
 * (addDismissCallback) runs once it is dismissed, or at once (posted) when no such dialog is showing.
 */
object DialogDismissHelper {
    @JvmField
    var dialog: Dialog? = null

    /** Runs when the dialog is closed with its close button (DialogCloseListener). */
    @JvmField
    var onDismiss: (() -> Any?)? = null

    @JvmField
    val spaceNames: MutableList<String> = mutableListOf()

    private val pending = mutableListOf<() -> Any?>()

    @JvmStatic
    fun addDismissCallback(action: () -> Any?) {
        val current = dialog
        if (current != null && current.isShowing) {
            pending.add(action)
            current.setOnDismissListener { runPending() }
        } else {
            Handler(Looper.getMainLooper()).post { action() }
        }
    }

    @JvmStatic
    fun dismissDialog() {
        val current = dialog
        if (current != null && current.isShowing) current.dismiss()
        runPending()
    }

    private fun runPending() {
        val actions = pending.toList()
        pending.clear()
        actions.forEach { it() }
    }
}
