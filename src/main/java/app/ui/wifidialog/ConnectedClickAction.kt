package app.ui.wifidialog

/**
 * A button of ConnectedWifiDialog: 0 close, 1 detector, 2 disconnect, 3 details, 4 speed test.
 * The sheet is dismissed first, then the caller's callback runs.
 */
class ConnectedClickAction(private val dialog: ConnectedWifiDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        when (kind) {
            0 -> dialog.onClose()
            1 -> dialog.onWifiDetector()
            2 -> dialog.onDisconnect()
            3 -> dialog.onWifiDetail()
            else -> dialog.onSpeedTest()
        }
    }
}
