/*
 * Checks the first thing MainActivity shows: the splash destination with its loading text. The
 * activity is stopped before resume so the splash has not yet moved on.
 */
package pion.tech.hotspot2

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pion.tech.hotspot2.framework.MainActivity

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    @Test
    fun mainActivityOpensOnTheSplashScreenWithItsLoadingText() {
        // Started, not yet resumed: the splash moves on only once resumed.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment

        // Both the destination and the text are read straight after creation, before any looper
        // idling.
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        assertEquals(
            activity.getString(R.string.splash_loading_resources),
            activity.findViewById<TextView>(R.id.txvLoading)!!.text.toString()
        )
    }
}
