/*
 * Holds one device found by a network scan: its IP, name and type, defaulting to empty strings and
 * an unknown type.
 */
package pion.tech.hotspot2.business.domain

import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment

data class DeviceScannedModel(
    val deviceIp: String = "",
    val deviceName: String = "",
    val deviceType: WifiDetectorFragment.DeviceType = WifiDetectorFragment.DeviceType.TYPE_UN_KNOW
)
