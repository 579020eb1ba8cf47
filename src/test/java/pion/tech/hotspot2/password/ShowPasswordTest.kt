/*
 * Tests of the Wi-Fi password screen. Its list merges rows from the local app-store server,
 * filtered by the device's country, with rows from the Wi-Fi scan. Each test loads the stub
 * device, including its location, and opens the list through home, waiting for rows that arrive
 * off the main thread. Unlocking a row leads to the password result, and QR images are decoded
 * with ZXing to check their contents. The app-store server is restarted after every test, because
 * one test stops it.
 */
package pion.tech.hotspot2.password

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import pion.tech.hotspot2.R
import pion.tech.hotspot2.StartApp
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.password.PasswordScreens.idle
import pion.tech.hotspot2.start.Drive
import pion.tech.hotspot2.password.PasswordScreens.idleUntil
import pion.tech.hotspot2.password.PasswordScreens.openHome
import stubs.server.AppStoreServer
import java.io.File

/** The Wi-Fi password list (local app-store server + scan), the unlock gate and the password result. */
@RunWith(RobolectricTestRunner::class)
class ShowPasswordTest {

    @Before
    fun device() {
        DeviceGeocoder.reset()
        // Loads the stub device, which sets its location and scan results for the list.
        StartApp.loadDevice(JsonParser.parseString(File("stubs/device/device.json").readText()).asJsonObject)
    }

    @After
    fun serverBack() {
        // Restarts the app-store server after any test that stopped it.
        AppStoreServer.start(0)
    }

