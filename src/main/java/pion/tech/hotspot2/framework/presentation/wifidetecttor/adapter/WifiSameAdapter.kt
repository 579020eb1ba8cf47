package pion.tech.hotspot2.framework.presentation.wifidetecttor.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiModels

/**
 * Diffing follows the supplied config, including its background executor.
 */
class WifiSameAdapter(
    config: AsyncDifferConfig<WifiModels>
) : PermissionListAdapter<WifiModels>(config) {
    enum class DeviceType {
        MOBILE, TABLET, CAMERA, PC, ROUTER, UNKNOWN
    }
}
