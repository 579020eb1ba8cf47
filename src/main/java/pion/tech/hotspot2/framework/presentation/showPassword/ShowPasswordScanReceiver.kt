package pion.tech.hotspot2.framework.presentation.showPassword

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.util.Log
import app.language.ActionLambda
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel

/**
 * Receives SCAN_RESULTS_AVAILABLE for the password list: one row per named network, then the
 * device's last known location goes to CountryLookupCallback (Geocoder -> country code ->
 * WifiPasswordCallback 0, which merges the server list of that country). Without a country the
 * fallback ActionLambda 9 shows the server's whole list.
 */
class ShowPasswordScanReceiver(private val fragment: ShowPasswordFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!fragment.isAdded) return
        val results = try {
            fragment.wifiManager?.scanResults.orEmpty()
        } catch (e: SecurityException) {
            emptyList()
        }
        // Hidden networks (no SSID) are left out, and each SSID is listed once.
        val wifiList = ArrayList(
            results.filter { !it.SSID.isNullOrEmpty() }
                .distinctBy { it.SSID }
                .map { WifiScanCustomModel(id = it.BSSID ?: it.SSID, scanResult = it) }
        )
        Log.d("ScanWfiReceiver", "onReceive: ${wifiList.size} networks")
        CountryLookupCallback(
            fragment,
            WifiPasswordCallback(fragment, wifiList, 0),
            ActionLambda(9, fragment, wifiList),
            1
        ).invoke(lastKnownLocation(context))
    }

    /** The freshest last known fix of any provider, or null without permission or fix. */
    private fun lastKnownLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
