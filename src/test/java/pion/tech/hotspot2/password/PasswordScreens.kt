package pion.tech.hotspot2.password

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.start.Drive
import java.time.Duration

/** Opens the app as a later run does (language already chosen) and reaches home, as HomeScreenTest does. */
object PasswordScreens {

    fun preferences() = RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE)

    fun openHome(startServers: Boolean = true): Pair<MainActivity, NavHostFragment> {
        // The app's servers are the local replacements (no outside host).
        if (startServers) pion.tech.hotspot2.StartApp.startLocalServers()
        MainActivity.isShowedRate = true
        val activity = Drive.launchHome()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
    }

    fun idle(seconds: Long) = Drive.idle(seconds.toInt())

    /** Idles until [done] holds (network answers come on other threads), at most [seconds]. */
    fun idleUntil(seconds: Long, done: () -> Boolean) {
        repeat(seconds.toInt() * 4) {
            if (done()) return
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }

    fun dialogRoot(): View? = Drive.shownDialog()
}
