package app.ui.fragment

/**
 * A callback whose result needs no handling (for example the consent form's error message); kind
 * only tells the call sites apart.
 */
class UiCallbackAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
