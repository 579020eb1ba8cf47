/*
 * Extension functions on WifiFragment that read the device's Wi-Fi state, rebuild the list of
 * scanned networks, wire up buttons and bottom sheets, route navigation, and choose an ad format
 * from the "wifi" entry of the remote ad config. getInfo is the hub. initView calls it once, and
 * onWifiStateChange calls it again when the system broadcast registered in listenNetwork reports
 * Wi-Fi fully on or off, so the screen is rebuilt each time. The fragment fields isWifiEnable,
 * isWifiConnected, currentWifiNetWork, listWifiScanned and isLoadNative are written here and read
 * by the click and network handlers. Once isLoadNative is true, later scans do not request ads
 * again.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

import pion.tech.hotspot2.R
import pion.tech.hotspot2.business.domain.WifiScannedModel
import pion.tech.hotspot2.databinding.ItemWifiNetworkBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.checkConditionShowAds
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.framework.presentation.common.showInter
import pion.tech.hotspot2.framework.presentation.common.showNative
import pion.tech.hotspot2.util.ConnectUtils
import pion.tech.hotspot2.util.WifiUtils
import pion.tech.hotspot2.util.gone
import pion.tech.hotspot2.util.setPreventDoubleClick
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.hotspot2.util.show
import pion.tech.hotspot2.util.showDialogInputPassword

/**
 * Refreshes the cached flags and the UI. When the scan callback runs, it skips the entry whose
 * ssid matches currentWifiNetWork, so the connected network shows only in the header. When
 * currentWifiNetWork is null, every scanned network is listed.
 */
internal fun WifiFragment.getInfo() {
    isWifiEnable = WifiUtils.isWifiEnable(context)
    isWifiConnected = WifiUtils.isWifiConnected(context)
    binding.isWifiEnable = isWifiEnable
    binding.isWifiConnected = isWifiConnected
    if (isWifiConnected) {
        WifiUtils.getCurrentWifiInfo(context, { ssid, signalStrength, signalStrengthType, isNeedPassword ->
            currentWifiNetWork = WifiScannedModel(
                ssid,
                signalStrength,
                signalStrengthType,
                isNeedPassword,
            )
            binding.txvNameWifiConnected.text = ssid
            binding.isWifiNeedPassword = isNeedPassword
            binding.wifiSignalStrength = signalStrengthType
        }, {})
    } else {
        // Cleared so the scan filter below cannot hide a network that is no longer connected.
        currentWifiNetWork = null
    }
    if (isWifiEnable) {
        // The scanning indicator stays visible and the list stays hidden until the scan callback
        // delivers results.
        binding.scanningView.show()
        binding.listScannedWifiContainer.gone()
        WifiUtils.getAllWifiCanConnect(context) {
            // The list and the row views are both replaced rather than appended to, so repeated
            // refreshes do not duplicate rows.
            listWifiScanned.clear()
            listWifiScanned.addAll(it)
            binding.listScannedWifiContainer.removeAllViews()
            binding.scanningView.gone()
            // Visibility follows the unfiltered list. For example, if the scan returns only
            // network A while connected to A, the container is shown but gets no rows.
            if (listWifiScanned.isEmpty()) {
                binding.listScannedWifiContainer.gone()
            } else {
                binding.listScannedWifiContainer.show()
            }
            listWifiScanned.forEach { data ->
                if (data.ssid != currentWifiNetWork?.ssid) {
                    // A new row is inflated for each network. Tapping the row starts a connection
                    // attempt, and its info button opens the scanned-network sheet.
                    val itemWifiNetworkBinding = ItemWifiNetworkBinding.bind(
                        LayoutInflater.from(context).inflate(R.layout.item_wifi_network, null)
                    )
                    itemWifiNetworkBinding.nameWifi = data.ssid
                    itemWifiNetworkBinding.isWifiLock = data.isNeedPassword
                    itemWifiNetworkBinding.wifiSignalStrength = data.signalStrength
                    itemWifiNetworkBinding.mView.setPreventDoubleClick {
                        onClickWifiScanned(data)
                    }
                    itemWifiNetworkBinding.btnWifiInfo.setPreventDoubleClickScaleView {
                        scannedWifiInfoEvent(data)
                    }
                    binding.listScannedWifiContainer.addView(itemWifiNetworkBinding.root)
                }
            }
            // Ads are requested only after a non-empty scan and only while isLoadNative is false.
            // showAdsNativeOrCollapsible sets the flag, so later refreshes skip this.
            if (listWifiScanned.isNotEmpty() && !isLoadNative) {
                showAdsNativeOrCollapsible()
            }
        }
    } else {
        // With Wi-Fi off, both scan views are hidden. listWifiScanned keeps its previous contents.
        binding.scanningView.gone()
        binding.listScannedWifiContainer.gone()
    }
}

