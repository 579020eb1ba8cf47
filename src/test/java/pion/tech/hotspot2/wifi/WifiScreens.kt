package pion.tech.hotspot2.wifi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import pion.tech.hotspot2.R
import pion.tech.hotspot2.StartApp
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.start.Drive
import java.io.File
import java.time.Duration

/** Reaches the Wi-Fi screens the way a user does (home, then its buttons) on a described device. */
object WifiScreens {

    /** The default device description (stubs/device/device.json), optionally changed. */
    fun device(change: JsonObject.() -> Unit = {}): JsonObject =
        JsonParser.parseString(File("stubs/device/device.json").readText()).asJsonObject.apply(change)

    /** A returning user on [device] reaches home (static app state back to a fresh, unpaid install first). */
    fun openHome(device: JsonObject = device()): MainActivity {
        Drive.reset()
        MainActivity.isShowedRate = true
        StartApp.loadDevice(device)
        return Drive.launchHome()
    }

    fun openWifiList(device: JsonObject = device()): MainActivity =
        openHome(device).also {
            Drive.tap(it, R.id.btnWifi, 3)
            assertEquals(R.id.wifiFragment, Drive.destination(it))
        }

    /** The rows of the scanned networks, in screen order. */
    fun networkRows(activity: MainActivity): List<View> =
        Drive.find<ViewGroup>(activity, R.id.listScannedWifiContainer).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }

    fun row(activity: MainActivity, ssid: String): View =
        networkRows(activity).first { it.findViewById<TextView>(R.id.txvNameWifi)!!.text.toString() == ssid }

    fun text(activity: MainActivity, id: Int): String = Drive.find<TextView>(activity, id).text.toString()

    /** Scans run on real threads: idles the main looper until [done] holds, at most [seconds] of real time. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("still waiting after $seconds s")
    }
}
