package pion.tech.hotspot2.framework.presentation.hotspot.receiver

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.IBinder
import android.util.Log

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.M_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pion.tech.hotspot2.util.PrefUtil

import app.hotspot.ui.HotspotUtils

@AndroidEntryPoint
class AutoTurnOffHotspotService : Service() {
    @Inject
    lateinit var prefUtil: PrefUtil
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        // super.onCreate() must run first, because Hilt injects prefUtil there and the
        // notification below reads it.
        super.onCreate()
        val manager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs as a foreground service under notification id 2, so the polling below can keep
        // going while the app is in the background.
        startForeground(
            2,
            HotspotUtils.buildHotspotNotification(applicationContext, prefUtil)
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        val manager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        try {
            manager.cancel(1)
        } catch (e: Exception) {
        }
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("CHECKSERVICEAUTOOFF", "onStartCommand: ")
        // Every start command launches another polling loop. While auto turn-off is disabled, the
        // loop never exits, so tethering is never stopped.
        CoroutineScope(M_2.b).launch {
            // Poll until a limit is hit or the hotspot is off, while auto turn-off is enabled
            while (!((HotspotUtils.isTimeLimitExceeded(prefUtil) || HotspotUtils.isDataLimitExceeded(prefUtil) || !prefUtil.isHotspotEnable()) && prefUtil.isConfigOn())){
                delay(1000)
            }
            applicationContext?.let { context ->
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Hidden API; tethering type 0 is Wi-Fi
                val method = connectivityManager.javaClass.getDeclaredMethod("stopTethering",Int::class.java)
                method.invoke(connectivityManager,0)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
