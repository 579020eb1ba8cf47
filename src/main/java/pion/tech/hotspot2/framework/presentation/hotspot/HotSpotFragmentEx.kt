/*
 * Extension functions on HotSpotFragment that wire the hotspot screen's controls and live
 * readouts, sharing its binding, prefUtil and two coroutine job fields. Limit dialogs and the
 * config switch save to prefUtil first, then check the running session and either stop tethering,
 * start or refresh AutoTurnOffHotspotService, or stop it. Two polling loops read session baselines
 * from prefUtil once per second and push formatted text to the binding on the main thread while
 * prefUtil.isHotspotEnable is true. Plain helpers format bytes, minutes and milliseconds and round
 * doubles for those labels.
 */
package pion.tech.hotspot2.framework.presentation.hotspot

import android.content.Intent
import android.net.TrafficStats
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.safePreloadAds
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.AutoTurnOffHotspotService
import pion.tech.hotspot2.util.HotspotUtils
import pion.tech.hotspot2.util.ServiceUtils
import pion.tech.hotspot2.util.setPreventDoubleClick
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.hotspot2.util.showDialogChooseLimitData
import pion.tech.hotspot2.util.showDialogChooseLimitTime
import pion.tech.hotspot2.util.showDialogNoticePermission
import pion.tech.libads.AdsController

fun HotSpotFragment.backEvent() {
    // The callback is tied to this fragment's lifecycle and enabled at once, so system back and
    // the on-screen button lead to the same pop.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun HotSpotFragment.configEvent() {
    binding.swLimitConfig.setPreventDoubleClick {
        // The service path is taken only while tethering is on and at least one limit is positive;
        // otherwise the switch just flips the saved flag.
        if (HotspotUtils.isHotspotOn(context) && (prefUtil.limitTime > 0 || prefUtil.limitUsage > 0)) {
            if (prefUtil.isConfigOn) {
                ServiceUtils.stopService(context, AutoTurnOffHotspotService::class.java)
                prefUtil.isConfigOn = !prefUtil.isConfigOn
                binding.isConfigOn = prefUtil.isConfigOn
            } else {
                // When turning on with a limit already used up, tethering is shut off right away
                // instead of starting the watcher service.
                if (app.hotspot.ui.HotspotUtils.isDataLimitExceeded(prefUtil) || app.hotspot.ui.HotspotUtils.isTimeLimitExceeded(prefUtil)) {
                    ServiceUtils.stopService(context, AutoTurnOffHotspotService::class.java)
                    HotspotUtils.disableWifiTethering(context)
                } else {
                    ServiceUtils.startService(context, AutoTurnOffHotspotService::class.java)
                }
                // The flag is flipped in both sub-branches, so the switch turns on even when
                // tethering was just disabled.
                prefUtil.isConfigOn = !prefUtil.isConfigOn
                binding.isConfigOn = prefUtil.isConfigOn
            }
        } else {
            prefUtil.isConfigOn = !prefUtil.isConfigOn
            binding.isConfigOn = prefUtil.isConfigOn
            // With no positive limit there is nothing to watch, so any running service is stopped
            // whatever the new switch state.
            if (prefUtil.limitTime <= 0 && prefUtil.limitUsage <= 0) {
                //stop service
                ServiceUtils.stopService(context, AutoTurnOffHotspotService::class.java)
            }
        }
    }
}

/**
 * Units are powers of 1024 and comparisons are strict, so exactly 1024 bytes prints "1024B" while
 * 1536 prints "1.5KB". Negative input falls through to the byte branch.
 */
fun convertByteToMbOrGb(bytes: Long): String {
    val kb = 1024L
    val mb = kb * 1024L
    val gb = mb * 1024L

    return when {
        bytes > gb -> {
            val gbValue = bytes / gb.toDouble()
            // "%.1f" uses the default locale, so the decimal separator may be a comma.
            String.format("%.1f", gbValue) + "GB"
        }

        bytes > mb -> {
            val mbValue = bytes / mb.toDouble()
            String.format("%.1f", mbValue) + "MB"
        }

        bytes > kb -> {
            val kbValue = bytes / kb.toDouble()
            String.format("%.1f", kbValue) + "KB"
        }

        else -> "${bytes}B"
    }
}

/**
 * Hours are not capped, and a whole hour keeps a trailing space: 60 gives "1 hour ", 125 gives "2
 * hour 5 minutes", and 0 gives an empty string.
 */
fun convertMinutesToTime(timeInMin: Int): String {
    val hours = timeInMin / 60
    val minutes = timeInMin % 60

    val result = StringBuilder()

    if (hours > 0) {
        result.append("$hours hour ")
    }

    if (minutes != 0) {
        result.append("$minutes minute")

        if (minutes > 1) {
            result.append("s")
        }
    }

    return result.toString()
}

