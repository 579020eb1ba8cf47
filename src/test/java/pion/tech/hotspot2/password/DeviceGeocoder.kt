package pion.tech.hotspot2.password

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.util.Locale

/**
 * The device's Geocoder under Robolectric: every Geocoder answers with the country of the device
 * description's "location" (Robolectric's own ShadowGeocoder only answers per instance, and the app
 * makes a new one per lookup). Registered for all runs in src/test/resources/robolectric.properties.
 */
@Implements(Geocoder::class)
class DeviceGeocoder {

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        addresses.take(maxResults)

    companion object {
        /** What every lookup returns (empty: no address known). */
        @JvmStatic
        var addresses: List<Address> = emptyList()

        @JvmStatic
        @Implementation
        fun isPresent(): Boolean = true

        @JvmStatic
        @Resetter
        fun reset() {
            addresses = emptyList()
        }

        /** Puts {"latitude", "longitude", "countryCode"} as the last known fix of the enabled providers. */
        @JvmStatic
        fun load(context: Context, location: JsonObject) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(manager).setLocationEnabled(true)
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                shadowOf(manager).setProviderEnabled(provider, true)
                shadowOf(manager).setLastKnownLocation(provider, Location(provider).apply {
                    latitude = location.get("latitude").asDouble
                    longitude = location.get("longitude").asDouble
                    time = System.currentTimeMillis()
                })
            }
            addresses = listOfNotNull(location.get("countryCode")?.asString?.let { code ->
                Address(Locale.US).apply {
                    countryCode = code
                    latitude = location.get("latitude").asDouble
                    longitude = location.get("longitude").asDouble
                }
            })
        }
    }
}
