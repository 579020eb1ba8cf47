/*
 * Shows a list of nearby Wi-Fi networks and lets the user unlock and view a network's details.
 * initView reads the current and saved SSIDs from WifiManager and registers a scan-results
 * receiver only while the view model's list is empty. It also wires the adapter, listens for a
 * result from the unlock screen, and loads ads according to AdsCache settings. initListeners
 * collects three flows while the view is at least STARTED. onWifiUnlocked saves the unlocked item
 * to the view model and then navigates with it.
 */
package pion.tech.hotspot2.framework.presentation.showPassword

import wifi.password.list.WifiScanAdapter
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.dx.AdsUtils
import com.bumptech.glide.Glide
import com.facebook.appevents.g_2
import app.config.AdsCache
import app.language.ItemDiffCallback
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import app.binding.FragmentShowPasswordBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel
import app.ui.fragment.SearchingDialogFragment
import app.ui.fragment.UnlockListener

/**
 * Implements UnlockListener so that onWifiUnlocked can be called from outside, with this fragment
 * passed as the listener.
 */
class ShowPasswordFragment :
    HiltFragmentBase<FragmentShowPasswordBinding, ShowPasswordViewModel>(FragmentShowPasswordBinding::inflate, 12),
    UnlockListener {

    companion object {
        /**
         * Slot value for the collector of the view model's items; the other two collectors use 1
         * and 2.
         */
        const val DEFAULT_SLOT = 0
    }

    var wifiManager: WifiManager? = null
    var selectedWifi: WifiScanCustomModel? = null
    val wifiAdapter = WifiScanAdapter(ItemDiffCallback(2))
    val eventHolder = SearchingDialogFragment()

    var connectedSsid: String = ""
    var configuredSsids: List<String?> = emptyList()

    val scanReceiver = ShowPasswordScanReceiver(this)

    override fun initView(view: View) {
        logger.logEvent("listwifi_show")
        logger.logScreenView("listwifi_view")
        sharedViewModel.getAppId()
        wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // SSIDs are reported wrapped in quotes
        connectedSsid = wifiManager!!.connectionInfo?.ssid
            ?.removePrefix("\"")?.removeSuffix("\"").toString()
        // If configuredNetworks is null, orEmpty yields an empty list. An entry can be null when
        // its SSID is null.
        configuredSsids = wifiManager!!.configuredNetworks
            ?.map { it.SSID?.removePrefix("\"")?.removeSuffix("\"") }.orEmpty()
        // If items are already loaded, for example when the view is recreated, no scan receiver is
        // registered and the existing list is reused.
        if ((viewModel as ShowPasswordViewModel).items.value.isEmpty()) {
            requireContext().registerReceiver(
                scanReceiver,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
            )
        }
        wifiAdapter.secondaryFragment = this@ShowPasswordFragment
        wifiAdapter.fragment = this@ShowPasswordFragment
        binding.rvWifi.adapter = wifiAdapter

        // The listener is tied to this fragment's lifecycle. A result that has no
        // KEY_WIFI_RETURN_VALUE parcelable is ignored.
        parentFragmentManager.setFragmentResultListener("KEY_WIFI_UNLOCKED", this) { _, result ->
            // The result screen hands back the network it showed, so the row keeps its password.
            @Suppress("DEPRECATION")
            (result.getParcelable<WifiScanCustomModel>("KEY_WIFI_RETURN_VALUE"))?.let {
                (viewModel as ShowPasswordViewModel).updateItem(it)
            }
        }

        // A missing config key gives null, which fails the == true check, so the interstitial is
        // not preloaded.
        if (AdsCache.configs["wifipassword-unlockpassword"]?.isOn() == true) {
            AdsUtils.loadAds(
                this,
                "wifipassword-unlockpassword-repalace",
                "wifipassword-1ID_interstitial"
            )
        }
        g_2.x(
            binding.btnBack,
            ShowPasswordAction(this, 10)
        )

        // Routes the system back press to the same action, with the same argument 10, as the back
        // button, so both paths behave the same.
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(viewLifecycleOwner) { ShowPasswordAction(this@ShowPasswordFragment, 10).invoke() }
        }

        g_2.x(
            binding.ivWarning, ShowPasswordAction(this, 9)
        )

        // The config type picks one ad format; a missing config or any other type shows no ad in
        // adViewGroup.
        if (AdsCache.configs["wifipassword"]?.type == "banner_adaptive") {
            showBanner(
                "wifipassword",
                "wifipassword-banner",
                layoutToAttachAds = binding.adViewGroup,
                layoutContainAds = binding.layoutAdsLoading
            )
        }
        if (AdsCache.configs["wifipassword"]?.type == "native") {
            Log.d("sagawgawgagw", "showAds: asgasg")
            g_2.A(
                this,
                "wifipassword",
                "wifipassword-1ID_native",
                false,
                null,
                null,
                binding.adViewGroup,
                binding.layoutAdsLoading
            )
        }
    }

    /**
     * The item is updated before navigating, so the list already reflects the unlock when the user
     * returns.
     */
    override fun onWifiUnlocked(wifiScanCustomModel: WifiScanCustomModel) {
        (viewModel as ShowPasswordViewModel).updateItem(wifiScanCustomModel)
        val bundle = Bundle().apply {
            putParcelable("KEY_WIFI_UNLOCKED", wifiScanCustomModel)
        }
        // Opens the result of the unlocked network, as the row's "Show" button does.
        safeNav(
            2131362713, R.id.action_showPasswordFragment_to_showNativeAdFragment, bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees Glide's in-memory image cache once the view is gone.
        Glide.get(requireContext()).clearMemory()
    }

    override fun initListeners(view: View) {
        // Each flow gets its own launch because collect suspends. repeatOnLifecycle cancels
        // collection on stop and restarts it on start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (viewModel as ShowPasswordViewModel).items.collect(
                    ShowPasswordStateCollector(this@ShowPasswordFragment, DEFAULT_SLOT)
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.serversFlow.collect(
                    ShowPasswordStateCollector(this@ShowPasswordFragment, 1)
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.appIdFlow.collect(
                    ShowPasswordStateCollector(this@ShowPasswordFragment, 2)
                )
            }
        }
    }
}
