/*
 * Runs one action for a tap on the purchase page, chosen by actionType, and logs an analytics
 * event first each time. 0 subscribes, 1 and any value above 2 show the onboarding interstitial
 * with true or false, and 2 moves the pager back one page.
 */
package app.onboard

import pion.tech.hotspot2.databinding.FragmentOnBoardBinding as OnboardBinding
import app.util.AppHelpers
import com.example.libiap.IapManager

class OnboardPageActionCallback(
    val holder: OnboardPagesViewHolder,
    val actionType: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                holder.analytics?.logEvent("onboardiap_subscribe_tap")
                // With no fragment or activity nothing is bought, but the tap is still logged.
                holder.fragment?.activity?.let { IapManager.subscribe(it) }
            }
            1 -> {
                holder.analytics?.logEvent("onboardiap_skip_tap")
                holder.fragment?.let { AppHelpers.showOnboardingInterstitial(it, true) }
            }
            2 -> {
                holder.analytics?.logEvent("onboardiap_back_tap")
                holder.fragment?.let {
                    // Set before the page change. For example, a back tap on item 3 moves the
                    // pager to item 2.
                    it.initialized = true
                    val currentItem = (it.binding as OnboardBinding).vpMain.currentItem
                    (it.binding as OnboardBinding).vpMain.setCurrentItem(currentItem - 1)
                }
            }
            else -> {
                holder.analytics?.logEvent("onboardiap_adver_tap")
                holder.fragment?.let { AppHelpers.showOnboardingInterstitial(it, false) }
            }
        }
    }
}
