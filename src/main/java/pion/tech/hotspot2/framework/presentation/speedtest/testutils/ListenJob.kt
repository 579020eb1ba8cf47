package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Pushes the current instant rate to onUpdate on the main thread about every 100 ms, until the
 * download finishes or times out.
 */
suspend fun runDownloadListener(
    finished: Ref.BooleanRef,
    isTimeOut: Ref.BooleanRef,
    onUpdate: (rate: Double) -> Unit,
    instantDownloadRate: Ref.DoubleRef
) {
    while (!finished.element) {
        if (isTimeOut.element) {
            break
        }
        withContext(Dispatchers.Main) {
            reportInstantRate(onUpdate, instantDownloadRate)
        }
        delay(100)
    }
}
