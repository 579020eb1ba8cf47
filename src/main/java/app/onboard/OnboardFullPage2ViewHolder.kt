/*
 * Binds the second page built on OnboardFullBinding, following the same flow as page 1 but with
 * "onboardfull2" keys and ids. bind always logs "onboardfull2.1_show" and requests the first ad
 * set. loadDeferredAd adds the "onboardfull2.2" set only after an outside caller has set
 * pageVisible. The two boolean flags are the holder's whole state.
 */
package app.onboard

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import analytics.AnalyticsLogger
import app.config.AdsCache
import app.binding.OnboardFullBinding
import com.bumptech.glide.d_2
import onboard.OnboardViewHolder
import pion.datlt.libads.model.ConfigAds
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment

class OnboardFullPage2ViewHolder(
    val binding: OnboardFullBinding,
    val fragment: OnboardFragment?,
    val analytics: AnalyticsLogger?,
) : OnboardViewHolder(binding.root) {

    /**
     * Read only by loadDeferredAd; while it stays false, that method returns without reading the
     * config.
     */
    var pageVisible = false
    var adRequested = false

    override fun bind() {
        fragment?.context?.let {
            (binding.tvIndicator as TextView).text = "< ${it.getString(R.string.next)} >"
        }
        // This event is logged on every bind, even when the fragment is null and no ad request
        // follows.
        analytics?.logEvent("onboardfull2.1_show")
        // Failures in the casts, the inflation or d_2.v are swallowed here, which leaves the
        // indicator text set.
        runCatching {
            fragment?.let {
                val adViewGroup = binding.adViewGroup as FrameLayout
                val bannerContainer = binding.bannerContainer as FrameLayout
                // The view has no parent at inflation time; each bind inflates a separate
                // instance.
                val layout = LayoutInflater.from(it.context).inflate(R.layout.native_medium_view, null)
                d_2.v(
                    it,
                    "onboardfull2.1",
                    "onboardfull2_native1",
                    "onboardfull2_native2",
                    "onboardfull2_native3",
                    adViewGroup,
                    bannerContainer,
                    layout,
                    OnboardFullPage2Callback(this, 1),
                )
            }
        }
    }

    // Loads the second ad set only once, after the page is visible and the ad config is on
    fun loadDeferredAd() {
        // After the first request has been made, every later call stops here.
        if (adRequested || !pageVisible) return
        // The deferred load is switched by the "onboardfull2.1" config. If that entry is absent or
        // off, the method exits without setting adRequested.
        val ads = AdsCache.configs["onboardfull2.1"] as ConfigAds?
        if (ads != null && ads.isOn) {
            // Marked before the ad call, so an exception inside runCatching still counts as the
            // one allowed request.
            adRequested = true
            analytics?.logEvent("onboardfull2.2_show")
            runCatching {
                fragment?.let {
                    val adViewGroup = binding.adViewGroup as FrameLayout
                    val bannerContainer = binding.bannerContainer as FrameLayout
                    val layout = LayoutInflater.from(it.context).inflate(R.layout.native_medium_view, null)
                    d_2.v(
                        it,
                        "onboardfull2.2",
                        "onboardfull2_native4",
                        "onboardfull2_native5",
                        "onboardfull2_native6",
                        adViewGroup,
                        bannerContainer,
                        layout,
                        OnboardFullPage2Callback(this, 0),
                    )
                }
            }
        }
    }
}
