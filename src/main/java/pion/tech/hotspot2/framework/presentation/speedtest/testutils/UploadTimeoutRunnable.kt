/*
 * When run, marks the upload test as timed out. If finished is still unset, it also cancels the
 * upload and listener jobs and reports the rate last stored in finalUploadRate through onDone.
 */
package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class UploadTimeoutRunnable(
    private val isTimeOut: Ref.BooleanRef,
    private val finished: Ref.BooleanRef,
    private val jobUpload: Job,
    private val jobListen: Job,
    private val onDone: (Double) -> Unit,
    private val finalUploadRate: Ref.DoubleRef
) : Runnable {
    override fun run() {
        isTimeOut.element = true
        if (!finished.element) {
            jobUpload.cancel()
            jobListen.cancel()
            onDone.invoke(finalUploadRate.element)
        }
    }
}