fun convertTimeMillisToHHMMSS(milliseconds: Long): String {
    // Hours are not wrapped at 24, so 90061000 ms formats as "25:01:01".
    val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

fun HotSpotFragment.dataLimitEvent() {
    binding.btnConfigUsage.setPreventDoubleClickScaleView {
        context?.showDialogChooseLimitData(
            lifecycle, prefUtil.limitUsage, {

            }, {
                //xu ly sau khi thay doi limit
                prefUtil.limitUsage = it
                // The second dialog callback receives the chosen value; limits are compared only
                // while tethering is on and the watcher is enabled.
                if (HotspotUtils.isHotspotOn(context) && prefUtil.isConfigOn) {
                    // This check runs after the new limit is saved with setLimitUsage.
                    if (app.hotspot.ui.HotspotUtils.isDataLimitExceeded(prefUtil) || app.hotspot.ui.HotspotUtils.isTimeLimitExceeded(prefUtil)) {
                        ServiceUtils.stopService(
                            context, AutoTurnOffHotspotService::class.java
                        )
                        HotspotUtils.disableWifiTethering(context)
                    }

                }
                binding.limitData = getDataLimitString()
                // Tethering is checked again because the branch above may have disabled it; only
                // then is the service refreshed with the new limits.
                if (HotspotUtils.isHotspotOn(context) && prefUtil.isConfigOn && (prefUtil.limitTime != 0 || prefUtil.limitUsage != 0)) {
                    //update service
                    Log.d("CHECKUPDATEEVENT", "dataLimitEvent: helllo 1")
                    context?.let { app.hotspot.ui.HotspotUtils.startAutoTurnOff(it, prefUtil) }
                }
            })
    }
}

fun HotSpotFragment.getDataLimitString(): String {
    val limitUsage = prefUtil.limitUsage
    Log.d("CHECKNACLSTACK", "getDataLimitString: " + limitUsage)
    return if (limitUsage <= 0) {
        getString(R.string.no_limit)
    } else {
        // limitUsage is shown as MB below 1024 and converted above it, e.g. 1536 becomes 1.5 GB
        // after rounding to two places.
        if (limitUsage < 1024) {
            "$limitUsage MB"
        } else {
            "${round(limitUsage / 1024.0, 2)} GB"
        }
    }
}

fun HotSpotFragment.getTimeLimitString(): String {
    return if (prefUtil.limitTime <= 0) {
        getString(R.string.no_limit)
    } else {
        convertMinutesToTime(prefUtil.limitTime)
    }
}

fun HotSpotFragment.hotSpotEvent() {
    binding.ivToggleHotspot.setPreventDoubleClick {
        // Tethering is toggled only once the app may modify system settings; otherwise the user is
        // sent to grant that permission.
        if (Settings.System.canWrite(context)) {
            if (HotspotUtils.isHotspotOn(context)) {
                HotspotUtils.disableWifiTethering(context)
            } else {
                // The interstitial is preloaded before enabling so it can be ready when the result
                // dialog is shown on resume.
                safePreloadAds(
                    "wifihotspot-ok", "AM_Hotspot-TurnOn-Ok_Interstitial"
                )
                HotspotUtils.enableWifiTethering(context) {
                    // The enable callback's result decides whether a dialog is shown when the
                    // fragment resumes.
                    showDialogOnResume = it
                    if (it) {
                        showDialogOnResume = true
                    }
                }
            }
        } else {
            context?.showDialogNoticePermission(lifecycle, {
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                    // The "package:" URI points the settings screen at this app's own entry.
                    data = Uri.parse("package:" + requireContext().packageName)
                    writeSettingsLauncher.launch(
                        this
                    )
                }
            }, {

            })
        }
    }
}

fun HotSpotFragment.initView() {
    val isHotspotOn = HotspotUtils.isHotspotOn(context)
    Log.d("CHECKUPDATEEVENT", "initView: " + isHotspotOn)
    binding.isHotspotOn = isHotspotOn
    binding.isConfigOn = prefUtil.isConfigOn
    binding.limitData = getDataLimitString()
    binding.limitTime = getTimeLimitString()
    // When tethering is on, the usage fields are left for the polling loops to fill.
    if (!isHotspotOn) {
        binding.currentDataUsing = "N/A"
        binding.currentTimeUsing = "N/A"
    }

}

fun round(value: Double, places: Int): Double {
    // A negative scale throws IllegalArgumentException before any conversion.
    require(places >= 0)

    var bd: BigDecimal
    try {
        // BigDecimal(Double) throws on NaN or infinity, which makes this return 0.0. It keeps the
        // double's exact binary value, so HALF_UP acts on that value.
        bd = BigDecimal(value)
    } catch (e: Exception) {
        return 0.0
    }
    bd = bd.setScale(places, RoundingMode.HALF_UP)
    return bd.toDouble()
}


