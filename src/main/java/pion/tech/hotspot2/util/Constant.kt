/*
 * Shared app-wide values: a mutable premium flag, notification channel settings, in-app purchase
 * product IDs, and the hotspot tethering action and state broadcast keys.
 */
package pion.tech.hotspot2.util

object Constant {

    var isPremium = false

    const val channelID = "co.piontech.wifihotspot.mobilehotspot.wifimanager"
    const val channelName = "Wifi Hotspot 2"
    const val channelDescription = ""

    const val idIap = "iapremove"
    const val idIapGiaGach = "iapgiagach"

    const val ACTION_TETHER_SETTINGS = "android.settings.TETHER_SETTINGS"
    const val EXTRA_WIFI_AP_STATE = "wifi_state"
    const val WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED"
    const val WIFI_AP_STATE_DISABLED = 11
    const val WIFI_AP_STATE_ENABLED = 13
}
