/*
 * Robolectric tests of the home screen, each starting MainActivity through openHome, which waits
 * until the splash has handed over to home. Before every test, fresh starts the local servers and
 * sets the shared static flags to fixed values, so no test depends on what an earlier test in the
 * same JVM left behind. The tests then press views, idle the looper and read the nav controller's
 * destination, the shown dialog or the permissions the activity asked for.
 */
package pion.tech.hotspot2

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.config.AdsCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.start.Drive

/** Home screen: status, the buttons, the location gate, the notification prompt, the exit and rate dialogs. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Before
    fun fresh() {
        // Static fields outlive a single test in one process, so each one is set here rather than
        // left at what the previous test wrote.
        StartApp.startLocalServers()
        android.support.v4.media.session.a_2.a = false
        // A later run (language already chosen in this process): the splash goes straight to home.
        android.support.v4.media.session.a_2.b = true
        android.support.v4.media.session.a_2.d = false
        AdsCache.isPremiumUser = false
        // Set to false so the rate dialog test can see the dialog appear and the flag turn true.
        MainActivity.isShowedRate = false
    }

    /**
     * Permissions must be granted before the activity is built, because home reads them as it
     * starts. setup() runs create, start, resume and visible, and idle(5) gives the splash time to
     * move on before home is asserted.
     */
    private fun openHome(vararg granted: String): Pair<MainActivity, NavHostFragment> {
        if (granted.isNotEmpty()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        idle(5)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        return activity to host
    }

    private fun idle(seconds: Long) = Drive.idle(seconds.toInt())

    private fun shownDialogRoot(): View? = Drive.shownDialog()

    @Test
    fun statusShowsTheDeviceModelAndTheWifiState() {
        val (activity, _) = openHome()
        assertEquals(Build.MODEL, activity.findViewById<TextView>(R.id.tvDeviceModel)!!.text.toString())
        // The status loop runs on a background thread and posts to the main thread.
        Thread.sleep(500)
        idle(1)
        val status = activity.findViewById<TextView>(R.id.txvStatus)!!.text.toString()
        // The activity text is passed as the message, so a failure shows what was displayed. These
        // tests set no Wi-Fi or hotspot state, so any of the four statuses counts as a pass.
        assertTrue(status, status in listOf(
            activity.getString(R.string.status_wifi_connected), activity.getString(R.string.status_wifi_disconnected),
            activity.getString(R.string.status_hotspot_enable), activity.getString(R.string.status_hotspot_not_enable),
        ))
    }

    @Test
    fun eachButtonOpensItsScreen() {
        // Location is granted here, because without it the Wi-Fi button stays on home (see the
        // test below).
        val (activity, host) = openHome(*location)
        val buttons = listOf(
            R.id.btnSetting to R.id.settingFragment,
            R.id.btnWifi to R.id.wifiFragment,
            R.id.btnSpeedTest to R.id.speedTestFragment,
            R.id.btnHotspot to R.id.hotSpotFragment,
            R.id.btnRouterManager to R.id.routerManagerFragment,
            R.id.btnWifiDetector to R.id.wifi_same_scanner,
            R.id.btnGeneratePassword to R.id.generatePasswordFragment,
            // The first tap on Wi-Fi password counts down in a dialog, then opens the list.
            R.id.btnWifiPassword to R.id.showPasswordFragment,
        )
        // Each pair must end back on home before the next click, since every button lives there.
        // The five seconds cover the Wi-Fi password countdown dialog.
        for ((button, screen) in buttons) {
            activity.findViewById<View>(button)!!.performClick()
            idle(5)
            // The button's resource entry name is the failure message, so a mismatch names the
            // button that failed.
            assertEquals(activity.resources.getResourceEntryName(button), screen, host.navController.currentDestination?.id)
            activity.onBackPressedDispatcher.onBackPressed()
            idle(2)
            assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        }
        // Remove ads (shown to users without the purchase); that screen keeps the back press for itself.
        activity.findViewById<View>(R.id.ivIap)!!.performClick()
        idle(2)
        assertEquals(R.id.iapFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun wifiButtonWithoutLocationAsksForItAndStaysOnHome() {
        // No permissions are granted, so the click can only request location instead of
        // navigating.
        val (activity, host) = openHome()
        activity.findViewById<View>(R.id.btnWifi)!!.performClick()
        idle(2)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun homeAsksForTheNotificationPermission() {
        val (activity, _) = openHome()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun backShowsTheExitDialogCancelStaysAndExitFinishes() {
        val (activity, host) = openHome()
        // Back on home opens the exit dialog instead of leaving. Cancel must keep the activity
        // running; a second back and Exit must finish it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        shownDialogRoot()!!.findViewById<View>(R.id.btnCancel)!!.performClick()
        idle(1)
        assertFalse(activity.isFinishing)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        shownDialogRoot()!!.findViewById<View>(R.id.btnExit)!!.performClick()
        idle(1)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateDialogShowsOnceAfterAFeature() {
        // Router manager opens without any permission, which keeps this test free of location
        // setup.
        val (activity, host) = openHome()
        activity.findViewById<View>(R.id.btnRouterManager)!!.performClick()
        idle(2)
        assertEquals(R.id.routerManagerFragment, host.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        // On return to home the rate dialog is shown, and the static flag records that it has been
        // shown.
        assertNotNull(shownDialogRoot()!!.findViewById<View>(R.id.btnRate))
        assertTrue(MainActivity.isShowedRate)
    }
}