fun HotSpotFragment.listenData() {
    try {
        // Cancelling the previous job first keeps only one loop updating the label.
        dataJob?.cancel()
    } catch (e: Exception) {

    }
    dataJob = CoroutineScope(Dispatchers.IO).launch {
        val delayTimeToListen = 1000L
        // If the flag is already false the loop never runs, leaving the label as initView set it.
        while (prefUtil.isHotspotEnable) {
            val totalTimeInMillis = System.currentTimeMillis() - prefUtil.timeStartHotspotSession
            val timeString = convertTimeMillisToHHMMSS(totalTimeInMillis) + "s"
            withContext(Dispatchers.Main) {
                // The flag is read again on the main thread so a session that ended during the
                // delay shows "N/A".
                if (prefUtil.isHotspotEnable) {
                    binding.currentTimeUsing = timeString
                } else {
                    binding.currentTimeUsing = "N/A"
                }
            }
            delay(delayTimeToListen)
        }
    }
}

fun HotSpotFragment.listenTime() {
    try {
        timeJob?.cancel()
    } catch (e: Exception) {

    }
    timeJob = CoroutineScope(Dispatchers.IO).launch {
        val delayTimeToListen = 1000L
        while (prefUtil.isHotspotEnable) {
            // Transmitted bytes for the whole device since the baseline saved in prefUtil;
            // TrafficStats returns -1 where unsupported, which yields a negative count.
            val dataInCallBack = convertByteToMbOrGb(
                TrafficStats.getTotalTxBytes() - prefUtil.dataStartHotspotSession
            )
            withContext(Dispatchers.Main) {
                if (prefUtil.isHotspotEnable) {
                    binding.currentDataUsing = dataInCallBack
                } else {
                    binding.currentDataUsing = "N/A"
                }
            }
            delay(delayTimeToListen)
        }
    }
}

fun HotSpotFragment.onBackPressed() {
    // The Boolean result of popBackStack is ignored, so an empty back stack does nothing here.
    findNavController().popBackStack()
}

fun HotSpotFragment.settingEvent() {
    binding.btnSetting.setPreventDoubleClickScaleView {
        try {
            // Open-app ads are blocked before leaving for the system settings screen; the flag is
            // set even if the launch fails.
            AdsController.blockOpenAds = true
            // The action string is launched directly; devices without a matching activity throw,
            // which the catch turns into a toast.
            startActivity(Intent("android.settings.TETHER_SETTINGS"))
        } catch (e: Exception) {
            Toast.makeText(context, "Your phone not support this action", Toast.LENGTH_SHORT)
                .show()
        }
    }
}

fun HotSpotFragment.showAdsCollapsible() {
    // Places the collapsible banner at the bottom, in the binding's ad container and layout.
    showBanner(
        "wifihotspot",
        "AM_Hotspot_collapsible",
        "bottom",
        null,
        binding.adViewGroup,
        binding.layoutAds
    )

}

fun HotSpotFragment.timeLimitEvent() {
    binding.btnConfigTime.setPreventDoubleClickScaleView {
        context?.showDialogChooseLimitTime(
            lifecycle, prefUtil.limitTime, {

            }, {
                //xu ly sau khi thay doi limit
                prefUtil.limitTime = it
                // Same flow as dataLimitEvent: the new time limit is saved first, so the exceeded
                // check sees it.
                if (HotspotUtils.isHotspotOn(context) && prefUtil.isConfigOn) {
                    // This check runs after the new limit is saved with setLimitTime.
                    if (app.hotspot.ui.HotspotUtils.isDataLimitExceeded(prefUtil) || app.hotspot.ui.HotspotUtils.isTimeLimitExceeded(prefUtil)) {
                        ServiceUtils.stopService(
                            context, AutoTurnOffHotspotService::class.java
                        )
                        HotspotUtils.disableWifiTethering(context)
                    }
                }
                binding.limitTime = getTimeLimitString()
                // Reached even after tethering was disabled above; the repeated isHotspotOn check
                // keeps the service from being refreshed then.
                if (HotspotUtils.isHotspotOn(context) && prefUtil.isConfigOn && (prefUtil.limitTime != 0 || prefUtil.limitUsage != 0)) {
                    Log.d("CHECKUPDATEEVENT", "dataLimitEvent: helllo 2")
                    //update service
                    context?.let { app.hotspot.ui.HotspotUtils.startAutoTurnOff(it, prefUtil) }
                }
            })
    }
}
