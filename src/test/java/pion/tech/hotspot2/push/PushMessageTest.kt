/*
 * Checks that a push message reaches the app as the platform delivers it and that it posts a
 * notification. deliver resolves the service through the manifest's MESSAGING_EVENT filter and
 * starts it with a RECEIVE intent that carries the message keys as string extras. The tests then
 * read what was posted from the shadow NotificationManager.
 */
package pion.tech.hotspot2.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.service.MyFirebaseMessagingService

/** Push messages: the host starts the messaging service with the message in the intent extras. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The shadow records the notifications posted through the app's NotificationManager, and the
     * tests read allNotifications after deliver returns.
     */
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun deliver(vararg extras: Pair<String, String>) {
        // The host finds the service by the manifest's MESSAGING_EVENT filter and starts it with the RECEIVE intent.
        val found = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0
        ).single().serviceInfo
        // single() fails if no service, or more than one, answers the filter; this line then
        // requires that service to be the app's own.
        assertEquals(MyFirebaseMessagingService::class.java.name, found.name)
        val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE).setClassName(context, found.name)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // Runs the service through create, one start command (flags 0, startId 1) and destroy, in
        // that order.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1).destroy()
    }

    @Test
    fun messageShowsANotificationThatOpensTheApp() {
        // These keys are the messaging library's notification title and body keys. "android.title"
        // and "android.text" are the Notification extras that hold them.
        deliver("gcm.notification.title" to "Hello", "gcm.notification.body" to "New networks nearby")

        val notification = notifications.allNotifications.single()
        assertEquals("Hello", notification.extras.getString("android.title"))
        assertEquals("New networks nearby", notification.extras.getString("android.text"))
        // savedIntent is the intent wrapped by the PendingIntent. isActivityIntent confirms the
        // PendingIntent was made for an activity, so a tap starts MainActivity.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent)
    }

    @Test
    fun messageWithoutABodyShowsNothing() {
        // There is no body key here, and the test requires that nothing is posted for such a
        // message.
        deliver("gcm.notification.title" to "Hello")

        assertTrue(notifications.allNotifications.isEmpty())
    }
}
