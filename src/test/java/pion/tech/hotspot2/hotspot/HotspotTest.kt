/*
 * Robolectric tests that drive the hotspot screen of MainActivity against shadowed tethering and
 * Wi-Fi managers. They cover the on/off toggle, the session clock and data counter, the time and
 * data limits enforced by AutoTurnOffHotspotService, the limit dialogs and the write-settings
 * gate. Each test loads the device description before launching home, and fresh clears the shared
 * state first. pumpUntil stands in for waiting: it alternates main-looper idling, started services
 * and real sleeps. Limits are reached by rewriting the session start values in the preferences the
 * app reads, instead of letting minutes or megabytes really pass.
 */
package pion.tech.hotspot2.hotspot

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTrafficStats
import app.binding.FragmentHotSpotBinding
import androidx.navigation.fragment.NavHostFragment
import pion.tech.hotspot2.R
import pion.tech.hotspot2.StartApp
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.hotspot.HotSpotFragment
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.AutoTurnOffHotspotService
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.WifiApStateReceiver
import pion.tech.hotspot2.start.Drive
import pion.tech.hotspot2.start.Drive.destination
import pion.tech.hotspot2.util.Constant
import java.io.File
import java.time.Duration

/** The hotspot screen on a device whose hotspot the shadows in HotspotDeviceShadows stand for. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTetheringConnectivityManager::class, ShadowHotspotWifiManager::class])
class HotspotTest {
    /**
     * Bytes per megabyte (1,048,576). Totals are passed to ShadowTrafficStats as Int, so every
     * total must stay below 2048 MB; the 1000 MB baseline plus 101 MB is 1,154,482,176 bytes,
     * which fits.
     */
    private val mb = 1024L * 1024L

    @Before
    fun fresh() {
        Drive.reset()
        HotspotDevice.reset()
        // The flag is reached through the receiver class, not an instance, so a value left by an
        // earlier test would otherwise carry into the next one.
        WifiApStateReceiver.hotspotEnabledState.value = false
        // Starts the device at 1000 MB already sent. Tests add megabytes on top of the recorded
        // session start, so only the difference should show on screen.
        ShadowTrafficStats.setTotalTxBytes((1_000 * mb).toInt())
    }

    /**
     * Parses the stub description and applies change before loading it, so a test can override one
     * property (for example canWriteSettings) and keep the rest.
     */
    private fun device(change: JsonObject.() -> Unit = {}) = StartApp.loadDevice(
        JsonParser.parseString(File("stubs/device/device.json").readText()).asJsonObject.apply(change)
    )

    /**
     * A getter, so each read goes to the current test's application rather than one captured
     * earlier.
     */
    private val prefs get() = RuntimeEnvironment.getApplication()
        .getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE)

    /** Idles the main looper and lets started services run, for up to [seconds] of real time or until [done]. */
    private fun pumpUntil(seconds: Double, done: () -> Boolean = { false }): Boolean {
        // Real-time deadline: 2.5 s gives 2500 ms. Each round advances the looper 500 ms, runs
        // services, sleeps 100 ms and idles again for work the services posted. done is checked
        // only after a full round, so the result is true at the first round where it holds and
        // false on timeout.
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            HotspotDevice.runServices()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
        }
        return false
    }

    private fun tap(activity: MainActivity, id: Int) {
        Drive.find<android.view.View>(activity, id).performClick()
        // 0.05 s is shorter than the 100 ms sleep, so this is exactly one pump round.
        pumpUntil(0.05)
    }

    private fun openHotspotScreen(): MainActivity {
        val activity = Drive.launchHome()
        tap(activity, R.id.btnHotspot)
        assertEquals(R.id.hotSpotFragment, destination(activity))
        return activity
    }

    /**
     * Reaches the binding through the nav host's child fragment manager and assumes the hotspot
     * fragment is its first child. The binding variables serve as the screen's visible state.
     */
    private fun screen(activity: MainActivity): FragmentHotSpotBinding =
        ((activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
            .childFragmentManager.fragments.first() as HotSpotFragment).binding

    /**
     * Null when the auto turn-off service is not running; tests use that as "stopped".
     */
    private fun service() = HotspotDevice.service(AutoTurnOffHotspotService::class.java)

    @Test
    fun onWithAFiveMinuteLimitRunsTheSessionAndTheServiceTurnsItOffPastTheLimit() {
        device()
        val activity = openHotspotScreen()
        tap(activity, R.id.ivToggleHotspot)
        assertTrue(HotspotDevice.enabled)
        assertEquals(true, screen(activity).isHotspotOn)
        assertTrue(prefs.getBoolean("isHotspotEnable", false))
        tap(activity, R.id.btnOk) // the "hotspot is on" dialog

        // The session clock runs (wall clock) and the data counter follows the bytes sent.
        val clock = screen(activity).currentTimeUsing
        // Session start plus 5 MB, so the counter must read the difference, 5.0MB, not the 1005 MB
        // total.
        ShadowTrafficStats.setTotalTxBytes((prefs.getLong("dataStartHotspotSession", 0) + 5 * mb).toInt())
        // Passes once the clock text changes within 2.5 s, which shows it ticks on real time.
        assertTrue(pumpUntil(2.5) { screen(activity).currentTimeUsing != clock })
        assertEquals("5.0MB", screen(activity).currentDataUsing)

        tap(activity, R.id.btnConfigTime)
        tap(activity, R.id.cb5min)
        tap(activity, R.id.btnChoose)
        assertEquals("5 minutes", screen(activity).limitTime)
        // With a 5-minute limit chosen, switching the limit on is what starts the service.
        tap(activity, R.id.swLimitConfig)
        assertEquals(true, screen(activity).isConfigOn)
        val running = service()
        assertNotNull("auto turn-off service runs", running)
        // Its notification is posted to the channel that was created.
        val notification = shadowOf(running!!).lastForegroundNotification
        val manager = activity.getSystemService(NotificationManager::class.java)!!
        assertEquals(Constant.channelID, notification.channelId)
        assertNotNull(manager.getNotificationChannel(Constant.channelID))

        // Four minutes in: still on. Six minutes in: the service stops tethering.
        prefs.edit().putLong("timeStartHotspotSession", System.currentTimeMillis() - 4 * 60_000).commit()
        // Four minutes is under the five-minute limit, so after the service has had time to check,
        // tethering must still be on.
        pumpUntil(1.5)
        assertTrue(HotspotDevice.enabled)
        prefs.edit().putLong("timeStartHotspotSession", System.currentTimeMillis() - 6 * 60_000).commit()
        // Waits for both tethering off and the service gone, since the service stops itself after
        // turning the hotspot off.
        assertTrue("turned off", pumpUntil(4.0) { !HotspotDevice.enabled && service() == null })
        assertEquals(false, screen(activity).isHotspotOn)
        assertFalse(prefs.getBoolean("isHotspotEnable", true))
    }

    @Test
    fun aHundredMegabyteLimitStopsTheHotspotOnlyPastAHundredMegabytesSent() {
        device()
        // Set before the screen opens, so turning the hotspot on finds a limit already active and
        // starts the service without touching the switch.
        prefs.edit().putInt("limitUsage", 100).putBoolean("isConfigOn", true).commit()
        val activity = openHotspotScreen()
        tap(activity, R.id.ivToggleHotspot) // on, with the switch on and a limit set: the service starts
        assertNotNull(service())
        // Recorded when the hotspot turned on, from the 1000 MB baseline.
        val start = prefs.getLong("dataStartHotspotSession", 0)
        // 99 MB past the start is under the 100 MB limit.
        ShadowTrafficStats.setTotalTxBytes((start + 99 * mb).toInt())
        pumpUntil(1.5)
        assertTrue("99 MB sent: still on", HotspotDevice.enabled)
        // 101 MB past the start is over the limit.
        ShadowTrafficStats.setTotalTxBytes((start + 101 * mb).toInt())
        assertTrue("101 MB sent: off", pumpUntil(4.0) { !HotspotDevice.enabled })
    }

    @Test
    fun turnedOffElsewhereTheReceiversStopTheServiceAndUpdateTheScreen() {
        device()
        // A 60-minute limit keeps the service running, but the session never reaches it, so any
        // stop here comes from the receivers.
        prefs.edit().putInt("limitTime", 60).putBoolean("isConfigOn", true).commit()
        val activity = openHotspotScreen()
        tap(activity, R.id.ivToggleHotspot)
        assertNotNull(service())
        HotspotDevice.setEnabled(false) // e.g. from the system's quick settings
        // Disabling through the device, not the screen, checks that the app follows outside state
        // changes.
        assertTrue(pumpUntil(2.0) { service() == null })
        assertEquals(false, screen(activity).isHotspotOn)
        // With the hotspot off, the clock shows N/A instead of a stale time.
        assertEquals("N/A", screen(activity).currentTimeUsing)
        assertFalse(prefs.getBoolean("isHotspotEnable", true))
    }

    @Test
    fun theLimitDialogsSaveTheChosenMinutesAndMegabytes() {
        device()
        val activity = openHotspotScreen()
        // Each time box maps to the minutes stored in limitTime; cbNoLimit stores 0.
        mapOf(R.id.cb5min to 5, R.id.cb15min to 15, R.id.cb30min to 30, R.id.cb1h to 60, R.id.cb2h to 120,
            R.id.cb3h to 180, R.id.cbNoLimit to 0).forEach { (box, minutes) ->
            tap(activity, R.id.btnConfigTime)
            tap(activity, box)
            tap(activity, R.id.btnChoose)
            assertEquals(minutes, prefs.getInt("limitTime", -1))
        }
        // Gigabyte boxes store megabytes at 1024 per GB, so 3GB gives 3072. cbNoLimit is the same
        // id in both dialogs and stores 0 here too.
        mapOf(R.id.cb100MB to 100, R.id.cb300MB to 300, R.id.cb500MB to 500, R.id.cb1GB to 1024, R.id.cb3GB to 3072,
            R.id.cb5GB to 5120, R.id.cbNoLimit to 0).forEach { (box, megabytes) ->
            tap(activity, R.id.btnConfigUsage)
            tap(activity, box)
            tap(activity, R.id.btnChoose)
            assertEquals(megabytes, prefs.getInt("limitUsage", -1))
        }
        // The loop ended on cbNoLimit, so limitUsage is 0 here. Picking 1GB and then cancelling
        // must leave it at 0.
        tap(activity, R.id.btnConfigUsage)
        tap(activity, R.id.cb1GB)
        tap(activity, R.id.btnCancel)
        assertEquals("cancel keeps the limit", 0, prefs.getInt("limitUsage", -1))
    }

    @Test
    fun withoutWriteSettingsTheToggleAsksForThatPermissionInstead() {
        // Only this property changes; the rest of the stub device stays the same.
        device { addProperty("canWriteSettings", false) }
        val activity = openHotspotScreen()
        tap(activity, R.id.ivToggleHotspot)
        assertFalse(HotspotDevice.enabled)
        tap(activity, R.id.textOk) // the notice's button opens the system screen that grants it
        // The toggle only led to the permission notice. Its button must launch the system's
        // write-settings screen and leave tethering and the service off.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        assertFalse(HotspotDevice.enabled)
        assertNull(service())
    }
}
