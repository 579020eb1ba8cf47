package pion.tech.hotspot2

import android.app.AppOpsManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.TrafficStats
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsSeekBar
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowWifiInfo
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.hotspot.HotspotDevice
import pion.tech.hotspot2.hotspot.ShadowHotspotWifiManager
import pion.tech.hotspot2.hotspot.ShadowTetheringConnectivityManager
import pion.tech.hotspot2.util.MMKVUtils
import pion.tech.hotspot2.util.PrefUtil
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
 * Steps: `<view id name>` clicks it (or presses the item with that id of a shown popup menu), `<view id name>#<n>`
 * clicks the n-th shown one, `<view id name>=<text>` types into it (a SeekBar: drags it to that number), `back`,
 * `wait:<seconds>`, `swipe:<pager id name>` drags a ViewPager2 one page on, `push:<title>|<body>` delivers a push
 * message, `traffic:<MB>` adds to what the device has sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTetheringConnectivityManager::class, ShadowHotspotWifiManager::class])
class StartApp {

    @Test
    fun run() {
        val device = System.getProperty("device").orEmpty().ifBlank { "stubs/device/device.json" }
        startLocalServers()
        loadDevice(JsonParser.parseString(File(device).readText()).asJsonObject)
        // The phone's public folders (Pictures, ...) where they can be looked at after the run.
        ShadowEnvironment.setExternalStoragePublicDirectory(File("target/device-storage").absoluteFile.toPath())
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
        private val application = shadowOf(RuntimeEnvironment.getApplication())
        private val notifications =
            shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        /** Title and text last printed of each posted notification, by tag and id. */
        private val notificationsPrinted = mutableMapOf<String, String>()

        /** Advances the main looper's clock; each second also lets [realMillis] of real time pass for background loops. */
        fun idle(seconds: Long, realMillis: Long = 50) {
            val looper = shadowOf(Looper.getMainLooper())
            repeat(seconds.toInt()) {
                looper.idleFor(Duration.ofSeconds(1))
                HotspotDevice.runServices()
                Thread.sleep(realMillis)
                looper.idle()
            }
        }

        fun step(step: String) {
            when {
                // Back goes to the newest window: a shown popup or dialog takes it, else the activity.
                step == "back" -> {
                    val popup = application.latestPopupWindow?.takeIf { it.isShowing }
                    val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
                    @Suppress("DEPRECATION")
                    when {
                        popup != null -> popup.dismiss()
                        dialog != null -> dialog.onBackPressed()
                        else -> activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
                // A wait is as long in real time too: the app's loops on background threads count real seconds.
                step.startsWith("wait:") -> idle(step.removePrefix("wait:").toLong(), realMillis = 1000)
                // A finger dragged right-to-left across a pager (ViewPager2's own drag handling).
                step.startsWith("swipe:") -> (find(step.removePrefix("swipe:")) as ViewPager2).run {
                    beginFakeDrag(); fakeDragBy(-width.toFloat()); endFakeDrag()
                }
                step.startsWith("push:") -> push(step.removePrefix("push:").substringBefore('|'), step.substringAfter('|', ""))
                step.startsWith("traffic:") -> ShadowTrafficStats.setTotalTxBytes(
                    (TrafficStats.getTotalTxBytes().coerceAtLeast(0) + step.removePrefix("traffic:").toLong() * 1024 * 1024).toInt()
                )
                '=' in step -> when (val view = find(step.substringBefore('='))) {
                    is SeekBar -> drag(view, step.substringAfter('=').toInt())
                    else -> (view as EditText).setText(step.substringAfter('='))
                }
                '#' in step -> find(step.substringBefore('#'), step.substringAfter('#').toInt()).performClick()
                else -> if (!pressMenuItem(step)) find(step).performClick()
            }
            idle(3)
        }

        /** A finger on a SeekBar's thumb moved to that value: the listener hears start, the change (from the user), stop. */
        private fun drag(seekBar: SeekBar, value: Int) {
            fun hidden(owner: Class<*>, name: String, vararg types: Class<*>) =
                owner.getDeclaredMethod(name, *types).apply { isAccessible = true }
            hidden(AbsSeekBar::class.java, "onStartTrackingTouch").invoke(seekBar)
            hidden(ProgressBar::class.java, "setProgressInternal", Int::class.java, Boolean::class.java, Boolean::class.java)
                .invoke(seekBar, value, true, false)
            hidden(AbsSeekBar::class.java, "onStopTrackingTouch").invoke(seekBar)
        }

        /** A push message as the host hands it on: the service that the manifest registers, started with its extras. */
        private fun push(title: String, body: String) {
            val service = activity.packageManager.queryIntentServices(
                Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.packageName), 0
            ).single().serviceInfo.name
            val intent = Intent(com.google.firebase.messaging.FirebaseMessagingService.ACTION_RECEIVE).setClassName(activity, service)
            if (title.isNotEmpty()) intent.putExtra("gcm.notification.title", title)
            if (body.isNotEmpty()) intent.putExtra("gcm.notification.body", body)
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(service) as Class<android.app.Service>, intent)
                .create().startCommand(0, 1).destroy()
        }

        /** The item with that id of a shown popup menu, pressed as a tap does: the menu's listener runs, the menu closes. */
        private fun pressMenuItem(idName: String): Boolean {
            val menu = ShadowPopupMenu.getLatestPopupMenu() ?: return false
            val popup = PopupMenu::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(menu)
            return popup.javaClass.getMethod("isShowing").invoke(popup) == true &&
                menu.menu.performIdentifierAction(idOf(idName), 0)
        }

        /** Windows on screen, newest first: a shown PopupWindow, dialogs, then the activity. */
        private fun roots(): List<View> =
            listOfNotNull(application.latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView) +
                ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
                activity.window.decorView

        /** The app's id of that name, else Android's (as a dialog's button1). */
        private fun idOf(idName: String): Int =
            activity.resources.getIdentifier(idName, "id", activity.packageName).takeIf { it != 0 }
                ?: activity.resources.getIdentifier(idName, "id", "android")

        /** The n-th shown view with that id, counted through the windows newest first. */
        private fun find(idName: String, n: Int = 1): View {
            val id = idOf(idName)
            require(id != 0) { "no view id named $idName" }
            return roots().flatMap { shown(it) }.filter { it.id == id }.getOrNull(n - 1)
                ?: error("no visible view $idName" + if (n > 1) " #$n" else "")
        }

        private fun shown(view: View): List<View> =
            if (!view.isShown) emptyList()
            else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }).orEmpty()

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
            application.latestPopupWindow?.takeIf { it.isShowing }?.let {
                println("popup: " + texts(it.contentView.rootView).joinToString(" | "))
            }
            ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
            // A notification posted again under the same id is printed when its title or text changed.
            notifications.activeNotifications.forEach {
                val extras = it.notification.extras
                val shown = "${extras.getCharSequence("android.title")} | ${extras.getCharSequence("android.text")}"
                if (notificationsPrinted.put("${it.tag}:${it.id}", shown) != shown) println("notification: $shown")
            }
            // What the app started for another app since the last print: the latest of them.
            generateSequence { application.nextStartedActivity }
                .lastOrNull { it.component?.packageName != activity.packageName }?.let { println("opened: " + describe(it)) }
            roots().flatMap { shown(it) }.filterIsInstance<WebView>().forEach { println("web page: ${shadowOf(it).lastLoadedUrl}") }
        }

        private fun describe(intent: Intent): String {
            @Suppress("DEPRECATION")
            val inner = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            return if (intent.action == Intent.ACTION_CHOOSER && inner != null)
                "chooser: ${inner.action} ${inner.getStringExtra(Intent.EXTRA_TEXT).orEmpty()}"
            else "${intent.action} ${intent.dataString.orEmpty()}"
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
            // External storage mounted as on a phone.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            val preferences = context.getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE).edit()
            device.getAsJsonObject("preferences")?.entrySet()?.forEach { (key, value) ->
                // Bought or not is the billing stand-in's answer alone (unpaid): a description can't set it.
                if (key == PrefUtil.KEY_PURCHASED) return@forEach
                // Saved state goes to both stores the app reads: its preferences and MMKV.
                when (val v = typed(key, value.asJsonPrimitive)) {
                    is Boolean -> { preferences.putBoolean(key, v); MMKVUtils.mmkv.encode(key, v) }
                    is Int -> { preferences.putInt(key, v); MMKVUtils.mmkv.encode(key, v) }
                    is Long -> { preferences.putLong(key, v); MMKVUtils.mmkv.encode(key, v) }
                    is Float -> { preferences.putFloat(key, v); MMKVUtils.mmkv.encode(key, v) }
                    else -> { preferences.putString(key, v.toString()); MMKVUtils.mmkv.encode(key, v.toString()) }
                }
            }
            preferences.commit()
        }

        /** A saved value in the type the app reads it as: the type of the PrefUtil or MMKVUtils property of that name. */
        private fun typed(key: String, value: JsonPrimitive): Any {
            if (!value.isNumber) return if (value.isBoolean) value.asBoolean else value.asString
            val getters = setOf(key, "get" + key.replaceFirstChar { it.uppercase() })
            val type = listOf(PrefUtil::class.java, MMKVUtils.Companion::class.java).flatMap { it.methods.asList() }
                .firstOrNull { it.parameterCount == 0 && it.name in getters }?.returnType
            return when (type) {
                Int::class.javaPrimitiveType -> value.asInt
                Float::class.javaPrimitiveType -> value.asFloat
                else -> value.asLong
            }
        }

        /** An IPv4 address as Android's DhcpInfo holds it (little-endian int). */
        fun ipv4(address: String): Int =
            ByteBuffer.wrap(InetAddress.getByName(address).address).order(ByteOrder.LITTLE_ENDIAN).int
    }
}
