package pion.tech.hotspot2.framework.presentation.passwordResult

import app.config.AdsCache
import android.os.Build
import android.os.Parcelable
import android.view.View
import backpress.addBackCallback
import bannerads.BannerAdHelper
import com.facebook.appevents.A
import com.facebook.appevents.x
import databinding.FragmentPasswordResultBinding
import app.ui.fragment.UnlockListener
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel
import unlock.WifiScanModelAware
import wifi.qr.WifiQrBase

class PasswordResultFragment :
    HiltFragmentBase<FragmentPasswordResultBinding>(FragmentPasswordResultBinding::inflate, 8),
    UnlockListener,
    WifiScanModelAware {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    @JvmField
    var wifiScanModel: WifiScanCustomModel? = null

    /**
     * Replacing the model calls populateWifiInfo again, so the shown details follow the new model.
     */
    override fun setWifiScanModel(model: WifiScanCustomModel) {
        wifiScanModel = model
        WifiQrBase.populateWifiInfo(this)
    }

    override fun initView(view: View) {
        logger.logEvent("wifipass_show")
        logger.logView("wifipass_view")

        // On API 33 and later the typed getParcelable overload is used. Older releases use the
        // deprecated untyped call with a safe cast. Either way, a missing or wrongly typed
        // argument leaves wifiScanModel null.
        wifiScanModel = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("KEY_WIFI_UNLOCKED", WifiScanCustomModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("KEY_WIFI_UNLOCKED") as? WifiScanCustomModel
        }
        // This must run after the model is read from the arguments, so the views show that model.
        WifiQrBase.populateWifiInfo(this)

        binding.btnBack.x(PasswordResultAction(this, 14))
        // Back press uses callback id 2, which falls into the else branch. btnBack uses action 14.
        // Both end in WifiQrBase.showBackInterstitial.
        activity?.onBackPressedDispatcher?.addBackCallback(this, PasswordResultCallback(this, 2))
        binding.btnCopy.x(PasswordResultAction(this, 15))
        binding.btnShare.x(PasswordResultAction(this, 9))
        binding.btnConnect.x(PasswordResultAction(this, 17))
        binding.tvConnect2.x(PasswordResultAction(this, 18))
        binding.tvIncorrectPassword.x(PasswordResultAction(this, 16))
        binding.ivDownload.x(PasswordResultAction(this, 4))

        val adsConfigs = AdsCache.configs
        // A config type matches at most one of these two checks. With no "passwordresult" entry,
        // neither ad is shown.
        if (adsConfigs["passwordresult"]?.type == "banner_adaptive") {
            BannerAdHelper.showBannerAdaptive(
                this,
                "passwordresult",
                "passwordresult_adaptive",
                binding.adViewGroup,
                binding.layoutAds
            )
        }
        if (adsConfigs["passwordresult"]?.type == "native") {
            A(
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

    override fun initListeners(view: View) {
    }
}
