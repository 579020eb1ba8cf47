/*
 * Starts and stops a service by class, skipping a start when one with that class name is already
 * running. startService checks isServiceRunning, makes sure the notification channel exists, then
 * starts the service as a foreground service on API 26 and up or as a plain one below. Failures
 * when starting or stopping are swallowed silently.
 */
package pion.tech.hotspot2.util

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build

@Suppress("unused")
class ServiceUtils {
    companion object {

        private fun createNotificationChannel(context: Context) {
            // Notification channels exist only from API 26; older versions skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = Constant.channelName
                val descriptionText = Constant.channelDescription
                val importance = NotificationManager.IMPORTANCE_HIGH
                // The channel the auto turn-off service's notification is posted to
                // (app.hotspot.ui.HotspotUtils.buildHotspotNotification).
                val channel =
                    NotificationChannel(Constant.channelID, name, importance).apply {
                        description = descriptionText
                    }
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Runs on each start; creating a channel with an ID that already exists does not
                // add a second channel.
                notificationManager.createNotificationChannel(channel)
            }
        }

        fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Integer.MAX_VALUE asks for every running service, and each one is matched by its
            // fully qualified class name.
            manager.getRunningServices(Integer.MAX_VALUE).forEach { service ->
                if (serviceClass.name == service.service.className) return true
            }
            return false
        }

        fun startService(context: Context?, serviceClass: Class<*>) {
            context ?: return
            if (isServiceRunning(context, serviceClass)) return
            try {
                createNotificationChannel(context)
                val serviceIntent = Intent(context, serviceClass)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The platform expects a service started this way to call startForeground
                    // shortly after it starts.
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            } catch (_: Exception) {
            }
        }

        fun stopService(context: Context?, serviceClass: Class<*>) {
            try {
                val serviceIntent = Intent(context, serviceClass)
                // A null context throws here and is caught, so the stop then does nothing.
                context!!.stopService(serviceIntent)
            } catch (_: Exception) {
            }
        }
    }
}
