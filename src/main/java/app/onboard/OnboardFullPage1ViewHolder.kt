/*
 * Binds a page built on OnboardFullBinding. bind sets the indicator text, logs a show event and
 * passes the fragment, the "onboardfull1.1" key with three native ids, both frames and a new
 * native_medium_view to d_2.v. loadDeferredAd makes a second d_2.v call under "onboardfull1.2"
 * with three further ids, and it does so at most once. The flags pageVisible and adRequested are
 * the only state this holder keeps.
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

class OnboardFullPage1ViewHolder(
    val binding: OnboardFullBinding,
    val fragment: OnboardFragment?,
    val analytics: AnalyticsLogger?,
) : OnboardViewHolder(binding.root) {

    /**
     * This must be true before loadDeferredAd does anything; it starts false and nothing in this
     * class sets it.
     */
    var pageVisible = false
    /**
     * Once true, every later loadDeferredAd call returns early; nothing in this class sets it back
     * to false.
     */
    var adRequested = false

    override fun bind() {
        // Skipped when the fragment or its context is null, so the indicator keeps its old text;
        // if R.string.next is "Next", the text becomes "< Next >".
        fragment?.context?.let {
            (binding.tvIndicator as TextView).text = "< ${it.getString(R.string.next)} >"
        }
        analytics?.logEvent("onboardfull1.1_show")
        // An exception from the casts, the inflation or d_2.v is caught and dropped, so bind still
        // returns; the show event above is already logged by then.
        runCatching {
            fragment?.let {
                val adViewGroup = binding.adViewGroup as FrameLayout
                val bannerContainer = binding.bannerContainer as FrameLayout
                // Inflated with a null parent, so the view is not attached here, and a fresh one
                // is built on every bind.
                val layout = LayoutInflater.from(it.context).inflate(R.layout.native_medium_view, null)
                d_2.v(
                    it,
                    "onboardfull1.1",
                    "onboardfull_native1",
                    "onboardfull_native2",
                    "onboardfull_native3",
                    adViewGroup,
                    bannerContainer,
                    layout,
                    OnboardFullPage1Callback(this, 1),
                )
            }
        }
    }

    // Loads the second ad set only once, after the page is visible and the ad config is on
    fun loadDeferredAd() {
        if (adRequested || !pageVisible) return
        // The gate reads the first placement's key "onboardfull1.1", not "onboardfull1.2". A
        // missing key gives null and nothing loads, and adRequested stays false so that a later
        // call can try again.
        val ads = AdsCache.configs["onboardfull1.1"] as ConfigAds?
        if (ads != null && ads.isOn) {
            // Set before the request, not after it succeeds, so a request that fails or throws
            // inside runCatching still blocks any repeat.
            adRequested = true
            analytics?.logEvent("onboardfull1.2_show")
            runCatching {
                fragment?.let {
                    val adViewGroup = binding.adViewGroup as FrameLayout
                    val bannerContainer = binding.bannerContainer as FrameLayout
                    val layout = LayoutInflater.from(it.context).inflate(R.layout.native_medium_view, null)
                    d_2.v(
                        it,
                        "onboardfull1.2",
                        "onboardfull_native4",
                        "onboardfull_native5",
                        "onboardfull_native6",
                        adViewGroup,
                        bannerContainer,
                        layout,
                        OnboardFullPage1Callback(this, 0),
                    )
                }
            }
        }
    }
}
