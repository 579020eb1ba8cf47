package ads

import androidx.fragment.app.Fragment
import pion.tech.libads.AdsController

/**
 * Runs [action] once no interstitial is on screen: at once when none shows, otherwise when the
 * fragment next resumes (the ad closed).
 */
fun runAfterAd(action: () -> Unit, fragment: Fragment) {
    if (!AdsController.interIsShowing) {
        action()
    } else {
        fragment.lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    source.lifecycle.removeObserver(this)
                    action()
                }
            }
        })
    }
}
