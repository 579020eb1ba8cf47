/*
 * Binds the first OnboardingBinding page. bind sets icon img_board2 and a progress of 0.33, passes
 * titleView with OnboardPage1Callback(this, 4) to g_2.x, and requests the "onboard1.1" ads into
 * frameOne and frameThree through g_2.z with callbacks 2 and 3. loadDeferredAd repeats that g_2.z
 * call under "onboard1.2" with callbacks 0 and 1, once, after pageVisible is set. No analytics
 * event is logged here, although a logger is held.
 */
package app.onboard

import analytics.AnalyticsLogger
import app.binding.OnboardingBinding
import app.config.AdsCache
import com.bumptech.glide.c_2
import com.facebook.appevents.g_2
import onboard.OnboardViewHolder
import pion.datlt.libads.model.ConfigAds
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment

class OnboardPage1ViewHolder(
    val binding: OnboardingBinding,
    val fragment: OnboardFragment?,
    val analytics: AnalyticsLogger?,
) : OnboardViewHolder(binding.root) {

    var pageVisible = false
    var adRequested = false

    override fun bind() {
        c_2.o(binding.iconView, R.drawable.img_board2)
        // 0.33 is the first of three steps; the other pages set 0.66 and 1.
        binding.loadingView.setProgress(0.33f)
        // This call sits outside runCatching, so an exception from it leaves bind.
        g_2.x(binding.titleView, OnboardPage1Callback(this, 4))
        runCatching {
            fragment?.let {
                g_2.z(
                    it,
                    "onboard1.1",
                    "Onboard1_native1",
                    "Onboard1_native2",
                    "Onboard1_native3",
                    true,
                    binding.frameOne,
                    binding.frameThree,
                    OnboardPage1Callback(this, 2),
                    OnboardPage1Callback(this, 3),
                    null,
                    34768,
                )
            }
        }
    }

    // Loads the second ad set only once, after the page is visible and the ad config is on
    fun loadDeferredAd() {
        // Returns at once while pageVisible is false or after a request has already been made.
        if (adRequested || !pageVisible) return
        // The gate is the "onboard1.1" config, while the deferred call itself uses "onboard1.2".
        val ads = AdsCache.configs["onboard1.1"] as ConfigAds?
        if (ads != null && ads.isOn) {
            // Set before g_2.z runs, so a failure caught by runCatching still counts as done.
            adRequested = true
            runCatching {
                fragment?.let {
                    g_2.z(
                        it,
                        "onboard1.2",
                        "Onboard1_native4",
                        "Onboard1_native5",
                        "Onboard1_native6",
                        true,
                        binding.frameOne,
                        binding.frameThree,
                        OnboardPage1Callback(this, 0),
                        OnboardPage1Callback(this, 1),
                        null,
                        34768,
                    )
                }
            }
        }
    }
}
