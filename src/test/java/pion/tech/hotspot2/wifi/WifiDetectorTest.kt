package pion.tech.hotspot2.wifi

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pion.tech.hotspot2.R
import pion.tech.hotspot2.StartApp
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerFragment
import pion.tech.hotspot2.start.Drive
import pion.tech.hotspot2.wifi.WifiScreens.text
import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Issue 10: the Wi-Fi detector finds the devices of the connected network (DHCP at 127.0.0.x: loopback only). */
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

    /** The device list's row at [position]: ip and type as shown. */
    private fun listRow(activity: MainActivity, position: Int): Pair<String, String> {
        val list = Drive.find<RecyclerView>(activity, R.id.rvMain)
        list.scrollToPosition(position)
        WifiScreens.waitFor(5) { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        return row.findViewById<TextView>(R.id.txvDeviceIp)!!.text.toString() to row.findViewById<TextView>(R.id.txvDeviceType)!!.text.toString()
    }

    /** The loopback hosts of 127.0.0.1-254 that answer, probed the way the JVM probes reachability. */
    private fun reachableLoopbackHosts(): Int {
        val pool = Executors.newFixedThreadPool(64)
        try {
            return pool.invokeAll((1..254).map { i -> Callable { InetAddress.getByName("127.0.0.$i").isReachable(1000) } })
                .count { it.get() }
        } finally {
            pool.shutdownNow()
        }
    }

    @Test
    fun aScanListsTheReachableDevicesWithTheRouterAndThisPhone() {
        val activity = WifiScreens.openHome()
        openDetector(activity)
        assertEquals("HomeNet", text(activity, R.id.tvSsid))
        assertEquals("127.0.0.2", text(activity, R.id.tvIpAddress))
        val count = reachableLoopbackHosts()
        assertEquals("Scan complete: $count devices", scan(activity, R.id.tvScan))
        Drive.tap(activity, R.id.tvViewDevice, 3)
        assertEquals(R.id.viewDeviceFragment, Drive.destination(activity))
        assertEquals("Found $count devices", text(activity, R.id.tvDeviceCount))
        // The DHCP server (127.0.0.1) is the router, this device's own address (127.0.0.2) the phone.
        assertEquals("127.0.0.1" to "TYPE_ROUTER", listRow(activity, 0))
        assertEquals("127.0.0.2" to "TYPE_PHONE", listRow(activity, 1))
        assertEquals("127.0.0.3" to "TYPE_UN_KNOW", listRow(activity, 2))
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
        assertEquals("127.0.0.9" to "TYPE_ROUTER", listRow(activity, 8))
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
