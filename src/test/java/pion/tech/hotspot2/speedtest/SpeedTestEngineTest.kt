package pion.tech.hotspot2.speedtest

import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pion.tech.hotspot2.framework.presentation.speedtest.testutils.SpeedTestUtils
import pion.tech.hotspot2.framework.presentation.speedtest.util.Ping
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestDownloader
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestUploader
import stubs.server.SpeedTestServer

/** The speed-test engine (ping, download, upload) against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestEngineTest {
    private val port = 18080
    private val base = "http://127.0.0.1:$port/speedtest/"

    @After
    fun tearDown() {
        SpeedTestServer.stop()
    }

    /** Waits (idling the main looper, where the engine's timeouts run) until [done] or 30 s. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun rateArithmetic() {
        // bytes * 8 / 1e6 / seconds: 5,000,000 bytes in 4 s is 10 Mbit/s; KB / 1000 * 8 / s for upload.
        assertEquals(10.0, SpeedTestUtils.round(5_000_000 * 8 / 1e6 / 4.0, 1), 0.0)
        assertEquals(10.0, SpeedTestUtils.round(5000 / 1000.0 * 8 / 4.0, 1), 0.0)
        assertEquals(12.3, SpeedTestUtils.round(12.34, 1), 0.0)
        assertEquals(0.0, SpeedTestUtils.round(Double.NaN, 1), 0.0)
    }

    @Test
    fun pingMeasuresRoundTripToServer() {
        SpeedTestServer.start(port)
        var avg = -1.0
        Ping.Builder("127.0.0.1:$port").setListener(object : Ping.PingListener {
            override fun onStarted() {}
            override fun onFinished(iterationCount: Int) {}
            override fun onInstantRtt(instantRtt: Double) {}
            override fun onAvgRtt(avgRtt: Double) { avg = avgRtt }
            override fun onError(error: String) { avg = 0.0 }
        }).build().start()
        await { avg >= 0.0 }
        assertTrue("ping $avg ms", avg >= 1.0)
    }

    @Test
    fun downloadAndUploadMeasureMbitPerSecond() {
        SpeedTestServer.start(port)
        var down = -1.0
        TestDownloader.Builder(base).addListener(object : TestDownloader.TestDownloadListener {
            override fun onStart() {}
            override fun onProgress(progress: Double, speed: Double) {}
            override fun onFinished(speed: Double, instantProgress: Int, transferRate: Double) { down = speed }
            override fun onError(msg: String) { down = 0.0 }
        }).setTimeOUt(12).build().start()
        await { down >= 0.0 }
        // The server sends at 50 Mbit/s.
        assertTrue("download $down Mbit/s", down in 10.0..80.0)

        var up = -1.0
        TestUploader.Builder(base + "upload.php").addListener(object : TestUploader.TestUploadListener {
            override fun onStart() {}
            override fun onProgress(progress: Double, speed: Double) {}
            override fun onFinished(speed: Double, instantProgress: Int, transferRate: Double) { up = speed }
            override fun onError(msg: String) { up = 0.0 }
        }).build().start()
        await { up >= 0.0 }
        assertTrue("upload $up Mbit/s", up > 0.0)
    }

    @Test
    fun unreachableServerEndsInError() {
        var error: String? = null
        TestDownloader.Builder(base).addListener(object : TestDownloader.TestDownloadListener {
            override fun onStart() {}
            override fun onProgress(progress: Double, speed: Double) {}
            override fun onFinished(speed: Double, instantProgress: Int, transferRate: Double) {}
            override fun onError(msg: String) { error = msg }
        }).build().start()
        await { error != null }
    }
}
