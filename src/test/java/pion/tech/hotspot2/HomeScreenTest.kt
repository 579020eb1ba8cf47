package pion.tech.hotspot2

import android.Manifest
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pion.tech.hotspot2.framework.MainActivity
import java.time.Duration

/** Home screen (issue 4): status, a button, the location gate, the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private fun openHome(vararg granted: String): Pair<MainActivity, NavHostFragment> {
        if (granted.isNotEmpty()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        // A later run (language already chosen): the splash goes straight to home.
        android.support.v4.media.session.a_2.b = true
        MainActivity.isShowedRate = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        idle(5)
        if (host.navController.currentDestination?.id != R.id.homeFragment) host.navController.navigate(R.id.homeFragment)
        idle(2)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        return activity to host
    }

    private fun idle(seconds: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(seconds.toInt()) {
            looper.idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
            looper.idle()
        }
    }

    private fun shownDialogRoot(): View? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView

    @Test
    fun showsTheDeviceModel() {
        val (activity, _) = openHome()
        assertEquals(Build.MODEL, activity.findViewById<TextView>(R.id.tvDeviceModel)!!.text.toString())
    }

    @Test
    fun settingsButtonOpensSettings() {
        val (activity, host) = openHome()
        activity.findViewById<View>(R.id.btnSetting)!!.performClick()
        idle(2)
        assertEquals(R.id.settingFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun wifiButtonWithoutLocationStaysOnHome() {
        val (activity, host) = openHome()
        activity.findViewById<View>(R.id.btnWifi)!!.performClick()
        idle(2)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun wifiButtonWithLocationOpensTheWifiList() {
        val (activity, host) = openHome(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.findViewById<View>(R.id.btnWifi)!!.performClick()
        idle(3)
        assertEquals(R.id.wifiFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun backShowsTheExitDialogAndExitFinishes() {
        val (activity, _) = openHome()
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        val dialog = shownDialogRoot()
        assertNotNull(dialog)
        dialog!!.findViewById<View>(R.id.btnExit)!!.performClick()
        idle(1)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun statusShowsTheWifiState() {
        val (activity, _) = openHome()
        // The status loop runs on a background thread and posts to the main thread.
        Thread.sleep(500)
        idle(1)
        val status = activity.findViewById<TextView>(R.id.txvStatus)!!.text.toString()
        assertTrue(status, status in listOf(
            activity.getString(R.string.status_wifi_connected), activity.getString(R.string.status_wifi_disconnected),
            activity.getString(R.string.status_hotspot_enable), activity.getString(R.string.status_hotspot_not_enable),
        ))
    }

    @Test
    fun wifiPasswordButtonCountsDownThenOpensTheList() {
        val (activity, host) = openHome(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.findViewById<View>(R.id.btnWifiPassword)!!.performClick()
        idle(1)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        idle(4)
        assertEquals(R.id.showPasswordFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun rateDialogShowsOnceAfterAFeature() {
        val (activity, host) = openHome()
        activity.findViewById<View>(R.id.btnRouterManager)!!.performClick()
        idle(2)
        assertEquals(R.id.routerManagerFragment, host.navController.currentDestination?.id)
        host.navController.popBackStack()
        idle(2)
        val dialog = shownDialogRoot()
        assertNotNull(dialog)
        assertNotNull(dialog!!.findViewById<View>(R.id.btnRate))
        assertTrue(MainActivity.isShowedRate)
    }
}
