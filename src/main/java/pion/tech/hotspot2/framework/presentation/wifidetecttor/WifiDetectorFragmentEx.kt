/*
 * Extension functions run a screen that lists the devices found on the current Wi-Fi subnet.
 * loadWifiInfo checks connectivity and, only when connected, calls scanDevice. scanDevice pings
 * hosts 1 to 254 of the base address in parallel IO coroutines, resolves a name for each host that
 * answers, and adds one row per host to deviceContainer on the main thread. Fragment fields
 * (isScanning, listDeviceScanned, listScannedCount, isShowNative) are shared by the scan, the
 * reload button and the ad code. Once 254 probes have finished, the scan clears isScanning and
 * waits for a resume to show the result dialog.
 */
package pion.tech.hotspot2.framework.presentation.wifidetecttor

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.hotspot2.R
import pion.tech.hotspot2.business.domain.DeviceScannedModel
import pion.tech.hotspot2.databinding.ItemWifiDetectorBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.checkConditionShowAds
import pion.tech.hotspot2.framework.presentation.common.showInter
import pion.tech.hotspot2.framework.presentation.common.showNative
import pion.tech.hotspot2.util.WifiUtils
import pion.tech.hotspot2.util.gone
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.hotspot2.util.showDialogScanSuccess

fun WifiDetectorFragment.backEvent() {
    // The callback is bound to the fragment's lifecycle and starts enabled, so system back and the
    // on-screen button both pop the back stack.
    activity?.onBackPressedDispatcher?.addCallback(this, true) { onBackPressed() }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

/**
 * Does a blocking reverse lookup through canonicalHostName, so scanDevice calls it only from IO
 * coroutines; any exception returns the fixed fallback text instead.
 */
fun getPhoneNameByIP(ipAddress: String): String {
    try {
        val inetAddress = InetAddress.getByName(ipAddress)

        return inetAddress.canonicalHostName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return "Không tìm thấy"
}

/** The back handler's check: the screen's view is still attached, so a popup/navigation can show. */
fun View.canShowPopup(): Boolean = isAttachedToWindow

fun WifiDetectorFragment.initView() {
    // When the ad condition for the "wifidectector" key fails, both ad containers are hidden.
    val isIntertialAvailable = checkConditionShowAds(context, "wifidectector")
    if (!isIntertialAvailable) {
        binding.layoutAds.gone()
        binding.adViewGroup.gone()
    }
}

fun WifiDetectorFragment.loadWifiInfo() {
    // The result is kept in a fragment field; when disconnected, only the status text changes and
    // the previous device rows stay on screen.
    isWifiConnected = WifiUtils.isWifiConnected(context)
    if (isWifiConnected) {
        binding.txvStatus.text = getString(R.string.status) + " " + getString(R.string.scanning)
    } else {
        binding.txvStatus.text = getString(R.string.status_wifi_disconnected).toString()
    }
    if (isWifiConnected) {
        scanDevice()
    }
}

fun WifiDetectorFragment.onBackPressed() {
    findNavController().popBackStack()
}

/**
 * Runs one system ping ("-c 1" is passed as a single argument) with stderr merged into stdout. It
 * reads the whole output until the process closes it. Any exception yields an empty string, which
 * scanDevice treats as no answer.
 */
fun ping(url: String): String {
    var result = ""

    try {
        val proc =
            ProcessBuilder("ping", "-c 1", url).redirectErrorStream(true).start()

        val reader = BufferedReader(InputStreamReader(proc.inputStream))
        val buffer = CharArray(4096)
        val output = StringBuffer()
        var read: Int

        // read returns -1 at end of stream, which ends the loop.
        while (reader.read(buffer).also { read = it } > 0) output.append(buffer, 0, read)

        reader.close()

        result = output.toString()

    } catch (e: Exception) {
        Log.d("CHECKPING", "error: $e")
    }

    return result
}

fun WifiDetectorFragment.reloadEvent() {
    binding.btnReload.setPreventDoubleClickScaleView {
        // While a scan runs, reload only shows a toast, so a second scan never clears the lists
        // under the first one.
        if (!isScanning) {
            loadWifiInfo()
        } else {
            Toast.makeText(context, "Scanning...", Toast.LENGTH_SHORT).show()
        }
    }
}

fun WifiDetectorFragment.scanDevice() {
    // isScanning is set before anything else so reload is blocked at once; the lists and rows are
    // cleared before the new coroutines add to them.
    isScanning = true
    ipDevice = WifiUtils.getDeviceIPAddress(context)
    listDeviceScanned.clear()
    listScannedCount.clear()
    binding.txvDeviceName.text = WifiUtils.getWifiName(context)
    binding.txvStatus.text = getString(R.string.status) + " " + getString(R.string.scanning)
    binding.deviceContainer.removeAllViews()
    // The parent coroutine runs on Main, and each of its 254 children runs its ping on IO.
    jobScan = CoroutineScope(Dispatchers.Main).launch {
        val ipAddress = WifiUtils.getWifiIPAddress(context)
        val ipRoot = WifiUtils.getWifiIPBaseAddress(context)

        // The host is ipRoot with i appended as text, so a base of 192.168.1. and i = 7 gives
        // 192.168.1.7.
        for (i in 1..254) {
            launch(Dispatchers.IO) {
                val host = ipRoot + i
                val run = ping(host)
                // Records i whether or not the host answered, so the set counts finished probes
                // and reaches 254 only when every probe is done.
                if (!listScannedCount.contains(i)) {
                    listScannedCount.add(i)
                }
                // A round-trip summary line means the host answered the ping
                if (run.contains("rtt ")) {
                    val deviceName = getPhoneNameByIP(host)
                    // The host equal to the Wi-Fi address gets the router type, the host equal to
                    // this device's own address gets the phone type, and all other hosts are
                    // unknown.
                    val deviceType =
                        if (host == ipAddress) WifiDetectorFragment.DeviceType.TYPE_ROUTER
                        else if (host == ipDevice) WifiDetectorFragment.DeviceType.TYPE_PHONE
                        else WifiDetectorFragment.DeviceType.TYPE_UN_KNOW
                    listDeviceScanned.add(DeviceScannedModel(host, deviceName, deviceType))

                    // The row is inflated and attached on Main because views may only be changed
                    // on the main thread.
                    withContext(Dispatchers.Main) {
                        try {
                            val itemWifiDetectorBinding: ItemWifiDetectorBinding =
                                ItemWifiDetectorBinding.bind(
                                    LayoutInflater.from(context)
                                        .inflate(R.layout.item_wifi_detector, null)

                                )

                            itemWifiDetectorBinding.deviceIp = host
                            itemWifiDetectorBinding.deviceType = deviceType
                            itemWifiDetectorBinding.deviceName = deviceName

                            binding.deviceContainer.addView(itemWifiDetectorBinding.root)

                            // The running status includes the number found so far, e.g. 3 devices
                            // after three answers.
                            binding.txvStatus.text =
                                getString(R.string.status) + " " + getString(R.string.scanning) + " ${listDeviceScanned.size} " + getString(
                                    R.string.devices_found
                                )
                        } catch (e: Exception) {

                        }
                        // The first answering host requests the native ad; isShowNative, set in
                        // showAdsNative, stops later hosts from requesting it again.
                        if (listDeviceScanned.size > 0) {
                            if (!isShowNative) {
                                showAdsNative()
                            }

                        }
                    }
                }


                // Each probe that finishes after the count reaches 254 enters this block. Main
                // runs these blocks one at a time, so only the first one finds isScanning true and
                // does the wrap-up.
                if (listScannedCount.size >= 254) {
                    try {
                        withContext(Dispatchers.Main) {
                            if (!isScanning) return@withContext
                            isScanning = false

                            binding.txvStatus.text =
                                getString(R.string.status) + " ${listDeviceScanned.size} " + getString(
                                    R.string.devices_found
                                )
                            // addObserver brings the observer up to the current state, so if the
                            // fragment is already resumed ON_RESUME arrives at once; otherwise the
                            // dialog waits until the fragment resumes.
                            lifecycle.addObserver(object : LifecycleEventObserver {
                                override fun onStateChanged(
                                    source: LifecycleOwner,
                                    event: Lifecycle.Event
                                ) {
                                    if (event == Lifecycle.Event.ON_RESUME) {
                                        context?.let {
                                            it.showDialogScanSuccess(
                                                lifecycle,
                                                listDeviceScanned.size
                                            ) {
                                                // The interstitial is shown only if more than 10000
                                                // ms have passed since
                                                // MainActivity.lastTimeShowIdChung.
                                                if (System.currentTimeMillis() - MainActivity.lastTimeShowIdChung > 10000) {
                                                    showInter(
                                                        "wifidectector-ok",
                                                        "AM_Wifidetector-ok_Interstitial",
                                                        R.id.wifiDetectorFragment,
                                                        true
                                                    ) {
                                                    }
                                                }
                                            }
                                        }

                                        // The observer removes itself after its first ON_RESUME,
                                        // so each scan shows the dialog at most once.
                                        lifecycle.removeObserver(this)
                                    }
                                }
                            })
                        }
                    } catch (e: java.lang.Exception) {
                        Log.d("CHECKNACLSTACK", "scanDevice: error $e")
                    }

                }
            }
        }
    }
}

fun WifiDetectorFragment.showAdsNative() {
    context?.let {
        // The flag is set before the ad request so that devices found meanwhile do not start
        // another request.
        isShowNative = true

        val view: View

        // The layout comes from the "wifidectector" config entry: "Small_logotop_ctatop" selects
        // the ctatop layout, and every other value, null included, falls back to the ctabot
        // layout.
        val style =
            MainActivity.listConfigAds["wifidectector"]?.layoutTemplate

        var isUseTempMedium = 1

        when (style) {
            "Small_logotop_ctabot" -> {
                view = LayoutInflater.from(it)
                    .inflate(R.layout.layout_native_medium_logotop_ctabot, null)

                isUseTempMedium = 0
            }

            "Small_logotop_ctatop" -> {
                view = LayoutInflater.from(it)
                    .inflate(R.layout.layout_native_medium_logotop_ctatop, null)
            }

            else -> {
                view = LayoutInflater.from(it)
                    .inflate(R.layout.layout_native_medium_logotop_ctabot, null)

                isUseTempMedium = 0
            }
        }

        showNative(
            "wifidectector",
            "AM_Wifidetector_Native_Small",
            layoutToAttachAds = binding.adViewGroup,
            layoutContainAds = binding.layoutAds,
            viewAdsInflateFromXml = view
        )
    }
}
