package network

/** A device found on the local network, as the scanner reports it; any field may be unknown. */
data class DeviceItem(
    val ipAddress: String?,
    val macAddress: String?,
    val deviceName: String?,
    val vendorName: String?
)
