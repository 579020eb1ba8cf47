/*
 * Wraps one FirebaseAnalytics instance so callers log events by name, with an optional bundle or
 * one string parameter, and log screen views as the standard SCREEN_VIEW event with the screen
 * name.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the app's analytics events to Firebase Analytics. */
class AnalyticsLogger(private val firebaseAnalytics: FirebaseAnalytics) {

    fun logEvent(event: String) {
        firebaseAnalytics.logEvent(event, null)
    }

    fun logEvent(bundle: Bundle, event: String) {
        firebaseAnalytics.logEvent(event, bundle)
    }

    fun logEventParam(event: String, key: String, value: String) {
        // A fresh bundle is built on each call, so the event carries only this one key and value.
        firebaseAnalytics.logEvent(event, Bundle().apply { putString(key, value) })
    }

    fun logScreenView(screenName: String) {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) }
        )
    }
}
