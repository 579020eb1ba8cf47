/*
 * Handles results for the password screen. Ids 0 and 1, the direct save and the save after a
 * permission grant, both report the saved location. Every other id, including 2 from the
 * back-press hook, goes to WifiQrBase.showBackInterstitial.
 */
package pion.tech.hotspot2.framework.presentation.passwordResult

import com.facebook.appevents.g_2
import wifi.qr.WifiQrBase

/** Save-result and back-press callbacks of [PasswordResultFragment], selected by [id]. */
class PasswordResultCallback(val fragment: PasswordResultFragment, val id: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // The value must be a non-null String, or the cast throws.
                val path = value as String
                g_2.k(fragment, "Save success at location: $path")
            }
            1 -> {
                val path = value as String
                g_2.k(fragment, "Save success at location: $path")
            }
            else -> WifiQrBase.showBackInterstitial(fragment)
        }
    }
}
