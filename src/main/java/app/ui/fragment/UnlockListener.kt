package app.ui.fragment

import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel

/** Told when the unlock dialog has found the password of a network (passwordUnlock is filled). */
interface UnlockListener {
    fun onWifiUnlocked(wifiScanCustomModel: WifiScanCustomModel)
}

/** A screen that shows one network and can be handed a newer copy of it. */
interface WifiScanModelAware {
    fun setWifiScanModel(model: WifiScanCustomModel)
}
