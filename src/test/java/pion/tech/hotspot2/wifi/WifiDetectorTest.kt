package pion.tech.hotspot2.wifi

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pion.tech.hotspot2.R
import pion.tech.hotspot2.StartApp
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.model.DeviceItemParcelize
import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerFragment
import pion.tech.hotspot2.framework.presentation.wifidetecttor.adapter.WifiSameAdapter
import pion.tech.hotspot2.start.Drive
import pion.tech.hotspot2.wifi.WifiScreens.text

/** The Wi-Fi detector finds the devices of the connected network (DHCP at 127.0.0.x: loopback only). */
@RunWith(RobolectricTestRunner::class)
class WifiDetectorTest {

    private fun openDetector(activity: MainActivity) {
        Drive.tap(activity, R.id.btnWifiDetector, 3)
        assertEquals(R.id.wifi_same_scanner, Drive.destination(activity))
    }

    /** Taps Scan / Rescan and waits for the result panel; returns the count line. */
    private fun scan(activity: MainActivity, button: Int): String {
        Drive.find<View>(activity, button).performClick()
        WifiScreens.waitFor { activity.findViewById<View>(R.id.flScanResult)!!.visibility == View.VISIBLE }
        return text(activity, R.id.tvDeviceCount)
    }

    /** The device list's row of [ip], scrolled into view: the ip and the type it shows. */
    private fun listRow(activity: MainActivity, ip: String): Pair<String, String> {
        val list = Drive.find<RecyclerView>(activity, R.id.rvMain)
        val position = (list.adapter as WifiSameAdapter).currentList.indexOfFirst { (it as DeviceItemParcelize).ipAddress == ip }
        list.scrollToPosition(position)
        WifiScreens.waitFor(5) { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        return row.findViewById<TextView>(R.id.txvDeviceIp)!!.text.toString() to row.findViewById<TextView>(R.id.txvDeviceType)!!.text.toString()
    }

    @Test
    fun aScanListsTheReachableDevicesWithTheRouterAndThisPhone() {
        val activity = WifiScreens.openHome()
        openDetector(activity)
        assertEquals("HomeNet", text(activity, R.id.tvSsid))
        assertEquals("127.0.0.2", text(activity, R.id.tvIpAddress))
        val count = Regex("Scan complete: (\\d+) devices").matchEntire(scan(activity, R.id.tvScan))!!.groupValues[1].toInt()
        Drive.tap(activity, R.id.tvViewDevice, 3)
        assertEquals(R.id.viewDeviceFragment, Drive.destination(activity))
        assertEquals("Found $count devices", text(activity, R.id.tvDeviceCount))
        // Every listed device is an answering loopback host of the DHCP subnet (127.0.0.x), as many as counted.
        val listed = (Drive.find<RecyclerView>(activity, R.id.rvMain).adapter as WifiSameAdapter).currentList
            .map { (it as DeviceItemParcelize).ipAddress!! }
        assertEquals(count, listed.size)
        assertTrue(count >= 3 && listed.all { it.startsWith("127.0.0.") })
        // The DHCP server (127.0.0.1) is the router, this device's own address (127.0.0.2) the phone.
        assertEquals("127.0.0.1" to "Router", listRow(activity, "127.0.0.1"))
        assertEquals("127.0.0.2" to "Phone", listRow(activity, "127.0.0.2"))
        assertEquals("127.0.0.3" to "Unknown device", listRow(activity, "127.0.0.3"))
    }

    @Test
    fun rescanFromTheDeviceListScansTheNetworkAgain() {
        val activity = WifiScreens.openHome()
        openDetector(activity)
        scan(activity, R.id.tvScan)
        Drive.tap(activity, R.id.tvViewDevice, 3)
        // The router moves to 127.0.0.9 before the rescan: only a new sweep can type it as the router.
        val wifi = activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply {
            ipAddress = StartApp.ipv4("127.0.0.2"); serverAddress = StartApp.ipv4("127.0.0.9"); gateway = serverAddress
        })
        Drive.find<View>(activity, R.id.tvRescan).performClick()
        WifiScreens.waitFor { Drive.destination(activity) == R.id.wifi_same_scanner }
        // The screen first shows the last result again; the new sweep's devices replace it when it ends.
        val scanner = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<WifiSameScannerFragment>().single()
        WifiScreens.waitFor { scanner.devices.any { it.ipAddress == "127.0.0.9" && it.vendorName == "TYPE_ROUTER" } }
        Drive.tap(activity, R.id.tvViewDevice, 3)
        assertEquals("127.0.0.9" to "Router", listRow(activity, "127.0.0.9"))
    }

    @Test
    fun withWifiOffScanShowsTheMessage() {
        val activity = WifiScreens.openHome(WifiScreens.device { addProperty("wifiEnabled", false) })
        openDetector(activity)
        Drive.tap(activity, R.id.tvScan)
        assertEquals(activity.getString(R.string.message_disconnect_wifi), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.flStartScan)!!.visibility)
    }
}