internal fun WifiFragment.initView() {
    getInfo()
    // When the "wifi" ad condition fails, the native ad containers are hidden. The collapsible
    // containers are not touched here.
    if (!checkConditionShowAds(context, "wifi")) {
        binding.layoutAds.gone()
        binding.adViewGroup.gone()
    }
}

/**
 * Hides the container for whichever format is not configured. Any other type, or no "wifi" entry,
 * leaves both containers as they are.
 */
internal fun WifiFragment.checkLayoutAds() {
    when (MainActivity.listConfigAds["wifi"]?.type) {
        "native" -> {
            binding.layoutAdsCollapsible.gone()
        }

        "banner_collapsible" -> {
            binding.layoutAds.gone()
        }
    }
}

internal fun WifiFragment.backEvent() {
    // Registered with the fragment as lifecycle owner, so the callback is removed with the
    // fragment. The system back action and the on-screen button both go through onBackPressed.
    activity?.onBackPressedDispatcher?.addCallback(
        this,
        true,
        onBackPressed = {
            onBackPressed()
        }
    )
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

internal fun WifiFragment.enableWifiEvent() {
    // Decides using the live system state rather than the cached isWifiEnable. The UI then updates
    // through the state broadcast handled by onWifiStateChange.
    binding.swWifiConnected.setPreventDoubleClick {
        if (WifiUtils.isWifiEnable(context)) {
            WifiUtils.turnOffWifiConnection(context)
        } else {
            WifiUtils.turnOnWifiConnection(context)
        }
    }
}

internal fun WifiFragment.currentWifiInfoEvent() {
    binding.btnCurrentWifiInfo.setPreventDoubleClickScaleView {
        // The sheet opens only when both cached flags are true; otherwise the tap does nothing.
        if (isWifiEnable && isWifiConnected) {
            activity?.let {
                WifiOptionBottomSheetFragment(
                    onDisconnect = {
                        disConnectWifi()
                    },
                    onWifiDetail = {
                        currentWifiNetWork?.let { wifi ->
                            gotoWifiDetail(wifi.ssid)
                        }
                    },
                    onSpeedTest = {
                        gotoSpeedTest()
                    },
                    onWifiDetector = {
                        gotoWifiDetector()
                    },
                    onClose = {

                    }
                ).show(it.supportFragmentManager, "bottomSheetWifiOptionDialog")
            }
        }
    }
}

/**
 * Scanned networks get a smaller sheet that offers only the detail screen.
 */
internal fun WifiFragment.scannedWifiInfoEvent(item: WifiScannedModel) {
    activity?.let {
        WifiScannedOptionBottomSheetFragment(
            onWifiDetail = {
                gotoWifiDetail(item.ssid)
            },
            onClose = {

            }
        ).show(it.supportFragmentManager, "bottomSheetWifiScannedOptionDialog")
    }
}

internal fun WifiFragment.disConnectWifi() {
    if (WifiUtils.isWifiEnable(context)) {
        WifiUtils.disConnectWifi(context)
    }
}

internal fun WifiFragment.gotoWifiDetail(wifiSsid: String) {
    safeNav(
        R.id.wifiFragment,
        WifiFragmentDirections.actionWifiFragmentToWifiDetailFragment(wifiSsid)
    )
}

internal fun WifiFragment.gotoSpeedTest() {
    safeNav(R.id.wifiFragment, WifiFragmentDirections.actionWifiFragmentToSpeedTestFragment())
}

internal fun WifiFragment.gotoWifiDetector() {
    safeNav(R.id.wifiFragment, WifiFragmentDirections.actionWifiFragmentToWifiDetectorFragment())
}

internal fun WifiFragment.onBackPressed() {
    // Leaving the screen is handed to showInter as the navOrBack callback instead of popping
    // directly.
    showInter(
        spaceNameConfig = "wifi-back",
        spaceName = "Am_Wifi-detail-back_Interstitial",
        destinationToShowAds = R.id.wifiFragment,
        isScreenType = false,
        navOrBack = {
            findNavController().popBackStack()
        }
    )
}

internal fun WifiFragment.onWifiStateChange(state: Int) {
    // Only the final ENABLED and DISABLED states trigger a rebuild. ENABLING, DISABLING and
    // UNKNOWN are ignored, so the list is not rebuilt mid-transition.
    when (state) {
        WifiManager.WIFI_STATE_ENABLED -> {
            getInfo()
        }

        WifiManager.WIFI_STATE_DISABLED -> {
            getInfo()
        }

        else -> {}
    }
}

/**
 * Events are ignored while Wi-Fi is off. A connect loads the current network, and a false value
 * marks it as disconnected.
 */
internal fun WifiFragment.onNetWorkActive(isConnect: Boolean) {
    if (!isWifiEnable) {
        return
    }
    if (isConnect) {
        isWifiConnected = true
        binding.isWifiConnected = isWifiConnected
        // Repeats the current-network lookup from getInfo without rescanning, so the list is not
        // re-filtered and may still show the newly connected network as a row.
        WifiUtils.getCurrentWifiInfo(context, { ssid, signalStrength, signalStrengthType, isNeedPassword ->
            currentWifiNetWork = WifiScannedModel(
                ssid,
                signalStrength,
                signalStrengthType,
                isNeedPassword,
            )
            binding.txvNameWifiConnected.text = ssid
            binding.isWifiNeedPassword = isNeedPassword
            binding.wifiSignalStrength = signalStrengthType
        }, {})
    } else {
        isWifiConnected = false
        binding.isWifiConnected = isWifiConnected
        // The header flag is cleared, but txvNameWifiConnected keeps the last ssid text.
        currentWifiNetWork = null
    }
}

internal fun WifiFragment.onClickWifiScanned(wifiNetwork: WifiScannedModel) {
    connectScannedWifi(wifiNetwork)
}

internal fun WifiFragment.connectScannedWifi(item: WifiScannedModel) {
    // Below Android Q (API 29) the app asks for a password and connects itself. On Q and above it
    // only shows a toast.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        context?.let {
            it.showDialogInputPassword(
                lifecycle = lifecycle,
                wifiName = item.ssid,
                onConnect = {
                    if (Settings.System.canWrite(context)) {
                        WifiUtils.connectToWifi(context, item.ssid, it)
                    } else {
                        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                            data = Uri.parse("package:co.piontech.wifihotspot.mobilehotspot.wifimanager")
                            resultWriteSettingPermission.launch(this)
                        }
                    }
                },
                onCancel = {

                }
            )
        }
    } else {
        Toast.makeText(context, getString(R.string.toast_wifi), Toast.LENGTH_SHORT).show()
    }
}

