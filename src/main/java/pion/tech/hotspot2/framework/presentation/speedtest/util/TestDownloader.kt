package pion.tech.hotspot2.framework.presentation.speedtest.util

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pion.tech.hotspot2.framework.presentation.speedtest.testutils.runDownloadTest

/**
 * Download test on the old engine's runDownloadTest: GETs baseUrl + random4000x4000.jpg (twice)
 * and random3000x3000.jpg, and reports the rate in Mbit/s (bytes * 8 / 1e6 / seconds).
 */
class TestDownloader private constructor(
    private val baseUrl: String,
    private var listener: TestDownloadListener?,
    private val timeOut: Int,
    val threadsCount: Int
) {
    interface TestDownloadListener {
        fun onStart()

        /** progress and speed are both the instant rate in Mbit/s. */
        fun onProgress(progress: Double, speed: Double)

        fun onFinished(speed: Double, instantProgress: Int, transferRate: Double)

        fun onError(msg: String)
    }

    class Builder(private val baseUrl: String) {
        private var listener: TestDownloadListener? = null
        private var timeOut = 8
        private var threadsCount = 1

        fun addListener(listener: TestDownloadListener): Builder {
            this.listener = listener
            return this
        }

        /** Seconds after which the test stops and reports the rate measured so far. */
        fun setTimeOUt(timeOut: Int): Builder {
            this.timeOut = timeOut
            return this
        }

        fun setThreadsCount(threadsCount: Int): Builder {
            this.threadsCount = threadsCount
            return this
        }

        fun build(): TestDownloader = TestDownloader(baseUrl, listener, timeOut, threadsCount)
    }

    private var job: Job? = null
    private val done = AtomicBoolean(false)

    fun start() {
        listener?.onStart()
        job = CoroutineScope(Dispatchers.IO).launch {
            runDownloadTest(this, baseUrl, { rate ->
                if (!done.get()) listener?.onProgress(rate, rate)
            }, { rate ->
                // runDownloadTest may report twice (job end and test end): only the first counts.
                if (done.compareAndSet(false, true)) {
                    if (rate > 0.0) {
                        listener?.onFinished(rate, 100, rate)
                    } else {
                        listener?.onError("Download failed: no data from ${baseUrl.ifEmpty { "the speed-test server" }}")
                    }
                }
            }, timeOut)
        }
    }

    fun stop() {
        done.set(true)
        job?.cancel()
    }

    fun removeListener() {
        listener = null
    }
}
