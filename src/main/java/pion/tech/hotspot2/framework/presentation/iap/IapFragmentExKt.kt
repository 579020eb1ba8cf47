/*
 * Wires the purchase screen. isNoAdsVersion in the binding is the state shared by the two toggle
 * buttons and the apply button. Apply either starts the purchase of "iapremove" or runs three
 * interstitials before navigating home, while cancel goes home without any ads.
 */
@file:JvmName("IapFragmentExKt")

package pion.tech.hotspot2.framework.presentation.iap

import androidx.activity.addCallback
import com.example.libiap.IAPConnector
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.show3Inter
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView

fun IapFragment.initView() {
    binding.apply {
        isNoAdsVersion = false
        // If a product id is not found, the safe call leaves that price null.
        giaThat = IAPConnector.getProductById("iapremove")?.formattedPrice
        giaGach = IAPConnector.getProductById("iapgiagach")?.formattedPrice
    }
}

fun IapFragment.backEvent() {
    // The enabled callback is tied to the fragment's lifecycle, so system back goes to
    // onBackPressed instead of the default pop.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
}

fun IapFragment.onBackPressed() {
}

fun IapFragment.cancelEvent() {
    binding.btnCancel.setPreventDoubleClickScaleView {
        safeNav(R.id.iapFragment,
                IapFragmentDirections.actionIapFragmentToHomeFragment())
    }
}

fun IapFragment.noAdVersionEvent() {
    binding.btnNoAdVersion.setPreventDoubleClickScaleView {
        binding.isNoAdsVersion = true
    }
}

fun IapFragment.includeAdsVersionEvent() {
    binding.btnIncludeAdsVersion.setPreventDoubleClickScaleView {
        binding.isNoAdsVersion = false
    }
}

fun IapFragment.applyEvent() {
    binding.btnApply.setPreventDoubleClickScaleView {
        // A null isNoAdsVersion does nothing. initView sets it to false, so it must run first.
        binding.isNoAdsVersion?.let {
            if (it) {
                activity?.let { ac ->
                    IAPConnector.buyIap(ac, "iapremove")
                }
            } else {
                // The lambda navigates home only after the interstitial flow completes.
                show3Inter(
                        "onboarding-ok",
                        "AM_Onboarding_Interstitial1",
                        "AM_Onboarding_Interstitial2",
                        "AM_Onboarding_Interstitial3",
                        destinationToShowAds = R.id.iapFragment
                ) {
                    safeNavNoResume(R.id.iapFragment,
                            IapFragmentDirections.actionIapFragmentToHomeFragment())
                }
            }
        }
    }
}
