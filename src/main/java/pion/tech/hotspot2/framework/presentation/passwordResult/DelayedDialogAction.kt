package pion.tech.hotspot2.framework.presentation.passwordResult

import app.ui.fragment.LoadingDialog
import app.ui.fragment.WifiSettingsDialog

/**
 * Runs when the connect step's loading dialog has been up for its 3 s: the loading dialog closes
 * and, while the screen is still there, the Wi-Fi settings guide opens (kind is handed on to its
 * callback, whose branches do the same).
 */
class DelayedDialogAction(
    private val loadingDialog: LoadingDialog,
    private val fragment: PasswordResultFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        loadingDialog.dismiss()
        if (!fragment.isAdded) return
        WifiSettingsDialog().apply {
            fragment = this@DelayedDialogAction.fragment
            kind = this@DelayedDialogAction.kind
        }.showDialog(fragment.childFragmentManager)
    }
}