internal fun WifiFragment.listenNetwork() {
    try {
        // context!! throws when the fragment is detached. Both blocks swallow exceptions, so a
        // failure just leaves that listener unregistered. Observing with viewLifecycleOwner ties
        // the connectivity callback to the view's lifetime.
        connectUtils = ConnectUtils(context!!).apply {
            observe(viewLifecycleOwner, connectCallback)
        }
    } catch (_: Exception) {
    }
    try {
        wifiStateReceiver = WifiFragment.WifiStateReceiver { wifiState ->
            onWifiStateChange(wifiState)
        }
        // The action string is the standard Wi-Fi state change broadcast. The receiver's callback
        // forwards the state to onWifiStateChange.
        context?.registerReceiver(
            wifiStateReceiver,
            IntentFilter("android.net.wifi.WIFI_STATE_CHANGED")
        )
    } catch (_: Exception) {
    }
}

internal fun WifiFragment.showAdsNativeOrCollapsible() {
    // Set before the type is checked, so even a config type matching neither branch stops further
    // ad requests.
    isLoadNative = true
    when (MainActivity.listConfigAds["wifi"]?.type) {
        "native" -> {
            binding.layoutAdsCollapsible.gone()
            var isMedium = true
            var nativeLayout: View
            // The layout is chosen by layoutTemplate. A missing or unknown template falls back to
            // the ctabot layout.
            when (MainActivity.listConfigAds["wifi"]?.layoutTemplate) {
                "Small_logotop_ctabot" -> {
                    isMedium = false
                    nativeLayout = LayoutInflater.from(context)
                        .inflate(R.layout.layout_native_medium_logotop_ctabot, null)
                }

                "Small_logotop_ctatop" -> {
                    isMedium = true
                    nativeLayout = LayoutInflater.from(context)
                        .inflate(R.layout.layout_native_medium_logotop_ctatop, null)

                }

                else -> {
                    isMedium = false
                    nativeLayout = LayoutInflater.from(context)
                        .inflate(R.layout.layout_native_medium_logotop_ctabot, null)
                }
            }
            showNative(
                spaceNameConfig = "wifi",
                spaceName = "AM_Wifi_Native_Small",
                layoutToAttachAds = binding.adViewGroup,
                layoutContainAds = binding.layoutAds,
                viewAdsInflateFromXml = nativeLayout,
            )
        }

        "banner_collapsible" -> {
            // The banner branch hides the native container and attaches a collapsible banner,
            // positioned at the bottom, to the collapsible container.
            binding.layoutAds.gone()
            showBanner(
                spaceNameConfig = "wifi",
                spaceName = "AM_Wifi_Collapsible",
                positionView = "bottom",
                layoutToAttachAds = binding.adViewGroupCollapsible,
                layoutContainAds = binding.layoutAdsCollapsible,
            )
        }
    }
}
