/*
 * When run, marks the test as timed out and, unless the download already finished, cancels the
 * download and listener jobs and reports a rate from the bytes counted so far.
 */
package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DownloadStopHandler(
    private val isTimeOut: Ref.BooleanRef,
    private val finished: Ref.BooleanRef,
    private val jobDownload: Job,
    private val jobListen: Job,
    private val endTime: Ref.LongRef,
    private val downloadElapsedTime: Ref.DoubleRef,
    private val startTime: Ref.LongRef,
    private val finalDownloadRate: Ref.DoubleRef,
    private val downloadedByte: Ref.IntRef,
    private val onDone: (Double) -> Unit
) : Runnable {
    override fun run() {
        // Set even when finished, so the listener loop exits on its next check.
        isTimeOut.element = true
        if (!finished.element) {
            // Cancellation is cooperative: runDownloadJob notices it only between reads or before
            // opening the next file.
            jobDownload.cancel()
            jobListen.cancel()
            endTime.element = System.currentTimeMillis()
            downloadElapsedTime.element = (this.endTime.element - this.startTime.element) / 1000.0
            finalDownloadRate.element =
                downloadedByte.element * 8L / 1000000.0 / downloadElapsedTime.element
            onDone(SpeedTestUtils.round(finalDownloadRate.element, 1))
        }
    }
}
