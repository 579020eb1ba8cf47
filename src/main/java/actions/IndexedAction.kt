package actions

/**
 * Numbered action with no captured state (the decompiled app's captureless lambdas). The tree
 * keeps no body for the kinds the home screen passes (12-15: after the notification permission
 * request, after a permission denial, after the top native ad), so every kind does nothing.
 */
class IndexedAction(val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
    }

    override fun invoke(p1: Any?) {
    }
}
