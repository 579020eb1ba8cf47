package wifi.password.list

/**
 * Called when an ad fails to load or show. The screen's own flow already goes on by its success
 * path, so no kind needs more work; kind only tells the call sites apart.
 */
class AdErrorHandler(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
