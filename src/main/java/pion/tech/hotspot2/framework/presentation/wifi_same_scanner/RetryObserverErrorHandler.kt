/*
 * Any Throwable, whatever its type, starts the fragment's retry-after-error action through
 * runInScope; the error itself is discarded.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import coroutine.runInScope

class RetryObserverErrorHandler(private val fragment: WifiSameScannerFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        fragment.runInScope(
            fragment.retryAfterError()
        )
    }
}
