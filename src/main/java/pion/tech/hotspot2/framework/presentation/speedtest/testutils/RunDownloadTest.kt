/*
 * Measures download speed with two coroutines in scope, one running runDownloadJob and one running
 * runDownloadListener, which share Ref holders for byte count, times, rate and flags. A
 * main-looper Handler fires after timeOut seconds, cancels both and reports the rate so far.
 * Otherwise the caller waits for the listener to end and reports the rate itself on the main
 * dispatcher. The finished and isTimeOut flags are each set under a lock on isTimeOut, so only one
 * of these two paths calls onDone.
 */
package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun runDownloadTest(
    scope: CoroutineScope,
    fileURL: String,
    onUpdate: (Double) -> Unit,
    onDone: (Double) -> Unit,
    timeOut: Int = 8 // seconds
) {

    val startTime = Ref.LongRef()
    val endTime = Ref.LongRef()
    val elapsedTime = Ref.DoubleRef() // second
    val bytes: Ref.IntRef = Ref.IntRef()
    val rate = Ref.DoubleRef()
    val finished = Ref.BooleanRef()
    val isTimeOut = Ref.BooleanRef()
    val currentDownload = Ref.DoubleRef()
    val connection = Ref.ObjectRef<HttpURLConnection?>()
    val jobDownload = scope.launch {
        runDownloadJob(bytes,
            fileURL,
            startTime,
            connection,
            endTime,
            elapsedTime,
            currentDownload,
            timeOut,
            rate, finished, onDone)
    }
    val jobListen = scope.launch {
        runDownloadListener(finished, isTimeOut, onUpdate, currentDownload)
    }

    // On timeout, stop both jobs and report the rate measured so far
    val timeoutRunnable: Runnable = Runnable {
        // Setting isTimeOut and reading finished in one locked step pairs with the block after
        // join, so whichever side locks first reports and the other skips.
        val reportNow = synchronized(isTimeOut) {
            isTimeOut.element = true
            !finished.element
        }
        if (reportNow) {
            jobDownload.cancel()
            jobListen.cancel()
            endTime.element = System.currentTimeMillis()
            elapsedTime.element = (endTime.element - startTime.element) / 1000.0
            // For example, 12,500,000 bytes over 10 s gives 12,500,000 * 8 / 1e6 / 10 = 10.0
            // Mbit/s.
            rate.element = bytes.element * 8L / 1e6 / elapsedTime.element
            onDone.invoke(rate.element)
        }
    }

    val handler = Handler(Looper.getMainLooper())
    // An 8 s limit by default, so 8000 ms.
    handler.postDelayed(timeoutRunnable, timeOut * 1000L)

    // Returns when the listener ends on its own or is cancelled by the timeout; in the second case
    // isTimeOut is already true, so nothing is reported twice.
    jobListen.join()
    val reportNormally = synchronized(isTimeOut) {
        finished.element = true
        !isTimeOut.element
    }
    if (reportNormally) {
        endTime.element = System.currentTimeMillis() /*endProgressOfFile*/
        elapsedTime.element = (endTime.element - startTime.element) / 1000.0
        rate.element = bytes.element * 8L /*bytes to bits*/ / 1e6 /*bits to Mbit*/ / elapsedTime.element

        // Drops the queued timeout so it does not run later on the main looper.
        handler.removeCallbacks(timeoutRunnable)

        withContext(Dispatchers.Main) {
            onDone.invoke(rate.element)
        }
    }
}
