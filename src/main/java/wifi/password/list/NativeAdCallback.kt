package wifi.password.list

/**
 * Told when a native ad of the password list has loaded or failed. The row keeps its place
 * either way, so no kind needs work; kind only tells the call sites apart.
 */
class NativeAdCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
