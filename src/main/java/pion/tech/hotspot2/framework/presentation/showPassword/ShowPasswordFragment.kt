package pion.tech.hotspot2.framework.presentation.showPassword

import wifi.password.list.WifiScanAdapter
import ads.BannerLoader
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import callback.ResultListener
import com.android.dx.a_2
import com.facebook.appevents.A
import com.facebook.appevents.x
import com.facebook.internal.d_2
import com.ironsource.sdk.controller.z
import app.config.AdsCache
import app.language.ItemDiffCallback
import helper.BackPressHelper
import helper.DrawableLoader
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import app.binding.FragmentShowPasswordBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel
import app.ui.fragment.SearchingDialogFragment
import app.ui.fragment.UnlockListener

class ShowPasswordFragment :
    HiltFragmentBase<FragmentShowPasswordBinding>(FragmentShowPasswordBinding::inflate),
    UnlockListener {

    companion object {
        /**
         * Slot for the items collector. The activity flows use slots 1 and 2.
         */
        const val DEFAULT_SLOT = 0
    }

    var wifiManager: WifiManager? = null
    var selectedWifi: WifiScanCustomModel? = null
    val wifiAdapter = WifiScanAdapter(ItemDiffCallback(2))
    val eventHolder = SearchingDialogFragment()

    var connectedSsid: String = ""
    var configuredSsids: List<String?> = emptyList()

    val scanReceiver = d_2(this, 6)

    override fun initView(view: View) {
        getTracker().logEvent("listwifi_show")
        getTracker().logScreenView("listwifi_view")
        getActivityViewModel().onScreenOpened()
        wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // SSIDs are reported wrapped in quotes
        connectedSsid = wifiManager!!.connectionInfo?.ssid
            ?.removePrefix("\"")?.removeSuffix("\"").toString()
        // Quotes are stripped here too so entries compare with connectedSsid, which holds the text
        // "null" when there is no connection info. A null SSID stays null, and null
        // configuredNetworks gives an empty list.
        configuredSsids = wifiManager!!.configuredNetworks
            ?.map { it.SSID?.removePrefix("\"")?.removeSuffix("\"") }.orEmpty()
        // Waits for a scan only when the view model holds no items, so a re-created view that
        // already has a list skips registration.
        if ((getViewModel() as ShowPasswordViewModel).items.value.isEmpty()) {
            requireContext().registerReceiver(
                scanReceiver,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
            )
        }
        wifiAdapter.listener = this@ShowPasswordFragment
        wifiAdapter.fragment = this@ShowPasswordFragment
        getBinding().rvWifi.adapter = wifiAdapter

        // The key must match the one used when the unlocked item is put in the bundle.
        parentFragmentManager.setFragmentResultListener("KEY_WIFI_UNLOCKED", this, ResultListener(this, 25))

        if (AdsCache.adsConfigMap["wifipassword-unlockpassword"]?.isOn() == true) {
            a_2.o(
                this,
                "wifipassword-unlockpassword-repalace",
                "wifipassword-1ID_interstitial"
            )
        }
        x(
            getBinding().btnBack,
            ShowPasswordAction(this, 10)
        )

        activity?.onBackPressedDispatcher?.let {
            BackPressHelper.addCallback(
                it,
                this,
                z(this, 13)
            )
        }

        x(
            getBinding().ivWarning, ShowPasswordAction(this, 9)
        )

        // The ad type values exclude each other, so at most one ad fills adViewGroup. Any other
        // type shows none.
        if (AdsCache.adsConfigMap["wifipassword"]?.type == "banner_adaptive") {
            BannerLoader.showBanner(
                this,
                "wifipassword",
                "wifipassword-banner",
                getBinding().adViewGroup,
                getBinding().layoutAdsLoading
            )
        }
        if (AdsCache.adsConfigMap["wifipassword"]?.type == "native") {
            Log.d("sagawgawgagw", "showAds: asgasg")
            A(
                this,
                "wifipassword",
                "wifipassword-1ID_native",
                false,
                null,
                null,
                getBinding().adViewGroup,
                getBinding().layoutAdsLoading
            )
        }
    }

    /**
     * The view model is updated before navigating, so the list already shows the unlocked item
     * when this screen comes back.
     */
    override fun onWifiUnlocked(wifiScanCustomModel: WifiScanCustomModel) {
        (getViewModel() as ShowPasswordViewModel).updateItem(wifiScanCustomModel)
        val bundle = Bundle().apply {
            // Same key as the fragment result listener in initView.
            putParcelable("KEY_WIFI_UNLOCKED", wifiScanCustomModel)
        }
        navigateTo(
            R.id.passwordFragment, R.id.homeFragment, bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DrawableLoader.clear(this)
    }

    override fun initListeners(view: View) {
        // Each collect suspends until cancelled, so every flow needs its own coroutine.
        // repeatOnLifecycle stops collection below STARTED and starts it again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (getViewModel() as ShowPasswordViewModel).items.collect(
                    ShowPasswordStateCollector(this@ShowPasswordFragment, DEFAULT_SLOT)
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getActivityViewModel().uiState.collect(
                    ShowPasswordStateCollector(this@ShowPasswordFragment, 1)
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getActivityViewModel().eventState.collect(
                    ShowPasswordStateCollector(this@ShowPasswordFragment, 2)
                )
            }
        }
    }
}
