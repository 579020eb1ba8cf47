package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import android.os.Handler
import android.os.Looper
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class SpeedTestUtils {
    companion object {
        // Written by three HandlerUpload threads (under a lock on this object), read by the listener.
        @Volatile
        var uploadedKByte: Double = 0.0

        fun round(value: Double, places: Int): Double {
            require(places >= 0)

            var bd: BigDecimal

            try {
                // BigDecimal(Double) throws on NaN or infinity, so those inputs return 0.0.
                bd = BigDecimal(value)
            } catch (e: Exception) {
                return 0.toDouble()
            }

            // This rounds the exact binary value, so round(1.005, 2) gives 1.0 because 1.005 is
            // stored slightly below.
            bd = bd.setScale(places, RoundingMode.HALF_UP)
            return bd.toDouble()
        }

        /**
         * Each call runs in a new scope on Dispatchers.IO, and the returned Job is the only handle
         * for cancelling it.
         */
        fun findHost(onDone: (List<String>, String) -> Unit): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                findHostLookup(onDone)
            }
        }

        fun testDownload(
            fileURL: String,
            onUpdate: (Double) -> Unit,
            onDone: ((Double) -> Unit)
        ): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                // This loop takes onDone before onUpdate, unlike testPingLoop.
                runDownloadTest(this, fileURL, onUpdate, onDone)
            }
        }


        fun testPing(
            serverUrl: String,
            onUpdate: (Double) -> Unit,
            onDone: ((Double) -> Unit)
        ): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                runPingTest(serverUrl, onUpdate, onDone)
            }
        }

        fun testUpload(
            fileURL: String,
            onUpdate: (Double) -> Unit,
            onDone: ((Double) -> Unit)
        ): Job {
            // The loop's own job, so cancelling it stops the uploads and the timeout.
            return testUploadLoop(fileURL, onDone, onUpdate)
        }


        /**
         * Runs the upload test for at most 8 seconds, calling onUpdate about every 100 ms and
         * onDone with the final rate in Mbit/s. onDone may run on the main thread (timeout) or an
         * IO thread (normal end).
         */
        fun testUploadLoop(fileURL: String, onDone: (Double) -> Unit, onUpdate: (Double) -> Unit): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                var isFinished = false
                var isListenerFinished = false
                var uploadRate = 0.0
                var elapsedTime = 0.0
                var listenerElapseTime = 0.0
                var startTime = 0L
                val url = URL(fileURL)
                // Children of this job, so cancelling the test (TestUploader.stop) ends them too.
                val serviceUpload: ExecutorService = Executors.newFixedThreadPool(4)
                val job = launch {
                    try {
                        uploadedKByte = 0.0
                        startTime = System.currentTimeMillis()
                        // Three HandlerUpload tasks share one URL in a pool of four threads, so
                        // one thread stays idle.
                        for (i in 0 until 3) {
                            serviceUpload.execute(HandlerUpload(url)) // Call the upload
                        }
                        // shutdown() lets the queued uploads finish; isTerminated turns true only
                        // after all three end.
                        serviceUpload.shutdown()
                        while (true) {
                            if (serviceUpload.isTerminated) {
                                break
                            }
                            // Keep waiting for the upload threads for at most 8 seconds
                            if ((System.currentTimeMillis() - startTime) / 1000 <= 8) {
                                try {
                                    delay(100)
                                } catch (e: InterruptedException) {
                                }
                                continue
                            }
                            // Past 8 seconds the uploads are interrupted, and the rate is taken
                            // from whatever was uploaded by then.
                            serviceUpload.shutdownNow()
                            break
                        }
                        val stopTime = System.currentTimeMillis()
                        elapsedTime = (stopTime - startTime) / 1000.0
                        // KByte / 1000 * 8 / seconds gives Mbit/s, e.g. 5000 KB in 4 s is 5 * 8 /
                        // 4 = 10.
                        uploadRate = (uploadedKByte / 1000.0) * 8 / elapsedTime
                    } catch (e: Exception) {
                        // Cancelled (or failed): the upload threads stop after their current block.
                        serviceUpload.shutdownNow()
                    }
                    isFinished = true
                }
                val listenerJob = launch {
                    while (!isFinished && !isListenerFinished) {
                        listenerElapseTime = (System.currentTimeMillis() - startTime) / 1000.0
                        // Skips ticks with no elapsed time, which would divide by zero.
                        if (listenerElapseTime > 0) {
                            onUpdate(round((uploadedKByte / 1000.0) * 8 / listenerElapseTime, 1))
                        }
                        delay(100)
                    }
                }

                var runnable: Runnable? = null
                // Timeout: stop both jobs and report the current rate
                runnable = Runnable {
                    isListenerFinished = true
                    isFinished = true
                    job.cancel()
                    listenerJob.cancel()
                    // The upload job computes uploadRate only when it ends itself; when the
                    // timeout comes first, the rate is taken from the kilobytes sent so far.
                    if (uploadRate == 0.0 && startTime > 0L) {
                        uploadRate = (uploadedKByte / 1000.0) * 8 / ((System.currentTimeMillis() - startTime) / 1000.0)
                    }
                    onDone(round(uploadRate, 1))
                }
                val handler = Handler(Looper.getMainLooper())
                // The 8000 ms timeout fires on the main looper and reports uploadRate as it stands
                // then.
                handler.postDelayed(runnable, 8000)
                // A cancelled test drops its pending timeout, so onDone does not fire after it.
                coroutineContext.job.invokeOnCompletion { handler.removeCallbacks(runnable) }
                listenerJob.join()
                isFinished = true
                // isListenerFinished is set only by the timeout, so this reports onDone only when
                // the timeout has not, and cancels the pending timeout.
                if (!isListenerFinished) {
                    handler.removeCallbacks(runnable)
                    onDone(round(uploadRate, 1))
                }
            }
        }
    }
}
