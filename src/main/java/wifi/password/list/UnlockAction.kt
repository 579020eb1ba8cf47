/*
 * Handles a tap on a network row of the password list, with the action chosen by kind. Kind 0
 * records the network on the fragment, then either opens a premium dialog or hands off to c_2.w
 * with a ShowPasswordAction callback. Any other kind navigates onward and carries the network in a
 * Bundle.
 */
package wifi.password.list

import android.os.Bundle
import app.ui.fragment.PremiumDialogFragment
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordAction

/**
 * The adapter is kept instead of its fragment, so the fragment is read at tap time. If it is null
 * then, the tap does nothing.
 */
class UnlockAction(
    private val adapter: WifiScanAdapter,
    private val item: WifiScanCustomModel,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = adapter.fragment
                if (fragment != null) {
                    fragment.selectedWifi = item
                    // The dialog path runs when shouldShowAds returns true for this key. The
                    // reward event is logged only on that path.
                    if (com.android.dx.AdsUtils.shouldShowAds(fragment.requireContext(), "wifipassword-unlockpassword")) {
                        PremiumDialogFragment().apply {
                            showPasswordFragment = fragment
                            showDialog(fragment.childFragmentManager)
                        }
                        fragment.logger.logEvent("listwifi_dlg_reward_show")
                    } else {
                        com.bumptech.glide.c_2.w(
                            fragment,
                            "wifipassword-unlockpassword-repalace",
                            "wifipassword-1ID_interstitial",
                            0L,
                            false,
                            2131362713,
                            false,
                            false,
                            ShowPasswordAction(fragment, 0),
                            null,
                            null,
                            1772
                        )
                    }
                }
            }

            else -> {
                // Every kind other than 0 ends here, so an unexpected kind navigates instead of
                // being ignored.
                adapter.fragment?.apply {
                    val bundle = Bundle().apply {
                        // The item is passed as a Parcelable under KEY_WIFI_UNLOCKED, where the
                        // destination of this action can read it.
                        putParcelable("KEY_WIFI_UNLOCKED", item)
                    }
                    safeNav(
                        2131362713,
                        R.id.action_showPasswordFragment_to_showNativeAdFragment,
                        bundle
                    )
                }
            }
        }
    }
}
