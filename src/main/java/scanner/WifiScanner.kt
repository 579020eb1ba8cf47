package scanner

import android.app.Activity
import network.DeviceItem
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment
import pion.tech.hotspot2.framework.presentation.wifidetecttor.getPhoneNameByIP
import pion.tech.hotspot2.framework.presentation.wifidetecttor.ping
import pion.tech.hotspot2.util.WifiUtils
import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Finds the devices on the connected Wi-Fi: the sweep of WifiDetectorFragmentEx.scanDevice. The
 * subnet is the first three octets of the DHCP server address (a /24); each host 1..254 is pinged
 * once ("rtt " in the reply = present), named by reverse lookup, and typed router (the DHCP server),
 * phone (this device's own IP) or unknown. Only addresses the DHCP info points at are probed.
 * Callbacks run on the main thread: onStart, then onFinished with the devices in host order.
 */
class WifiScanner(private val activity: Activity, private val callback: Callback) {

    interface Callback {
        fun onStart()
        fun onFinished(list: ArrayList<DeviceItem>?)
    }

    /** The sweep's deadline: hosts that have not answered by then count as absent. */
    var scanIntervalMs: Long = 5_000

    @Volatile
    var stopped = false

    @Volatile
    var scanning = false

    var executor: ExecutorService? = null

    private companion object {
        const val NAME_WAIT_MS = 1_000L
    }

    /** Starts a sweep unless one is running or the scanner was stopped. */
    fun rescan() {
        if (stopped || scanning) return
        scanning = true
        val pool = executor?.takeUnless { it.isShutdown }
            ?: Executors.newFixedThreadPool(64).also { executor = it }
        val ipRoot = WifiUtils.getWifiIPBaseAddress(activity)
        val routerIp = WifiUtils.getWifiIPAddress(activity)
        val ownIp = WifiUtils.getDeviceIPAddress(activity)
        activity.runOnUiThread { if (!stopped) callback.onStart() }
        Thread {
            val found = ArrayList<DeviceItem>()
            try {
                // A DHCP server address of 0 (no DHCP info) gives "0.0.0.": nothing is probed then.
                if (ipRoot.isNotEmpty() && ipRoot != "0.0.0.") {
                    val start = System.currentTimeMillis()
                    val tasks = (1..254).map { i ->
                        Callable {
                            val host = ipRoot + i
                            if (isPresent(host)) host else null
                        }
                    }
                    val results = pool.invokeAll(tasks, scanIntervalMs, TimeUnit.MILLISECONDS)
                    val hosts = results.mapNotNull { result ->
                        if (result.isCancelled) null else runCatching { result.get() }.getOrNull()
                    }
                    // Reverse lookups can hang on an unanswering DNS server: each gets what is left
                    // of the deadline (at least NAME_WAIT_MS), then falls back to the address text,
                    // as InetAddress.getCanonicalHostName does when no name is found.
                    val names = hosts.map { host -> pool.submit(Callable { getPhoneNameByIP(host) }) }
                    val until = maxOf(start + scanIntervalMs, System.currentTimeMillis() + NAME_WAIT_MS)
                    hosts.forEachIndexed { index, host ->
                        val name = runCatching {
                            names[index].get(maxOf(0L, until - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                        }.getOrNull() ?: host
                        found.add(device(host, name, routerIp, ownIp))
                    }
                }
            } catch (e: Exception) {
                // an interrupted or rejected sweep reports what it found so far
            }
            scanning = false
            activity.runOnUiThread { if (!stopped) callback.onFinished(found) }
        }.start()
    }

    /** Ends the scanner: no further callbacks. */
    fun stop(reason: Int) {
        stopped = true
        scanning = false
        executor?.shutdownNow()
    }

    private fun isPresent(host: String): Boolean {
        val reply = ping(host)
        if (reply.isNotEmpty()) return reply.contains("rtt ")
        // No ping program could run: the JVM's own reachability probe (ICMP echo or TCP echo).
        return runCatching { InetAddress.getByName(host).isReachable(1000) }.getOrDefault(false)
    }

    private fun device(host: String, name: String, routerIp: String, ownIp: String): DeviceItem {
        val deviceType =
            if (host == routerIp) WifiDetectorFragment.DeviceType.TYPE_ROUTER
            else if (host == ownIp) WifiDetectorFragment.DeviceType.TYPE_PHONE
            else WifiDetectorFragment.DeviceType.TYPE_UN_KNOW
        // No ARP table is read, so the MAC address is unknown; the type travels as vendorName.
        return DeviceItem(host, "", name, deviceType.name)
    }
}
