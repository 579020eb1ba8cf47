package pion.tech.hotspot2

import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.hotspot.HotspotDevice
import pion.tech.hotspot2.hotspot.ShadowHotspotWifiManager
import pion.tech.hotspot2.hotspot.ShadowTetheringConnectivityManager
import stubs.server.AppStoreServer
import stubs.server.SpeedTestServer
import java.io.File
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * The app's start under Robolectric (not a test: its name keeps surefire from running it in the suite).
 *   mvn -q test -Dtest=StartApp [-Ddevice=<file>] [-Dsteps=<step>,<step>,...]
 * Loads the device description into Robolectric's shadows, launches MainActivity, runs the steps and prints,
 * after each step, the current destination and the visible texts of the screen and of any dialog.
 * Steps: `<view id name>` clicks it, `<view id name>=<text>` types into it, `back`, `wait:<seconds>`,
 * `swipe:<pager id name>` drags a ViewPager2 one page on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTetheringConnectivityManager::class, ShadowHotspotWifiManager::class])
class StartApp {

    @Test
    fun run() {
        val device = System.getProperty("device").orEmpty().ifBlank { "stubs/device/device.json" }
        startLocalServers()
        loadDevice(JsonParser.parseString(File(device).readText()).asJsonObject)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null)
        val screen = Screen(controller.get())
        screen.print("launch")
        controller.resume().visible()
        screen.idle(3)
        screen.print("start")
        System.getProperty("steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            screen.step(it)
            screen.print(it)
        }
    }

    /** Drives and reads the activity on screen. */
    class Screen(private val activity: FragmentActivity) {

        fun idle(seconds: Long) {
            val looper = shadowOf(Looper.getMainLooper())
            repeat(seconds.toInt()) {
                looper.idleFor(Duration.ofSeconds(1))
                HotspotDevice.runServices()
                Thread.sleep(50)
                looper.idle()
            }
        }

        fun step(step: String) {
            when {
                step == "back" -> activity.onBackPressedDispatcher.onBackPressed()
                step.startsWith("wait:") -> idle(step.removePrefix("wait:").toLong())
                // A finger dragged right-to-left across a pager (ViewPager2's own drag handling).
                step.startsWith("swipe:") -> (find(step.removePrefix("swipe:")) as ViewPager2).run {
                    beginFakeDrag(); fakeDragBy(-width.toFloat()); endFakeDrag()
                }
                '=' in step -> (find(step.substringBefore('=')) as EditText).setText(step.substringAfter('='))
                else -> find(step).performClick()
            }
            idle(3)
        }

        private fun roots(): List<View> =
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
                activity.window.decorView

        private fun find(idName: String): View {
            val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
            require(id != 0) { "no view id named $idName" }
            return roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
                ?: error("no visible view $idName")
        }

        fun print(step: String) {
            println("=== after $step")
            val host = activity.supportFragmentManager.findFragmentById(pion.tech.hotspot2.R.id.fragmentContainerMain)
            val destination = (host as? NavHostFragment)?.navController?.currentDestination
            val destinationName = destination?.let { runCatching { activity.resources.getResourceEntryName(it.id) }.getOrNull() }
            println("destination: ${destinationName ?: destination?.label ?: "none"}")
            if (activity.isFinishing) println("activity: finished")
            println("screen: " + texts(activity.window.decorView).joinToString(" | "))
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog: Dialog ->
                println("dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
            }
            ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        }

        private fun texts(view: View): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
            return listOfNotNull(own) + children.orEmpty()
        }
    }

    companion object {
        /** Starts the replacement servers on 127.0.0.1 and points the app's settings at them. */
        fun startLocalServers() {
            val context: Context = RuntimeEnvironment.getApplication()
            SpeedTestServer.start(0)
            AppStoreServer.start(0)
            context.getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("api_base_url", AppStoreServer.baseUrl())
                .putString("speedtest_base_url", SpeedTestServer.baseUrl())
                .putString("speedtest_ping_host", SpeedTestServer.pingHost())
                .putString("router_url", SpeedTestServer.baseUrl())
                .commit()
        }

        /** Puts the described device state into Robolectric's shadows and the app's saved settings. */
        fun loadDevice(device: JsonObject) {
            val context: Context = RuntimeEnvironment.getApplication()
            val application = shadowOf(RuntimeEnvironment.getApplication())
            device.getAsJsonArray("grantedPermissions")?.forEach { application.grantPermissions(it.asString) }
            // Settings.System.canWrite reads the WRITE_SETTINGS app-op.
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            shadowOf(appOps).setMode(
                AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.packageName,
                if (device.get("canWriteSettings")?.asBoolean == true) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
            )

            val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiEnabled = device.get("wifiEnabled")?.asBoolean ?: false
            wifi.isWifiEnabled = wifiEnabled
            shadowOf(wifi).setScanResults(device.getAsJsonArray("scanResults")?.map { it.asJsonObject }?.map { r ->
                ScanResult().apply {
                    SSID = r.get("ssid").asString
                    BSSID = r.get("bssid").asString
                    level = r.get("level").asInt
                    frequency = r.get("frequency").asInt
                    capabilities = r.get("capabilities").asString
                }
            }.orEmpty())
            val connected = device.getAsJsonObject("connected")
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val connectivity = shadowOf(connectivityManager)
            if (wifiEnabled && connected != null) {
                val info: WifiInfo = ShadowWifiInfo.newInstance()
                shadowOf(info).apply {
                    setSSID(connected.get("ssid").asString)
                    setBSSID(connected.get("bssid").asString)
                    setRssi(connected.get("rssi").asInt)
                    setFrequency(connected.get("frequency").asInt)
                    setLinkSpeed(connected.get("linkSpeed").asInt)
                    setInetAddress(InetAddress.getByName(connected.get("ip").asString))
                }
                shadowOf(wifi).setConnectionInfo(info)
                val network = ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
                )
                connectivity.setActiveNetworkInfo(network)
                val capabilities = ShadowNetworkCapabilities.newInstance()
                shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                connectivity.setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
            } else {
                connectivity.setActiveNetworkInfo(null)
            }
            device.getAsJsonObject("dhcp")?.let { d ->
                shadowOf(wifi).setDhcpInfo(DhcpInfo().apply {
                    ipAddress = ipv4(d.get("ip").asString)
                    gateway = ipv4(d.get("gateway").asString)
                    // The DHCP server (the router the Wi-Fi detector types as such): "server", else the gateway.
                    serverAddress = ipv4((d.get("server") ?: d.get("gateway")).asString)
                    netmask = ipv4(d.get("netmask").asString)
                    dns1 = ipv4(d.get("dns1").asString)
                    dns2 = ipv4(d.get("dns2").asString)
                })
            }
            device.get("hotspotEnabled")?.asBoolean?.let { HotspotDevice.setEnabled(it) }
            // The last known fix and the country the Geocoder gives for it (the Wi-Fi password list's country).
            device.getAsJsonObject("location")?.let { pion.tech.hotspot2.password.DeviceGeocoder.load(context, it) }
            val preferences = context.getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE).edit()
            device.getAsJsonObject("preferences")?.entrySet()?.forEach { (key, value) ->
                val primitive = value.asJsonPrimitive
                when {
                    primitive.isBoolean -> preferences.putBoolean(key, primitive.asBoolean)
                    primitive.isNumber -> preferences.putLong(key, primitive.asLong)
                    else -> preferences.putString(key, primitive.asString)
                }
            }
            preferences.commit()
        }

        /** An IPv4 address as Android's DhcpInfo holds it (little-endian int). */
        fun ipv4(address: String): Int =
            ByteBuffer.wrap(InetAddress.getByName(address).address).order(ByteOrder.LITTLE_ENDIAN).int
    }
}
