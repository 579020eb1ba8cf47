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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pion.tech.hotspot2.util.PrefUtil

import app.hotspot.ui.HotspotUtils

@AndroidEntryPoint
class AutoTurnOffHotspotService : Service() {
    @Inject
    lateinit var prefUtil: PrefUtil

    // The polling loop of the latest start command.
    private var pollJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        // super.onCreate() must run first, because Hilt injects prefUtil there and the
        // notification below reads it. With no generated Hilt base, prefUtil is taken from the
        // application's singleton component here.
        super.onCreate()
        if (!this::prefUtil.isInitialized) {
            prefUtil = ((application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
                    as di.SingletonComponentImpl).prefUtilProvider.get() as PrefUtil
        }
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
        pollJob?.cancel()
        val manager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        try {
            // The foreground notification's id (onCreate).
            manager.cancel(2)
        } catch (e: Exception) {
        }
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("CHECKSERVICEAUTOOFF", "onStartCommand: ")
        // Each start command replaces the previous polling loop. While auto turn-off is disabled,
        // the loop never exits, so tethering is never stopped.
        pollJob?.cancel()
        pollJob = CoroutineScope(Dispatchers.IO).launch {
            // Poll until a limit is hit or the hotspot is off, while auto turn-off is enabled
            while (!((HotspotUtils.isTimeLimitExceeded(prefUtil) || HotspotUtils.isDataLimitExceeded(prefUtil) || !prefUtil.isHotspotEnable) && prefUtil.isConfigOn)){
                delay(1000)
            }
            applicationContext?.let { context ->
                try {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Hidden API; tethering type 0 is Wi-Fi
                    val method = connectivityManager.javaClass.getDeclaredMethod("stopTethering",Int::class.java)
                    method.invoke(connectivityManager,0)
                } catch (e: Exception) {
                    Log.e("CHECKSERVICEAUTOOFF", "stopTethering failed", e)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
