/*
 * Covers where the app lands after the splash. A new unpaid install gets the language screen and
 * then onboarding, while a second launch or an owned purchase goes home. Drive.reset restores
 * process-wide state before each test, and some tests change the product list or the billing-check
 * state before launching, because the splash reads them. Onboarding is walked with taps and a
 * pager swipe through Drive.
 */
package pion.tech.hotspot2.start

import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.example.libiap.IAPConnector
import com.example.libiap.IapManager
import com.example.libiap.model.ProductModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pion.tech.hotspot2.R
import pion.tech.hotspot2.start.Drive.destination
import pion.tech.hotspot2.start.Drive.find
import pion.tech.hotspot2.start.Drive.idle
import pion.tech.hotspot2.start.Drive.tap

/** Splash, then language and onboarding on a first run; home for a user who owns the purchase. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @Before
    fun fresh() = Drive.reset()

    @Test
    fun newUserGetsTheLanguageScreenAfterTheSplash() {
        val activity = Drive.launch().get()
        assertEquals(R.id.languageFragment, destination(activity))
    }

    @Test
    fun pickingArabicOpensOnboardingInArabic() {
        val activity = Drive.launch().get()
        tap(activity, R.id.cardLayout) // the first language of the list: Arabic
        // The extra idle seconds give the locale change and the navigation to onboarding time to
        // settle.
        tap(activity, R.id.btnOk, 3)
        assertEquals(R.id.onBoardNewFragment, destination(activity))
        // The tap on the first card must have set Arabic as the app locale list.
        assertEquals("ar", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("مرحبًا بك في", find<TextView>(activity, R.id.txvFeature).text.toString())
    }

    @Test
    fun everyOnboardingPageLeadsHome() {
        val activity = Drive.launch().get()
        Drive.throughOnboardingToTheOffer(activity)
        // These are the two prices that Drive.reset puts into the product list, shown on the offer
        // page.
        assertTrue(Drive.texts(activity.window.decorView).containsAll(listOf("$4.99", "$9.99")))
        tap(activity, R.id.btnApply, 3) // the ads-included version, chosen by default
        assertEquals(R.id.homeFragment, destination(activity))
    }

    @Test
    fun aLaterOpenGoesHomeStraightAfterTheSplash() {
        // The first run is finished before a second launch in the same process, which must skip
        // the language screen.
        Drive.launch().get().finish()
        val activity = Drive.launch().get()
        assertEquals(R.id.homeFragment, destination(activity))
    }

    @Test
    fun ownerOfThePurchaseGoesHomeStraightAfterTheSplash() {
        // Replaces the first product with one whose last flag is true, where reset uses false,
        // before the splash reads the list.
        IapManager.productList[0] = ProductModel("iapremove", "$4.99", true)
        val activity = Drive.launch().get()
        assertEquals(R.id.homeFragment, destination(activity))
        assertTrue(android.support.v4.media.session.a_2.a)
    }

    @Test
    fun aFailedBillingCheckStillLetsTheSplashGoOnUnpaid() {
        // The billing check ends in FAILED, yet the splash still moves on to the language screen
        // like any unpaid new user.
        IapManager.checkIap.value = IAPConnector.StateCheckIap.FAILED
        val activity = Drive.launch().get()
        assertEquals(R.id.languageFragment, destination(activity))
        assertFalse(android.support.v4.media.session.a_2.a)
    }

    @Test
    fun backOnTheFirstRunLanguageScreenIsIgnored() {
        val activity = Drive.launch().get()
        // Presses back through the dispatcher the way a system back press does.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertEquals(R.id.languageFragment, destination(activity))
        // Back must neither leave the language screen nor close the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun buyingTheNoAdsVersionOnTheOfferPageIsAnsweredUnpaid() {
        val activity = Drive.launch().get()
        Drive.throughOnboardingToTheOffer(activity)
        tap(activity, R.id.btnNoAdVersion)
        tap(activity, R.id.btnApply)
        // After choosing the no-ads version and Apply, the app stays on onboarding instead of
        // going home.
        assertEquals(R.id.onBoardNewFragment, destination(activity))
        assertFalse(android.support.v4.media.session.a_2.a)
    }

    @Test
    fun onboardingGoesOnAfterTheActivityIsRecreated() {
        val controller = Drive.launch()
        tap(controller.get(), R.id.btnOk, 3)
        controller.recreate() // what a configuration change (e.g. the new locale) does on a device
        idle(2)
        // After recreate, the controller returns the new activity instance, so the reference is
        // fetched again here.
        val activity = controller.get()
        assertEquals(R.id.onBoardNewFragment, destination(activity))
        tap(activity, R.id.btnNext)
        // The expected text comes from the activity's resources, so the check holds whatever
        // locale is active.
        assertEquals(activity.getString(R.string.wifi_hotspot), find<TextView>(activity, R.id.txvNameFeature).text.toString())
    }
}
