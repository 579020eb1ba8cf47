package pion.tech.hotspot2.framework.presentation.speedtest.util

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import pion.tech.hotspot2.framework.presentation.speedtest.testutils.SpeedTestUtils

/**
 * Upload test on the old engine's upload loop (SpeedTestUtils.testUploadLoop): three threads POST
 * 150 KB blocks to uploadUrl for up to 8 s; the rate is KB / 1000 * 8 / seconds (Mbit/s).
 */
class TestUploader private constructor(
    private val uploadUrl: String,
    private var listener: TestUploadListener?,
    val timeOut: Int,
    val threadsCount: Int
) {
    interface TestUploadListener {
        fun onStart()

        /** progress and speed are both the instant rate in Mbit/s. */
        fun onProgress(progress: Double, speed: Double)

        fun onFinished(speed: Double, instantProgress: Int, transferRate: Double)

        fun onError(msg: String)
    }

    class Builder(private val uploadUrl: String) {
        private var listener: TestUploadListener? = null
        private var timeOut = 8
        private var threadsCount = 3

        fun addListener(listener: TestUploadListener): Builder {
            this.listener = listener
            return this
        }

        fun setTimeOUt(timeOut: Int): Builder {
            this.timeOut = timeOut
            return this
        }

        fun setThreadsCount(threadsCount: Int): Builder {
            this.threadsCount = threadsCount
            return this
        }

        fun build(): TestUploader = TestUploader(uploadUrl, listener, timeOut, threadsCount)
    }

    private var job: Job? = null
    private val done = AtomicBoolean(false)

    fun start() {
        listener?.onStart()
        // A bad URL would otherwise throw inside the upload coroutine, outside any handler.
        try {
            java.net.URL(uploadUrl)
        } catch (e: Exception) {
            done.set(true)
            listener?.onError(e.message ?: "Bad upload URL: $uploadUrl")
            return
        }
        job = SpeedTestUtils.testUploadLoop(uploadUrl, { rate ->
            if (done.compareAndSet(false, true)) {
                if (rate > 0.0) {
                    listener?.onFinished(rate, 100, rate)
                } else {
                    listener?.onError("Upload failed: nothing sent to $uploadUrl")
                }
            }
        }, { rate ->
            if (!done.get()) listener?.onProgress(rate, rate)
        })
    }

    fun stop() {
        done.set(true)
        job?.cancel()
    }

    fun removeListener() {
        listener = null
    }
}
