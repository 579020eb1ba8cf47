/*
 * Robolectric tests that use the Wi-Fi screens as a user would. Each test starts with
 * WifiScreens.openWifiList, which resets through Drive, loads a device description, taps home's
 * Wi-Fi button and asserts that the list is the destination. The tests then tap views through
 * Drive and check three kinds of result: view text and visibility, the navigation destination
 * Drive reports, and the toasts, dialogs or intents the app raised. A test that needs another
 * device passes a changed description, so its expected values follow from that change.
 */
package pion.tech.hotspot2.wifi

import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pion.tech.hotspot2.R
import pion.tech.hotspot2.customview.SwitchButtonCustom
import pion.tech.hotspot2.start.Drive
import pion.tech.hotspot2.wifi.WifiScreens.row
import pion.tech.hotspot2.wifi.WifiScreens.text

/** The Wi-Fi list, connecting, the options sheets and the details of the connected network. */
@RunWith(RobolectricTestRunner::class)
class WifiListTest {

    @Test
    fun theConnectedNetworkHeadsTheListOfNetworksInRange() {
        val activity = WifiScreens.openWifiList()
        // The header holds the connected network's name, apart from the scanned rows checked next.
        assertEquals("HomeNet", text(activity, R.id.txvNameWifiConnected))
        // The connected network is in the header only; open networks come first, each with its lock and level.
        val rows = WifiScreens.networkRows(activity).map { row ->
            Triple(
                row.findViewById<TextView>(R.id.txvNameWifi)!!.text.toString(),
                row.findViewById<View>(R.id.imvLock)!!.visibility == View.VISIBLE,
                shadowOf(row.findViewById<ImageView>(R.id.imvSignal)!!.drawable).createdFromResId,
            )
        }
        // CoffeeShop is open, so it has no lock and comes first. Its level of -67, shown by the
        // details test in WifiRulesTest, gives the medium icon, in line with -55 and -56 being
        // MEDIUM there. Office-5G is secured and gets the low icon. HomeNet has no row because it
        // is the connected network.
        assertEquals(
            listOf(Triple("CoffeeShop", false, R.drawable.ic_wifi_medium), Triple("Office-5G", true, R.drawable.ic_wifi_low)),
            rows,
        )
    }

    @Test
    fun tappingASecuredNetworkOnAndroid15PointsToTheSettingsPanel() {
        val activity = WifiScreens.openWifiList()
        // mView is the row's own click target; the info button in the same row opens the options
        // sheet instead, as the next test shows.
        row(activity, "Office-5G").findViewById<View>(R.id.mView)!!.performClick()
        Drive.idle(1)
        // SDK 35 takes the code's Android 10+ branch: a message, no password dialog, nothing handed to WifiManager.
        assertEquals(activity.getString(R.string.toast_wifi), ShadowToast.getTextOfLatestToast())
        assertNull(Drive.shownDialog())
        val wifi = activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
        assertTrue(wifi.configuredNetworks.isEmpty())
    }

    @Test
    fun theOptionsSheetsLeadToDetailsDisconnectAndTheDetector() {
        val activity = WifiScreens.openWifiList()
        // A scanned network's sheet: its details.
        row(activity, "Office-5G").findViewById<View>(R.id.btnWifiInfo)!!.performClick()
        Drive.idle(2)
        Drive.tap(activity, R.id.btnWifiDetail)
        assertEquals(R.id.wifiDetailFragment, Drive.destination(activity))
        // The details show Office-5G, the row whose info button was tapped, not the connected
        // HomeNet, so the sheet passes that SSID on.
        assertEquals("Office-5G", text(activity, R.id.txvWifiName))
        // Going back returns to the list, where the header's menu button can be reached again.
        activity.onBackPressedDispatcher.onBackPressed()
        Drive.idle(2)
        // The connected network's menu: disconnect opens the system Wi-Fi panel (Android 10+), the detector its screen.
        Drive.tap(activity, R.id.btnCurrentWifiInfo)
        Drive.tap(activity, R.id.btnDisconnect)
        // nextStartedActivity takes the intent off Robolectric's queue, so a later check sees only
        // intents started after this one.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).nextStartedActivity?.action)
        Drive.tap(activity, R.id.btnCurrentWifiInfo)
        Drive.tap(activity, R.id.btnWifiDetector)
        // wifi_same_scanner is the detector's destination.
        assertEquals(R.id.wifi_same_scanner, Drive.destination(activity))
    }

    @Test
    fun detailsShowTheConnectedNetworkAndLeadToSettingsAndTheSpeedTest() {
        // The dhcp object gets a distinct server, gateway and first DNS, so that each detail row
        // can be matched to its source value.
        val activity = WifiScreens.openWifiList(WifiScreens.device {
            getAsJsonObject("dhcp").apply {
                addProperty("server", "127.0.0.1"); addProperty("gateway", "127.0.0.254"); addProperty("dns1", "127.0.0.53")
            }
        })
        Drive.tap(activity, R.id.btnCurrentWifiInfo)
        Drive.tap(activity, R.id.btnWifiDetail)
        assertEquals(R.id.wifiDetailFragment, Drive.destination(activity))
        val shown = listOf(
            R.id.txvWifiName, R.id.txvStatus, R.id.txvIpAddress, R.id.txvFrequency, R.id.txvRssi, R.id.txvType,
            R.id.txvDns, R.id.txvGateWay, R.id.txvBssid,
        ).map { text(activity, it) }
        assertEquals(
            listOf("HomeNet", "Connected", "127.0.0.1", "5Ghz", "-48", "WPA2-PSK-CCMP", "127.0.0.53", "127.0.0.254", "02:00:00:00:01:01"),
            shown,
        )
        Drive.tap(activity, R.id.btnConfig)
        // btnConfig starts the full Wi-Fi settings screen, while disconnect and the switch start
        // the Wi-Fi panel.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        // The speed test is offered for the connected network; WifiRulesTest checks that it is
        // hidden for a network that is only in range.
        Drive.tap(activity, R.id.btnSpeedTest)
        assertEquals(R.id.speedTestFragment, Drive.destination(activity))
    }

    @Test
    fun withWifiOffTheListIsEmptyAndTheSwitchOpensTheSystemPanel() {
        // Setting wifiEnabled to false in the description turns Wi-Fi off for this device.
        val activity = WifiScreens.openWifiList(WifiScreens.device { addProperty("wifiEnabled", false) })
        // isShown is false when the view or any ancestor is not visible, so these checks hold
        // whether the view itself or a parent is hidden.
        assertFalse(activity.findViewById<View>(R.id.txvNameWifiConnected)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.listScannedWifiContainer)!!.isShown)
        // The switch already shows the off state before it is touched.
        assertFalse(activity.findViewById<SwitchButtonCustom>(R.id.swWifiConnected)!!.isChecked)
        // Android 10+ lets apps only open the Wi-Fi panel; the user switches Wi-Fi there.
        Drive.tap(activity, R.id.swWifiConnected)
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).nextStartedActivity?.action)
    }
}
