package pion.tech.hotspot2.password

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import java.time.Duration

/** Opens the app as a later run does (language already chosen) and reaches home, as HomeScreenTest does. */
object PasswordScreens {

    fun preferences() = RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE)

    fun openHome(startServers: Boolean = true): Pair<MainActivity, NavHostFragment> {
        // The app's servers are the local replacements (no outside host).
        if (startServers) pion.tech.hotspot2.StartApp.startLocalServers()
        android.support.v4.media.session.a_2.b = true
        MainActivity.isShowedRate = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        idle(5)
        if (host.navController.currentDestination?.id != R.id.homeFragment) host.navController.navigate(R.id.homeFragment)
        idle(2)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        return activity to host
    }

    fun idle(seconds: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(seconds.toInt()) {
            looper.idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
            looper.idle()
        }
    }

    /** Idles until [done] holds (network answers come on other threads), at most [seconds]. */
    fun idleUntil(seconds: Long, done: () -> Boolean) {
        repeat(seconds.toInt() * 4) {
            if (done()) return
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }

    fun dialogRoot(): View? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
}
