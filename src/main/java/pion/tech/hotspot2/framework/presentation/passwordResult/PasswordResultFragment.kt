/*
 * Shows the password and QR code of one Wi-Fi network, read from the "KEY_WIFI_UNLOCKED" argument
 * into wifiScanModel and drawn by WifiQrBase.populateWifiInfo. Each control is bound to a
 * PasswordResultAction id, and those actions read this fragment's public field and binding. A back
 * press goes through callback 2, which leads to the same back interstitial as the back button's
 * action 14. Results come back in through onWifiUnlocked from the unlock dialog and through
 * onRequestPermissionsResult from the storage request made by action 4.
 */
package pion.tech.hotspot2.framework.presentation.passwordResult

import app.config.AdsCache
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import com.facebook.appevents.g_2
import pion.tech.hotspot2.databinding.FragmentPasswordResultBinding
import app.ui.fragment.UnlockListener
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel
import app.ui.fragment.WifiScanModelAware
import pion.tech.hotspot2.framework.presentation.common.showBanner
import wifi.qr.WifiQrBase

class PasswordResultFragment :
    HiltFragmentBase<FragmentPasswordResultBinding, PasswordResultViewModel>(FragmentPasswordResultBinding::inflate, 8),
    UnlockListener,
    WifiScanModelAware {

    companion object {
        /**
         * Action 4 sends this code, and onRequestPermissionsResult ignores any other code.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * This is a plain public field, so the actions can read it directly. It stays null if the
     * argument is missing or of the wrong type.
     */
    @JvmField
    var wifiScanModel: WifiScanCustomModel? = null

    override fun setWifiScanModel(model: WifiScanCustomModel) {
        // The model is stored before populateWifiInfo runs, because that call receives only the
        // fragment and so can reach the model only through this field.
        wifiScanModel = model
        WifiQrBase.populateWifiInfo(this)
    }

    override fun initView(view: View) {
        logger.logEvent("wifipass_show")
        logger.logScreenView("wifipass_view")

        // API 33 has the typed getParcelable. Older versions use the untyped call with a safe
        // cast, so a value of another type gives null rather than throwing.
        wifiScanModel = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("KEY_WIFI_UNLOCKED", WifiScanCustomModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("KEY_WIFI_UNLOCKED") as? WifiScanCustomModel
        }
        WifiQrBase.populateWifiInfo(this)

        g_2.x(binding.btnBack, PasswordResultAction(this, 14))
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and never outlives this screen's view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { PasswordResultCallback(this@PasswordResultFragment, 2).invoke(null) }
        g_2.x(binding.btnCopy, PasswordResultAction(this, 15))
        g_2.x(binding.btnShare, PasswordResultAction(this, 9))
        g_2.x(binding.btnConnect, PasswordResultAction(this, 17))
        g_2.x(binding.tvConnect, PasswordResultAction(this, 18))
        g_2.x(binding.tvIncorrectPassword, PasswordResultAction(this, 16))
        g_2.x(binding.ivDownload, PasswordResultAction(this, 4))

        val adsConfigs = AdsCache.configs
        // The "passwordresult" config type picks the ad. "banner_adaptive" uses showBanner and
        // "native" uses g_2.A. A missing entry or any other type shows no ad.
        if (adsConfigs["passwordresult"]?.type == "banner_adaptive") {
            showBanner(
                "passwordresult",
                "passwordresult_adaptive",
                layoutToAttachAds = binding.adViewGroup,
                layoutContainAds = binding.layoutAds
            )
        }
        if (adsConfigs["passwordresult"]?.type == "native") {
            g_2.A(
                this,
                "passwordresult",
                "passwordresult_native",
                false,
                null,
                null,
                binding.adViewGroup,
                binding.layoutAds,
                null,
                null,
                null
            )
        }
    }

    /**
     * Left empty because all click wiring is done in initView.
     */
    override fun initListeners(view: View) {
    }

    /** The unlock dialog found the password again: the screen shows the new copy. */
    override fun onWifiUnlocked(wifiScanCustomModel: WifiScanCustomModel) {
        setWifiScanModel(wifiScanCustomModel)
    }

    /** Leaves the result screen (back to the list). */
    fun closeActivity() {
        PasswordResultAction(this, 5).invoke()
    }

    @Deprecated("Deprecated in Fragment")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != DEFAULT_REQUEST_CODE) return
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        // A result that is missing for a permission counts as denied. For example, permissions
        // [WRITE_EXTERNAL_STORAGE] with grantResults [PERMISSION_GRANTED] gives granted =
        // [WRITE_EXTERNAL_STORAGE] and denied = [], so allGranted is true.
        permissions.forEachIndexed { i, permission ->
            if (grantResults.getOrNull(i) == android.content.pm.PackageManager.PERMISSION_GRANTED) granted.add(permission)
            else denied.add(permission)
        }
        PermissionResultCallback(this).onResult(denied.isEmpty(), granted, denied)
    }
}
