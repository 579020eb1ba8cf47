/*
 * Checks the rules under the Wi-Fi screens. The first two tests set state on Robolectric's shadow
 * of the application's WifiManager (scan results, DHCP info, connection info) and call WifiUtils
 * directly. The third opens home and navigates straight to the details screen with a wifiSsid
 * argument. WifiUtils hands the scan list to a callback, so that test idles the main looper before
 * it reads the result.
 */
package pion.tech.hotspot2.wifi

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import pion.tech.hotspot2.R
import pion.tech.hotspot2.StartApp
import pion.tech.hotspot2.business.domain.WifiScannedModel
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment.WifiSignalStrength.MEDIUM
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment.WifiSignalStrength.STRONG
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment.WifiSignalStrength.WEAK
import pion.tech.hotspot2.start.Drive
import pion.tech.hotspot2.util.WifiUtils
import pion.tech.hotspot2.wifi.WifiScreens.text
import java.net.InetAddress

/** The rules the Wi-Fi list, the details and the detector rest on. */
@RunWith(RobolectricTestRunner::class)
class WifiRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the context for the service again instead of keeping one from
     * construction.
     */
    private val wifi get() = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun result(ssid: String, level: Int, capabilities: String) = ScanResult().apply {
        // The BSSID ends in the SSID length mod 10, so Cafe and both Home results (length 4) share
        // 02:00:00:00:00:04 and the hidden network ends in 00. Every result is on 2412 MHz,
        // channel 1 of the 2.4 GHz band.
        SSID = ssid; BSSID = "02:00:00:00:00:0${ssid.length % 10}"; this.level = level; frequency = 2412; this.capabilities = capabilities
    }

    @Test
    fun scanResultsListOpenNetworksFirstEachByLevelWithPasswordForWpaAndWep() {
        shadowOf(wifi).setScanResults(listOf(
            result("Cafe", -80, "[ESS]"),
            result("Home", -40, "[WPA2-PSK-CCMP][ESS]"),
            result("Home", -90, "[WPA2-PSK-CCMP][ESS]"), // a second access point of the same name
            result("", -30, "[ESS]"),                       // a hidden network
            result("Old", -56, "[WEP][ESS]"),
            result("Lab", -55, "[WPA-PSK-TKIP]"),
        ))
        // listed stays null unless the callback runs, and the assertion below would then fail on
        // null.
        var listed: List<WifiScannedModel>? = null
        WifiUtils.getAllWifiCanConnect(context) { listed = it }
        // Runs what getAllWifiCanConnect posted to the main looper, so the callback has delivered
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Traced: the hidden network with an empty SSID is dropped, and Home appears once, keeping
        // -40 over -90. Cafe, the only open network, leads despite its -80. The secured ones
        // follow by level: Home at -40, Lab at -55, Old at -56. [ESS] alone means no password,
        // while WPA, WPA2 and WEP each need one. Levels map to WEAK at -80, MEDIUM at -55 and -56,
        // and STRONG at -40.
        assertEquals(listOf(
            WifiScannedModel("Cafe", -80, WEAK, false),
            WifiScannedModel("Home", -40, STRONG, true),
            WifiScannedModel("Lab", -55, MEDIUM, true),
            WifiScannedModel("Old", -56, MEDIUM, true),
        ), listed)
    }

    @Test
    fun theDetectorSweepsTheSubnetOfTheDhcpServerAndTypesByAddress() {
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply {
            ipAddress = StartApp.ipv4("192.168.1.23"); serverAddress = StartApp.ipv4("192.168.1.1"); gateway = StartApp.ipv4("192.168.1.254")
        })
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.23"))
        })
        // The base keeps the address's first three octets and the trailing dot, ready for a host
        // number to be appended.
        assertEquals("192.168.1.", WifiUtils.getWifiIPBaseAddress(context)) // hosts 1..254 of it are probed
        assertEquals("192.168.1.1", WifiUtils.getWifiIPAddress(context))   // the router: the DHCP server, not the gateway
        // This matches the address given both to the connection info and to DhcpInfo.ipAddress.
        assertEquals("192.168.1.23", WifiUtils.getDeviceIPAddress(context)) // this phone
    }

    @Test
    fun detailsOfAnOpenNetworkInRangeShowItsBandAndHideTheConnectionRows() {
        // The test uses openHome, not openWifiList: the details screen is reached through the nav
        // controller, and no list row is tapped.
        val activity = WifiScreens.openHome()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
            .navController.navigate(R.id.wifiDetailFragment, bundleOf("wifiSsid" to "CoffeeShop"))
        Drive.idle(2)
        // A network that is only in range reads Not connected, and its band is written as 2.4Ghz,
        // in the same form as the 5Ghz of the connected network's details in WifiListTest.
        assertEquals(
            listOf("Not connected", "2.4Ghz", "-67", "ESS", "02:00:00:00:02:02"),
            listOf(R.id.txvStatus, R.id.txvFrequency, R.id.txvRssi, R.id.txvType, R.id.txvBssid).map { text(activity, it) },
        )
        // IP, DNS and gateway come from the connection's DHCP, so a network in range has none; nor a speed test.
        listOf(R.id.ipAddressContainer, R.id.dnsContainer, R.id.gatewayContainer, R.id.btnSpeedTest).forEach {
            // GONE, not INVISIBLE, so these rows also take no space.
            assertEquals(View.GONE, activity.findViewById<View>(it)!!.visibility)
        }
    }
}
