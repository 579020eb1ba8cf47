package pion.tech.hotspot2.framework.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import network.DeviceItem

/** A device found on the same Wi-Fi, in the form passed between screens. */
@Parcelize
data class DeviceItemParcelize(
    val ipAddress: String?,
    val macAddress: String?,
    val deviceName: String?,
    val vendorName: String?
) : Parcelable

/**
 * Returns true on the first failed check: any null field, bad name, unknown vendor, non-private
 * IP.
 */
fun DeviceItemParcelize.isDangerous(): Boolean {
    if(this.ipAddress == null||this.macAddress == null||this.deviceName == null||this.vendorName == null){
        return true
    }
    if(!isValidDeviceName(this.deviceName!!)){
        return true
    }
    // Lowercasing first makes "Unknown" or "UNKNOWN" count too.
    if (this.vendorName!!.lowercase().contains("unknown")) {
        return true
    }
    if (!isLocalIpAddress(this.ipAddress!!)) {
        return true
    }
    return false
}

// Private IPv4 ranges: 192.168.x.x, 10.x.x.x and 172.16.x.x to 172.31.x.x
private fun isLocalIpAddress(ip: String): Boolean {
    return ip.startsWith("192.168.") ||
            ip.startsWith("10.") ||
            (ip.startsWith("172.") && run {
                val secondOctet = ip.split(".")[1].toInt()
                secondOctet in 16..31
            })
}

private fun isValidDeviceName(name: String): Boolean {
    // Chỉ chấp nhận tên thiết bị chứa các ký tự chữ cái, số, khoảng trắng, dấu gạch ngang, dấu chấm và dấu gạch dưới, và có độ dài từ 1 đến 32 ký tự
    val regex = Regex("^[a-zA-Z0-9 ._-]{1,32}$")
    return regex.matches(name)
}

fun DeviceItem.toDeviceItemParcelize():DeviceItemParcelize{
    return DeviceItemParcelize(
        this.ipAddress,this.macAddress,this.deviceName,this.vendorName
    )
}
