package pion.tech.hotspot2.framework.presentation.speedtest.util

import android.content.Context

/**
 * Settings for the speed test's outside hosts, kept with the app's other settings in
 * "CLEAN_PREFERENCES" (the same store whose "speedtest_base_url" points SpeedTestServices at its
 * server). The defaults are the hosts the code names; a test run may point them at a local server,
 * e.g. "127.0.0.1:8080".
 */
object SpeedTestConfig {
    const val PREFS_NAME = "CLEAN_PREFERENCES"
    const val KEY_BASE_URL = "speedtest_base_url"
    const val KEY_PING_HOST = "speedtest_ping_host"

    /** Server-list base URL of the old engine (findHostLookup); SpeedTestHelper copies the setting here. */
    @JvmStatic
    var serverListBaseUrl: String = "https://www.speedtest.net/"

    /** Host the ping measures: "host" or "host:port" (the port is used when no ping binary answers). */
    @JvmStatic
    fun pingHost(context: Context?, default: String): String {
        val prefs = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) ?: return default
        prefs.getString(KEY_BASE_URL, null)?.let { serverListBaseUrl = it }
        return prefs.getString(KEY_PING_HOST, default) ?: default
    }
}
