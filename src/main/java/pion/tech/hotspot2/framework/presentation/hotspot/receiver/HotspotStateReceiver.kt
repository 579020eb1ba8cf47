/*
 * Watches system Wi-Fi access point broadcasts and keeps the stored hotspot flag in step with the
 * real state. It publishes each change through a shared LiveData. When the hotspot turns on, it
 * starts a session by recording the current time and a byte counter. When the hotspot turns off,
 * it stops the auto turn-off service.
 */
package pion.tech.hotspot2.framework.presentation.hotspot.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import androidx.lifecycle.MutableLiveData
import pion.tech.hotspot2.util.HotspotUtils
import pion.tech.hotspot2.util.MMKVUtils
import pion.tech.hotspot2.util.ServiceUtils

class HotspotStateReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Shared across the process. It starts at false until the first real change is posted.
         */
        val hotspotStateObserver = MutableLiveData(false)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        context ?: return
        // A missing extra defaults to 11, which falls into the same branch as the reported states.
        val currentState = intent.getIntExtra("wifi_state", 11)
        when (intent.action) {
            "android.net.wifi.WIFI_AP_STATE_CHANGED" -> {
                // The action that signals that Wi-Fi AP connection has been changed.
                when (currentState) {
                    // 13: AP enabled, 11: AP disabled
                    13, 11 -> {
                        // The state is read again from HotspotUtils instead of from the extra, so
                        // 13 and 11 share one path.
                        val isHotspotOn = HotspotUtils.isHotspotOn(context)
                        // Repeated broadcasts are ignored. For example, a second 13 while stored
                        // is already true changes nothing, so the session start is not reset.
                        if (MMKVUtils.isHotspotEnable != isHotspotOn) {
                            MMKVUtils.isHotspotEnable = isHotspotOn
                            hotspotStateObserver.postValue(MMKVUtils.isHotspotEnable)
                            if (MMKVUtils.isHotspotEnable) {
                                MMKVUtils.timeStartHotspotSession = System.currentTimeMillis()
                                // TrafficStats counts bytes sent on all interfaces since boot. A
                                // later reading minus this value gives the bytes sent during the
                                // session.
                                MMKVUtils.dataStartHotspotSession = TrafficStats.getTotalTxBytes()
                            } else {
                                ServiceUtils.stopService(context, AutoTurnOffHotspotService::class.java)
                            }
                        }
                    }
                }
            }
        }
    }
}
