/*
 * Measures download speed by fetching up to three large images in turn from fileURL and counting
 * the bytes into caller-owned Ref holders. The same holders are shared with other code:
 * runDownloadListener polls instantDownloadRate until finished becomes true, and
 * DownloadStopHandler reads startTime and downloadedByte to report a rate on timeout. When the
 * loop ends, the job computes the final rate, sets finished and only then calls onDone through
 * reportFinalRateAfterJob.
 */
package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun runDownloadJob(
    downloadedByte: Ref.IntRef,
    fileURL: String,
    startTime: Ref.LongRef,
    httpsConn: Ref.ObjectRef<HttpURLConnection?>,
    endTime: Ref.LongRef,
    downloadElapsedTime: Ref.DoubleRef,
    instantDownloadRate: Ref.DoubleRef,
    timeout: Int,
    finalDownloadRate: Ref.DoubleRef,
    finished: Ref.BooleanRef,
    onDone: (Double) -> Unit
) {
    Log.d(
        "CHECKDOWNLOAD", "start job download"
    )
    // The counter is reset once and then summed across all files, so every rate below is
    // cumulative over the whole test.
    downloadedByte.element = 0

    val listLink = ArrayList<String>()
    // No separator is inserted, so fileURL must already end with one.
    listLink.add("$fileURL" + "random" + "4000x4000" + ".jpg")
    listLink.add("$fileURL" + "random" + "4000x4000" + ".jpg")
    listLink.add("$fileURL" + "random" + "3000x3000" + ".jpg")

    // Set once before the loop, so elapsed time includes connection setup for every file, not just
    // reading.
    startTime.element = System.currentTimeMillis()

    for (downloadPath in listLink) {
        // A cancelled test (SpeedTestViewModel.cancelTest) opens no further file.
        if (!currentCoroutineContext().isActive) break

        var responseCode: Int
        try {
            val url = URL(downloadPath)
            httpsConn.element = url.openConnection() as HttpURLConnection
            (httpsConn.element as? HttpsURLConnection)?.sslSocketFactory =
                SSLSocketFactory.getDefault() as SSLSocketFactory
            httpsConn.element!!.connect()
            responseCode = httpsConn.element!!.responseCode
        } catch (e: Exception) {
            // A failed connect ends the whole test, not just this file; the final rate below still
            // uses the bytes counted so far.
            break
        }

        try {
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val buffer = ByteArray(10240)
                val inputStream = httpsConn.element!!.inputStream
                var len: Int
                while (inputStream.read(buffer).also { len = it } != -1) {
                    downloadedByte.element += len
                    endTime.element = System.currentTimeMillis()
                    downloadElapsedTime.element =
                        (endTime.element - startTime.element) / 1000.0
                    // Bytes become megabits per second, e.g. 2,500,000 bytes after 2.0 s gives
                    // 2,500,000 × 8 / 1,000,000 / 2.0 = 10.0.
                    instantDownloadRate.element =
                        if (downloadedByte.element >= 0) SpeedTestUtils.round(
                            downloadedByte.element * 8L / 1000000.0 / downloadElapsedTime.element, 1
                        ) else 0.0
                    // This break ends only the current file; the for loop then moves to the next
                    // one and stops at its top only if the coroutine is cancelled.
                    if (downloadElapsedTime.element >= timeout || !currentCoroutineContext().isActive) {
                        break
                    }
                }
                inputStream.close()
                httpsConn.element!!.disconnect()
            } else {
                // A non-200 response skips this file and moves on to the next.
                println("Link not found...")
            }

        } catch (e: Exception) {
            Log.d("CHECKDOWNLOAD", "downloadTest: error 2 $e")
        } finally {
            // Runs on success, error and non-200 alike, so each connection is released before the
            // next one is opened.
            httpsConn.element?.disconnect()
        }

    }

    endTime.element = System.currentTimeMillis()
    downloadElapsedTime.element = (endTime.element - startTime.element) / 1000.0
    finalDownloadRate.element =
        downloadedByte.element * 8L / 1000000.0 / downloadElapsedTime.element
    Log.d("downloadedByte", "testDownload: ")
    // Set before onDone, so runDownloadListener stops polling and DownloadStopHandler.run, if it
    // fires later, does not report a second result.
    finished.element = true
    // onDone runs on the IO dispatcher, not on the caller's context.
    withContext(Dispatchers.IO) {
        reportFinalRateAfterJob(onDone, finalDownloadRate)
    }
}
