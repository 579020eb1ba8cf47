/*
 * Handles Firebase Cloud Messaging callbacks. A message whose notification payload has both a
 * title and a body is shown as a system notification that opens MainActivity when tapped. A
 * refreshed registration token is handed to sendRegistrationTokenToServer. onMessageReceived
 * builds the notification, and packNotify makes sure the channel exists before posting it.
 */
package pion.tech.hotspot2.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            val title = it.title
            Log.d(TAG, "Message Notification title: $title")
            val body = it.body
            Log.d(TAG, "Message Notification body: $body")
            // A message missing either text is dropped after logging. return@let leaves only the
            // lambda, and that also ends onMessageReceived.
            if (title.isNullOrEmpty() || body.isNullOrEmpty()) return@let
            val intent = Intent(
                this,
                MainActivity::class.java
            )
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // finished rather than stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 means every notification shares one PendingIntent. FLAG_IMMUTABLE is
            // required when targeting Android 12 or later.
            val pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            // From Android 8 onward the channel's settings decide the sound, so this setSound call
            // only affects older versions.
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val channelId = CHANNEL_ID
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
            packNotify(notificationBuilder)
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")

        sendRegistrationTokenToServer(token)
    }


    private fun sendRegistrationTokenToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer")
    }

    private companion object {
        private const val TAG = "MyFirebaseMsgService"
        private const val CHANNEL_ID = "com.example.wifihotspot.mobilehotspot.wifimanager"
    }

    private fun packNotify(
        notificationBuilder: NotificationCompat.Builder
    ) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Channel human readable title",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel that already exists only updates its name and description, so
        // repeating this for each message keeps the channel ready before notify.
        notificationManager.createNotificationChannel(channel)
        // The id is fixed at 1, so a new message replaces a notification that is still shown
        // rather than adding a second one.
        notificationManager.notify(1, notificationBuilder.build())
    }
}
