/*
 * Turns the devices passed in by WifiDetectorFragment into RecyclerView rows. Items are held as
 * Any and cast back when a row is bound. The type icon comes from looking up vendorName among
 * WifiDetectorFragment.DeviceType names.
 */
package pion.tech.hotspot2.framework.presentation.wifidetecttor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pion.tech.hotspot2.databinding.ItemWifiDetectorBinding
import pion.tech.hotspot2.framework.presentation.model.DeviceItemParcelize
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment

/**
 * Diffing follows the supplied config, including its background executor. Each row is an
 * item_wifi_detector: the device's IP, name and type icon (the type travels as vendorName).
 */
class WifiSameAdapter(
    config: AsyncDifferConfig<Any>
) : ListAdapter<Any, WifiSameAdapter.DeviceViewHolder>(config) {
    enum class DeviceType {
        MOBILE, TABLET, CAMERA, PC, ROUTER, UNKNOWN
    }

    class DeviceViewHolder(val binding: ItemWifiDetectorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(ItemWifiDetectorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        /**
         * The cast requires every submitted item to be a DeviceItemParcelize; any other type
         * throws ClassCastException here.
         */
        val item = getItem(position) as DeviceItemParcelize
        holder.binding.setDeviceIp(item.ipAddress)
        holder.binding.setDeviceName(item.deviceName)
        /**
         * The match is exact and case-sensitive on the enum name. A vendorName of "TYPE_PC" gives
         * TYPE_PC, while "pc", an empty string or any unknown value falls back to TYPE_UN_KNOW.
         */
        holder.binding.setDeviceType(WifiDetectorFragment.DeviceType.values()
            .firstOrNull { it.name == item.vendorName } ?: WifiDetectorFragment.DeviceType.TYPE_UN_KNOW)
    }
}
