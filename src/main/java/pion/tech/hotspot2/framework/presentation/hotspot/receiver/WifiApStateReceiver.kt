/*
 * Keeps the stored hotspot state in step with Wi-Fi access point broadcasts. Each matching
 * broadcast reads the real access point state through WifiManager's hidden isWifiApEnabled method
 * and compares it with prefUtil.isHotspotEnable. A change is written back to PrefUtil and posted
 * to hotspotEnabledState. Turning on records a fresh session baseline, and turning off stops
 * AutoTurnOffHotspotService, whose polling loop reads the same PrefUtil flags.
 */
package pion.tech.hotspot2.framework.presentation.hotspot.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.Build

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import pion.tech.hotspot2.util.PrefUtil

class WifiApStateReceiver : HiltBroadcastReceiver() {

    @Inject
    lateinit var prefUtil: PrefUtil

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent == null) return
        if (context == null) return
        // A broadcast without the extra defaults to 11, so it is handled like a disabled access
        // point.
        val extra = intent.getIntExtra("wifi_state", 11)
        // 13 = access point enabled, 11 = access point disabled
        if (intent.action == "android.net.wifi.WIFI_AP_STATE_CHANGED" && (extra == 13 || extra == 11)) {
            // Both branches ask WifiManager's hidden isWifiApEnabled method; up to API 28 it is asked
            // after a delay.
            if (Build.VERSION.SDK_INT <= 28) {
                // The check runs 500 ms later on the main thread, using the context captured from
                // this broadcast.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        @SuppressLint("PrivateApi") val method = Context::class.java.classLoader?.loadClass(WifiManager::class.java.name)
                            ?.getDeclaredMethod("isWifiApEnabled")
                        method?.isAccessible = true
                        @SuppressLint("WrongConstant") val isWifiApEnabled = method?.invoke(context.applicationContext.getSystemService(Context.WIFI_SERVICE))
                        // This stop depends only on isConfigOn and the reported state, so it also
                        // runs when the stored state already says off.
                        if(prefUtil.isConfigOn && isWifiApEnabled == false) context.stopService(Intent(context,AutoTurnOffHotspotService::class.java))
                        // If the reflective call returns null, this cast throws and the outer
                        // catch ends the callback with nothing updated.
                        if(prefUtil.isHotspotEnable != (isWifiApEnabled as Boolean)) {
                            prefUtil.isHotspotEnable = isWifiApEnabled
                            hotspotEnabledState.postValue(prefUtil.isHotspotEnable)
                            when {
                                prefUtil.isHotspotEnable -> {
                                    // Session baselines are the current wall-clock time and the
                                    // device-wide transmitted byte count from TrafficStats.
                                    prefUtil.timeStartHotspotSession = System.currentTimeMillis()
                                    prefUtil.dataStartHotspotSession = TrafficStats.getTotalTxBytes()
                                }
                                else -> {
                                    try { context.stopService(Intent(context,AutoTurnOffHotspotService::class.java)) }
                                    catch (ex: Exception) { }
                                }
                            }
                        }
                    } catch (e: Throwable) { }
                }, 500L)
            } else {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // If the reflective lookup below fails, the value stays false and is handled like
                // a hotspot that is off.
                @SuppressLint("PrivateApi", "SoonProtectApi") var isWifiApEnabled = false
                try {
                    isWifiApEnabled = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled").invoke(wifiManager) as Boolean
                } catch (e: Throwable) { }
                // Repeated broadcasts reporting the same state change nothing, so the session
                // baseline is not reset.
                if(prefUtil.isHotspotEnable != isWifiApEnabled) {
                    prefUtil.isHotspotEnable = isWifiApEnabled
                    hotspotEnabledState.postValue(prefUtil.isHotspotEnable)
                    when {
                        prefUtil.isHotspotEnable -> {
                            prefUtil.timeStartHotspotSession = System.currentTimeMillis()
                            prefUtil.dataStartHotspotSession = TrafficStats.getTotalTxBytes()
                        }
                        else -> {
                            try { context.stopService(Intent(context,AutoTurnOffHotspotService::class.java)) }
                            catch (ex: Exception) { }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * One LiveData is shared by every receiver instance and starts at false until the first
         * change is posted.
         */
        val hotspotEnabledState = MutableLiveData(false)
    }

}
