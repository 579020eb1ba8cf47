package pion.tech.hotspot2.hotspot

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowWifiManager

/**
 * The device's Wi-Fi hotspot for runs under Robolectric: answers the hidden calls the app makes by
 * reflection (WifiManager.isWifiApEnabled, ConnectivityManager.startTethering / stopTethering /
 * isTetheringSupported) and sends android.net.wifi.WIFI_AP_STATE_CHANGED ("wifi_state" 13 on, 11 off)
 * when the state changes. Register the two shadows with @Config(shadows = [...]).
 */
object HotspotDevice {
    /** Whether the access point is on. */
    @JvmStatic
    var enabled = false
        private set

    /** Whether tethering requests succeed (false makes startTethering report onTetheringFailed). */
    @JvmStatic
    var supported = true

    /** Services the app started (Robolectric records them; this runs their lifecycle). */
    private val running = mutableMapOf<String, ServiceController<*>>()

    /** Back to a device with the hotspot off and no services (state kept between tests in one JVM). */
    @JvmStatic
    fun reset() {
        enabled = false
        supported = true
        running.clear()
    }

    /** The running instance of a service the app started, null when it is not running. */
    @JvmStatic
    fun <T : android.app.Service> service(cls: Class<T>): T? = cls.cast(running[cls.name]?.get())

    /** Sets the state as the system would, broadcasting only on a change. */
    @JvmStatic
    fun setEnabled(on: Boolean) {
        if (enabled == on) return
        enabled = on
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent("android.net.wifi.WIFI_AP_STATE_CHANGED").putExtra("wifi_state", if (on) 13 else 11)
        )
    }

    /**
     * Starts (create + startCommand) the services the app asked to start and destroys the ones it
     * asked to stop since the last call, as the system would.
     */
    @JvmStatic
    fun runServices() {
        val app: Application = RuntimeEnvironment.getApplication()
        val shadowApp = shadowOf(app)
        while (true) {
            val intent = shadowApp.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<android.app.Service>
            val controller = running.getOrPut(name) { Robolectric.buildService(cls, intent).create() }
            controller.withIntent(intent).startCommand(0, 1)
        }
        while (true) {
            val intent = shadowApp.nextStoppedService ?: break
            val name = intent.component?.className ?: continue
            running.remove(name)?.destroy()
        }
    }
}

@Implements(ConnectivityManager::class)
class ShadowTetheringConnectivityManager : ShadowConnectivityManager() {
    @Implementation
    protected fun startTethering(
        type: Int,
        showProvisioningUi: Boolean,
        callback: ConnectivityManager.OnStartTetheringCallback,
        handler: Handler?
    ) {
        Handler(handler?.looper ?: Looper.getMainLooper()).post {
            if (HotspotDevice.supported) {
                HotspotDevice.setEnabled(true)
                callback.onTetheringStarted()
            } else {
                callback.onTetheringFailed()
            }
        }
    }

    @Implementation
    protected fun stopTethering(type: Int) {
        Handler(Looper.getMainLooper()).post { HotspotDevice.setEnabled(false) }
    }

    @Implementation
    protected fun isTetheringSupported(): Boolean = HotspotDevice.supported
}

@Implements(WifiManager::class)
class ShadowHotspotWifiManager : ShadowWifiManager() {
    @Implementation
    protected fun isWifiApEnabled(): Boolean = HotspotDevice.enabled

    @Implementation
    protected fun getWifiApState(): Int = if (HotspotDevice.enabled) 13 else 11
}
