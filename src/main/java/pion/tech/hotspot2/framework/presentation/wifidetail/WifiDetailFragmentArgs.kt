/*
 * Passes the `wifiSsid` navigation argument into the wifi detail screen. `toBundle` writes it
 * under the "wifiSsid" key, and `fromBundle` reads it back, falling back to an empty string when
 * the key is absent.
 */
package pion.tech.hotspot2.framework.presentation.wifidetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class WifiDetailFragmentArgs(
    val wifiSsid: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("wifiSsid", this.wifiSsid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiDetailFragmentArgs {
            bundle.classLoader = WifiDetailFragmentArgs::class.java.classLoader
            val __wifiSsid : String?
            if (bundle.containsKey("wifiSsid")) {
                __wifiSsid = bundle.getString("wifiSsid")
                // A key that is present but holds null is rejected rather than defaulted, so only
                // an absent key gives the empty default.
                if (__wifiSsid == null) {
                    throw IllegalArgumentException("Argument \"wifiSsid\" is marked as non-null but was passed a null value.")
                }
            } else {
                __wifiSsid = ""
            }
            return WifiDetailFragmentArgs(__wifiSsid)
        }
    }
}
