/*
 * Covers the settings entries, the router page and the purchase screen, each reached from home
 * after Drive.reset. Each test checks an effect that can be observed: intents recorded by the
 * shadow application, dialogs found through ShadowDialog, URLs loaded into shadowed WebViews, the
 * navigation destination and AppCompatDelegate's app locales.
 */
package pion.tech.hotspot2.start

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.config.AdsCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.start.Drive.destination
import pion.tech.hotspot2.start.Drive.find
import pion.tech.hotspot2.start.Drive.tap
import stubs.server.SpeedTestServer

/** The settings entries, the router page and the remove-ads purchase screen, reached from home. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun fresh() = Drive.reset()

    /**
     * Lands home, then opens settings with the default two-second idle.
     */
    private fun openSettings(): MainActivity = Drive.launchHome().also { tap(it, R.id.btnSetting) }

    /**
     * Takes the next started intent that the shadow application recorded, or null if there is
     * none. The !! at each call site fails the test when a tap started nothing.
     */
    private fun nextStartedActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun policyOpensThePolicyPageInTheBrowser() {
        val activity = openSettings()
        tap(activity, R.id.btnPolicy)
        val intent = nextStartedActivity()!!
        // A VIEW intent with a web URI, with no component set, leaves the choice of app to the
        // system.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://privacy.example/policy"), intent.data)
    }

    @Test
    fun developerShowsTheDeveloperDialogUntilClosed() {
        val activity = openSettings()
        tap(activity, R.id.btnDeveloper)
        // Collects the visible texts of the newest dialog's view tree and looks for the developer
        // text resource.
        assertTrue(Drive.texts(Drive.shownDialog()!!).contains(activity.getString(R.string.developer_info_text)))
        tap(activity, R.id.btn_close)
        // shownDialog is null once no dialog is showing any more.
        assertNull(Drive.shownDialog())
    }

    @Test
    fun permissionsDialogSendsTheUserToTheWriteSettingsScreen() {
        val context = RuntimeEnvironment.getApplication()
        // Sets the write-settings app op to errored before the activity launches. The test then
        // expects the dialog's write-settings button to open the system screen.
        shadowOf(context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ERRORED)
        val activity = openSettings()
        tap(activity, R.id.btnPermission)
        tap(activity, R.id.btnWriteSetting)
        val intent = nextStartedActivity()!!
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        // The package URI points the system screen at this app's own entry.
        assertEquals(Uri.parse("package:" + context.packageName), intent.data)
    }

    @Test
    fun dataSafetyLoadsItsPageInTheDialog() {
        val activity = openSettings()
        tap(activity, R.id.btnDataSafety)
        // The WebView is looked up inside the shown dialog, and its shadow remembers the last URL
        // loaded into it.
        val webView = Drive.shownDialog()!!.findViewById<WebView>(R.id.webView)
        assertEquals("https://play.google.com/store/apps/datasafety?id=YOUR_APP_ID", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun languageFromSettingsAppliesTheChoiceAndReturnsHome() {
        val activity = openSettings()
        tap(activity, R.id.btnLanguage)
        assertEquals(R.id.languageFragment, destination(activity))
        // The back button is visible on this language screen.
        assertTrue(find<View>(activity, R.id.btnBack).isShown) // opened from settings, so it can be left
        tap(activity, R.id.cardLayout) // Arabic
        // Five idle seconds give the locale change time to apply and the screen time to return
        // home.
        tap(activity, R.id.btnOk, 5)
        assertEquals(R.id.homeFragment, destination(activity))
        assertEquals("ar", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun languageScreenStartsOnTheAppLanguageSoOkWithoutAPickKeepsIt() {
        val activity = Drive.launchHome()
        // The locale is set after launch but before the language screen opens. Pressing Ok without
        // a pick must keep "fr".
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("fr")) // chosen on an earlier visit
        tap(activity, R.id.btnSetting)
        tap(activity, R.id.btnLanguage)
        tap(activity, R.id.btnOk, 5)
        assertEquals(R.id.homeFragment, destination(activity))
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun routerPageLoadsTheSetAddress() {
        val activity = Drive.launchHome()
        tap(activity, R.id.btnRouterManager)
        assertEquals(R.id.routerManagerFragment, destination(activity))
        // The router page must load exactly the local server's base URL, which Drive.reset
        // started.
        assertEquals(SpeedTestServer.baseUrl(), shadowOf(find<WebView>(activity, R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun purchaseScreenShowsThePricesAndBuyingLeavesTheAppUnpaid() {
        val activity = Drive.launchHome()
        tap(activity, R.id.ivIap)
        assertEquals(R.id.iapFragment, destination(activity))
        // The two prices from Drive.reset's product list appear on the purchase screen.
        assertTrue(Drive.texts(activity.window.decorView).containsAll(listOf("$4.99", "$9.99")))
        tap(activity, R.id.btnNoAdVersion)
        tap(activity, R.id.btnApply)
        // After choosing no-ads and Apply, the screen does not leave; only Cancel goes home.
        assertEquals(R.id.iapFragment, destination(activity))
        tap(activity, R.id.btnCancel)
        assertEquals(R.id.homeFragment, destination(activity))
        assertFalse(android.support.v4.media.session.a_2.a || AdsCache.isPremiumUser)
        // The purchase icon is still shown on home afterwards.
        assertTrue(find<View>(activity, R.id.ivIap).isShown)
    }
}