    /** The names the list's rows show, top to bottom. */
    private fun rowNames(activity: FragmentActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rvWifi)!!
        // Reads only the attached children, so it returns the rows laid out on screen.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvWifiName)!!.text.toString() }
    }

    private fun row(activity: FragmentActivity, name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.rvWifi)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvWifiName)!!.text.toString() == name }
    }

    private fun openList(startServers: Boolean = true): FragmentActivity {
        val (activity, host) = openHome(startServers)
        activity.findViewById<View>(R.id.btnWifiPassword)!!.performClick()
        idle(5)
        assertEquals(R.id.showPasswordFragment, host.navController.currentDestination?.id)
        // Waits up to 10 s for the first row, because server answers arrive on other threads.
        idleUntil(10) { (activity.findViewById<RecyclerView>(R.id.rvWifi)?.childCount ?: 0) > 0 }
        idle(1)
        return activity
    }

    @Test
    fun listOfTheCountryUnlocksToThePasswordWithItsQrCodeAndCopies() {
        val activity = openList()
        val names = rowNames(activity)
        assertTrue(names.toString(), names.containsAll(listOf("Library Guest", "HomeNet", "CoffeeShop", "Office-5G")))
        // The location's country filters the server list, so a network from another country must
        // not appear.
        assertFalse("other country left out: $names", names.contains("Cafe de Flore"))

        row(activity, "Library Guest").findViewById<View>(R.id.tvUnlock)!!.performClick()
        idle(5)
        assertEquals("readmore2025", activity.findViewById<TextView>(R.id.tvPassword)!!.text.toString())
        assertEquals("Library Guest", activity.findViewById<TextView>(R.id.tvWifiName)!!.text.toString())

        val qr = (activity.findViewById<ImageView>(R.id.ivQrCode)!!.drawable as BitmapDrawable).bitmap
        // The standard Wi-Fi QR payload: SSID, WPA type, password and a not-hidden flag.
        assertEquals("WIFI:S:Library Guest;T:WPA;P:readmore2025;H:false;;", decode(qr))

        activity.findViewById<View>(R.id.btnCopy)!!.performClick()
        idle(1)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("readmore2025", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Storage must be mounted for the download to write the image file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        activity.findViewById<View>(R.id.ivDownload)!!.performClick()
        idle(1)
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Exactly one saved file must start with qrcode_image; decoding it must give the same
        // payload as the on-screen code.
        val saved = pictures.listFiles().orEmpty().single { it.name.startsWith("qrcode_image") }
        assertEquals("WIFI:S:Library Guest;T:WPA;P:readmore2025;H:false;;", decode(android.graphics.BitmapFactory.decodeFile(saved.path)))
    }

    @Test
    fun aScannedNetworkUnlocksToTheServersPasswordForItsName() {
        val activity = openList()
        // The scanned HomeNet row comes after the server's rows; its unlock finds the password by SSID.
        val list = activity.findViewById<RecyclerView>(R.id.rvWifi)!!
        // The server also lists a HomeNet row, so last picks the scanned one.
        val scanned = (0 until list.childCount).map { list.getChildAt(it) }
            .last { it.findViewById<TextView>(R.id.tvWifiName)!!.text.toString() == "HomeNet" }
        scanned.findViewById<View>(R.id.tvUnlock)!!.performClick()
        idle(5)
        assertEquals("home-2024-secure", activity.findViewById<TextView>(R.id.tvPassword)!!.text.toString())
    }

    @Test
    fun anOpenScannedNetworksQrCodeNeedsNoPassword() {
        val activity = openList()
        val list = activity.findViewById<RecyclerView>(R.id.rvWifi)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .last { it.findViewById<TextView>(R.id.tvWifiName)!!.text.toString() == "CoffeeShop" }
            .findViewById<View>(R.id.tvUnlock)!!.performClick()
        idle(5)
        val qr = (activity.findViewById<ImageView>(R.id.ivQrCode)!!.drawable as BitmapDrawable).bitmap
        // An open network is encoded with T:nopass and no password.
        assertTrue(decode(qr), decode(qr).startsWith("WIFI:S:CoffeeShop;T:nopass;"))
    }

    @Test
    fun leavingTheAppDuringTheUnlockShowsThePasswordOnceOnReturn() {
        val activity = openList()
        row(activity, "Library Guest").findViewById<View>(R.id.tvUnlock)!!.performClick()
        idle(1)
        // The app goes to the background during the unlock and comes back three seconds later.
        Drive.app.pause().stop()
        idle(3)
        Drive.app.restart().start().resume()
        idle(5)
        assertEquals("readmore2025", activity.findViewById<TextView>(R.id.tvPassword)!!.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle(3)
        // One back leads to the list again, with no unlocking dialog left over.
        assertEquals(R.id.showPasswordFragment, Drive.destination(activity as MainActivity))
        // Compares the dialog's texts rather than the dialog itself, so a leftover dialog fails
        // with readable content.
        assertEquals(null, Drive.shownDialog()?.let { Drive.texts(it) })
    }

    @Test
    fun connectShowsTheGuideWhoseButtonOpensTheWifiSettings() {
        val activity = openList()
        row(activity, "Library Guest").findViewById<View>(R.id.tvUnlock)!!.performClick()
        idle(5)
        activity.findViewById<View>(R.id.btnConnect)!!.performClick()
        idle(4)
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        guide.findViewById<View>(R.id.btnOpenWifiSettings)!!.performClick()
        idle(1)
        assertFalse(guide.isShowing)
        // Takes the last started activity, since earlier ones may still be queued.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, opened.action)
    }

    @Test
    fun withoutALocationFixEveryCountryIsListed() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        for (provider in listOf(android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER)) {
            // With no last known location on either provider there is no country, so servers from
            // every country are listed.
            org.robolectric.Shadows.shadowOf(manager).setLastKnownLocation(provider, null)
        }
        val names = rowNames(openList())
        assertTrue(names.toString(), names.containsAll(listOf("Library Guest", "Cafe de Flore", "Gare Wifi")))
    }

    @Test
    fun withTheServerStoppedTheListFailsToTheScanOnly() {
        // Starts all local servers, then stops the app store and opens the list without restarting
        // them, so only the scan rows can appear.
        StartApp.startLocalServers()
        AppStoreServer.stop()
        val activity = openList(startServers = false)
        assertEquals(listOf("HomeNet", "CoffeeShop", "Office-5G"), rowNames(activity))
    }

    /**
     * Copies the bitmap's pixels into a luminance source for ZXing.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The image is the code alone (no photo), so it is read as a pure barcode.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }
}
