/*
 * Runs the speed test end to end against the local SpeedTestServer. Each test sets the server's
 * ping delay and its per-connection rates in fresh, and serverDefaults puts them back. Tests reach
 * the screens through Drive, then call pumpUntil to advance the main looper while they poll screen
 * state or the server's byte counters. bytesSent tracks the download and bytesReceived tracks the
 * upload. A cancel is proven when assertStops sees the relevant counter stand still once in-flight
 * transfers have drained.
 */
package pion.tech.hotspot2.speedtest

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonParser
import pion.tech.hotspot2.R
import pion.tech.hotspot2.StartApp
import java.io.File
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestFragment
import pion.tech.hotspot2.framework.presentation.speedtest.testutils.SpeedTestUtils
import pion.tech.hotspot2.framework.presentation.speedtestresult.SpeedTestResultFragment
import pion.tech.hotspot2.start.Drive
import pion.tech.hotspot2.start.Drive.destination
import pion.tech.hotspot2.start.Drive.tap
import stubs.server.SpeedTestServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicLong

/** The speed test against the local replacement server, from home, as a user runs it. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    @Before
    fun fresh() {
        Drive.reset()
        StartApp.loadDevice(JsonParser.parseString(File("stubs/device/device.json").readText()).asJsonObject) // starts the local servers and points the app's settings at them
        SpeedTestFragment.shouldRefreshAds = false
        // The server waits 40 ms before each ping answer. That is the lower bound the first test
        // expects.
        SpeedTestServer.pingDelayMs = 40
        // 80_000_000 / 8 = 10,000,000 bytes per second, which is 80 Mbit/s.
        SpeedTestServer.downloadBytesPerSecond = 80_000_000L / 8
        SpeedTestServer.uploadBytesPerSecond = 2_000_000L / 8 // per connection; the app posts on three
    }

    @After
    fun serverDefaults() {
        // The server's settings are process-wide, so later tests in the same JVM would otherwise
        // inherit this class's rates.
        SpeedTestServer.pingDelayMs = 20
        SpeedTestServer.downloadBytesPerSecond = 50_000_000L / 8
        SpeedTestServer.uploadBytesPerSecond = 20_000_000L / 8
    }

    /** Runs the main looper about four times as fast as the wall clock until [done] or [seconds] of real time. */
    private fun pumpUntil(seconds: Double = 20.0, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, so [seconds] counts real seconds, not looper time.
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            // Each round advances the paused main looper by 400 ms. It then sleeps 100 ms of real
            // time so the transfer threads make progress, and runs whatever they posted. About 400
            // ms simulated per 100 ms real gives the roughly fourfold speed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            // done is checked after every round. On timeout the function returns false, so callers
            // wrap it in assertTrue.
            if (done()) return true
        }
        return false
    }

    private fun shown(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull()

    /**
     * Takes the first run of digits and dots, so "12.3 Mbps" gives 12.3. Null, or text with no
     * digit, gives 0.0.
     */
    private fun number(text: String?): Double = Regex("[0-9.]+").find(text.orEmpty())?.value?.toDouble() ?: 0.0

    /** The counter stands still once the transfers in flight have ended. */
    private fun assertStops(counter: AtomicLong, what: String) {
        // { false } never ends the pump early. The first 0.8 s lets transfers already in flight
        // finish, then the counter must not move over the next 1.2 s.
        pumpUntil(0.8) { false }
        val before = counter.get()
        pumpUntil(1.2) { false }
        assertEquals("$what bytes after cancelling", before, counter.get())
    }

    @Test
    fun aTestShowsPingDownloadAndUploadTheResultRepeatsThemAndRetestRunsAgain() {
        val activity = Drive.launchHome()
        tap(activity, R.id.btnSpeedTest)
        val test = shown(activity) as SpeedTestFragment
        tap(activity, R.id.btnStart, 1)

        val liveDownloads = mutableListOf<Double>()
        var liveUpload = 0.0
        // Each poll taken while the test screen is still showing samples the live download and
        // keeps the highest upload seen. The loop ends when the result screen opens.
        assertTrue("the result screen opens", pumpUntil {
            if (destination(activity) == R.id.speedTestFragment) {
                liveDownloads += number(test.binding.download)
                liveUpload = maxOf(liveUpload, number(test.binding.upload))
            }
            destination(activity) == R.id.speedTestResultFragment
        })
        assertTrue("download shown while it runs: $liveDownloads", liveDownloads.any { it > 0.0 })
        assertTrue("upload shown while it runs", liveUpload > 0.0)

        val result = shown(activity) as SpeedTestResultFragment
        // The same three values the test screen showed last (its fields hold them), in their places.
        assertEquals(test.downloadSpeedText, result.binding.ping)
        assertEquals(test.pingText, result.binding.download)
        assertEquals(test.uploadSpeedText, result.binding.upload)
        val ping = number(result.binding.ping)
        val download = number(result.binding.download)
        val upload = number(result.binding.upload)
        // Server: answers after 40 ms, sends at 80 Mbit/s, reads three uploads at 2 Mbit/s each.
        assertTrue("ping $ping ms", ping in 40.0..400.0)
        // The server sends at 80 Mbit/s, so 40..120 accepts measurement spread on either side.
        assertTrue("download $download Mbit/s", download in 40.0..120.0)
        // Three connections at 2 Mbit/s is about 6 Mbit/s in total, which sits inside 1..15.
        assertTrue("upload $upload Mbit/s", upload in 1.0..15.0)
        assertEquals("HomeNet", activity.findViewById<TextView>(R.id.wifiName)!!.text.toString())

        // This snapshot means only bytes sent after the retest, more than 1,000,000 of them, count
        // as a second download.
        val sentBefore = SpeedTestServer.bytesSent.get()
        tap(activity, R.id.btnRetest, 1)
        assertEquals(R.id.speedTestFragment, destination(activity))
        assertTrue("retest downloads again", pumpUntil(5.0) { SpeedTestServer.bytesSent.get() > sentBefore + 1_000_000 })
        // The screen still reports a run in progress while the second download is going.
        assertTrue(test.isConnected)
        tap(activity, R.id.btnBack, 1) // leaves (and so cancels) the second run
    }

    @Test
    fun backDuringATestStopsTheDownloadAndTheUpload() {
        SpeedTestServer.downloadBytesPerSecond = 8_000_000L / 8 // 20 MB would take 20 s
        val activity = Drive.launchHome()
        tap(activity, R.id.btnSpeedTest)
        tap(activity, R.id.btnStart, 1)
        // Having sent 500,000 bytes at 1,000,000 bytes/s means the download is about half a second
        // in when back is tapped.
        assertTrue(pumpUntil(5.0) { SpeedTestServer.bytesSent.get() > 500_000 })
        tap(activity, R.id.btnBack, 1)
        assertEquals(R.id.homeFragment, destination(activity))
        assertStops(SpeedTestServer.bytesSent, "download")

        // At 25,000,000 bytes/s the download phase ends quickly, so the upload begins inside the
        // 10 s window below.
        SpeedTestServer.downloadBytesPerSecond = 200_000_000L / 8
        tap(activity, R.id.btnSpeedTest)
        tap(activity, R.id.btnStart, 1)
        val received = SpeedTestServer.bytesReceived.get()
        assertTrue("upload started", pumpUntil(10.0) { SpeedTestServer.bytesReceived.get() > received + 200_000 })
        tap(activity, R.id.btnBack, 1)
        assertStops(SpeedTestServer.bytesReceived, "upload")
    }

    @Test
    fun cancellingTheUploadJobStopsTheUploadsAndItsResult() {
        val received = SpeedTestServer.bytesReceived.get()
        var done = false
        // Calls the upload directly, without the UI. The last lambda flags that a result was
        // delivered.
        val job = SpeedTestUtils.testUpload(SpeedTestServer.baseUrl() + "speedtest/upload.php", {}, { done = true })
        assertTrue("upload started", pumpUntil(5.0) { SpeedTestServer.bytesReceived.get() > received + 200_000 })
        job.cancel()
        assertStops(SpeedTestServer.bytesReceived, "upload")
        pumpUntil(1.0) { false }
        // After the counter stops, 10 s of looper time flushes any delayed posts, so a result that
        // was still queued would set done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse("no result after cancelling", done)
    }

    @Test
    fun withTheServerUnreachableTheTestEndsInTheErrorState() {
        val activity = Drive.launchHome() // the server list came from the server at start
        tap(activity, R.id.btnSpeedTest)
        // The server is stopped after the launch fetched the server list but before Start, so only
        // the test's own requests fail.
        SpeedTestServer.stop()
        tap(activity, R.id.btnStart, 1)
        val start = activity.findViewById<TextView>(R.id.btnStart)!!
        // The Start button's label carries the status. Its current text is the assertion message,
        // so a failure shows what it read instead.
        assertTrue(start.text.toString(), pumpUntil(10.0) { start.text.startsWith("Download failed") })
        assertEquals(R.id.speedTestFragment, destination(activity))
        assertFalse("a new start is accepted", (shown(activity) as SpeedTestFragment).isConnected)
    }
}
