/*
 * Holds one scanned Wi-Fi network, and its companion maps a raw signal level to a strength bucket;
 * signalStrength is not derived from level automatically, so callers must fill it in themselves.
 */
package pion.tech.hotspot2.business.domain

import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment

data class WifiScannedModel(
    val ssid: String = "",
    val level: Int = 0,
    val signalStrength: WifiFragment.WifiSignalStrength = WifiFragment.WifiSignalStrength.WEAK,
    val isNeedPassword: Boolean = true
) {
    companion object {
        /**
         * Both bounds are strict: -54 gives STRONG but -55 gives MEDIUM, and -80 falls through to
         * WEAK.
         */
        fun levelToStrength(level: Int): WifiFragment.WifiSignalStrength {
            return when {
                level > -55 -> {
                    WifiFragment.WifiSignalStrength.STRONG
                }

                level > -80 -> {
                    WifiFragment.WifiSignalStrength.MEDIUM
                }

                else -> {
                    WifiFragment.WifiSignalStrength.WEAK
                }
            }
        }
    }
}
