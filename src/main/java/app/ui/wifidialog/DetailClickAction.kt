package app.ui.wifidialog

/**
 * A button of WifiDetailDialog: 0 close, otherwise the network's detail action. The sheet is
 * dismissed first, then the caller's callback runs.
 */
class DetailClickAction(private val dialog: WifiDetailDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        when (kind) {
            0 -> dialog.onClose()
            else -> dialog.onWifiDetail()
        }
    }
}
