package pion.tech.hotspot2.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.config.AdsCache
import com.example.libiap.IapManager
import com.example.libiap.model.ProductModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pion.tech.hotspot2.R
import pion.tech.hotspot2.StartApp
import pion.tech.hotspot2.framework.MainActivity
import java.time.Duration

/** Starts the app and drives it like a user (taps, a pager swipe), for the start area's tests. */
object Drive {

    /** Process-wide state the app keeps between runs in one JVM: back to a fresh, unpaid install. */
    fun reset() {
        StartApp.startLocalServers() // the app's server settings point here, never at an outside host
        android.support.v4.media.session.a_2.a = false
        android.support.v4.media.session.a_2.b = false
        AdsCache.isPremiumUser = false
        MainActivity.isShowedRate = false
        IapManager.checkIap.value = com.example.libiap.IAPConnector.StateCheckIap.DONE
        IapManager.productList.clear()
        IapManager.productList += listOf(ProductModel("iapremove", "$4.99", false), ProductModel("iapgiagach", "$9.99", false))
    }

    /** The last launched activity's controller, to send the app to the background and back. */
    lateinit var app: ActivityController<MainActivity>

    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { app = it; idle(4) }

    /** Home the way a returning user reaches it after changing the language: the splash goes straight home. */
    fun launchHome(): MainActivity {
        android.support.v4.media.session.a_2.b = true
        return launch().get().also { check(destination(it) == R.id.homeFragment) }
    }

    fun idle(seconds: Int) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
            .navController.currentDestination?.id

    private fun roots(activity: MainActivity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
            activity.window.decorView

    /** The first shown view with that id, in the newest dialog first. */
    fun <T : View> find(activity: MainActivity, id: Int): T =
        roots(activity).firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }
            ?: error("no visible view ${activity.resources.getResourceEntryName(id)}")

    fun tap(activity: MainActivity, id: Int, seconds: Int = 2) {
        find<View>(activity, id).performClick()
        idle(seconds)
    }

    /** A finger dragged right-to-left across the pager. */
    fun swipe(activity: MainActivity, id: Int) {
        find<ViewPager2>(activity, id).run { beginFakeDrag(); fakeDragBy(-width.toFloat()); endFakeDrag() }
        idle(2)
    }

    /** Visible texts of a view tree. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    fun shownDialog(): View? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView

    /** From the language screen of a first run, through every onboarding page, up to the offer page. */
    fun throughOnboardingToTheOffer(activity: MainActivity) {
        tap(activity, R.id.btnOk)
        repeat(6) { tap(activity, R.id.btnNext) } // the welcome tour's six views
        tap(activity, R.id.btnNext)               // permissions page
        swipe(activity, R.id.viewPager)           // full-screen ad page
    }
}
