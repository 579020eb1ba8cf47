/*
 * One holder class covers two OnboardingBinding pages and the purchase page. The private primary
 * constructor is reached only through three public ones, which fix pageType at 0, 1 or 2 and
 * choose the root view. bind switches on pageType and casts binding back to the type that
 * constructor took, so changing one without the other breaks the casts. Onboarding pages set an
 * icon, progress and title action and request one ad through g_2.A. The purchase page shows two
 * prices, gives four views OnboardPageActionCallback instances and calls AdsUtils.loadAds.
 */
package app.onboard

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsLogger
import androidx.viewbinding.ViewBinding
import app.binding.OnboardingBinding
import app.binding.OnboardIapBinding
import app.ui.dialogs.DeferredAction
import com.android.dx.AdsUtils
import com.bumptech.glide.c_2
import com.example.libiap.IapManager
import com.facebook.appevents.g_2
import onboard.OnboardViewHolder
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment

class OnboardPagesViewHolder private constructor(
    root: ConstraintLayout,
    val binding: ViewBinding,
    val pageType: Int,
    val fragment: OnboardFragment?,
    val analytics: AnalyticsLogger?,
) : OnboardViewHolder(root) {

    /**
     * Uses binding.root, while both OnboardingBinding constructors use rootLayout as the item
     * view.
     */
    constructor(binding: OnboardIapBinding, fragment: OnboardFragment?, analytics: AnalyticsLogger?) : this(
        root = binding.root,
        binding = binding,
        pageType = 2,
        fragment = fragment,
        analytics = analytics,
    )

    constructor(binding: OnboardingBinding, fragment: OnboardFragment?, analytics: AnalyticsLogger?) : this(
        root = binding.rootLayout,
        binding = binding,
        pageType = 0,
        fragment = fragment,
        analytics = analytics,
    )

    // The extra byte only selects the third onboarding page
    constructor(
        binding: OnboardingBinding,
        fragment: OnboardFragment?,
        analytics: AnalyticsLogger?,
        marker: Byte,
    ) : this(
        root = binding.rootLayout,
        binding = binding,
        pageType = 1,
        fragment = fragment,
        analytics = analytics,
    )

    override fun bind() {
        when (pageType) {
            0 -> {
                // This cast holds because only the OnboardingBinding constructor without a marker
                // sets pageType 0.
                val b = binding as OnboardingBinding
                c_2.o(b.iconView, R.drawable.img_board3)
                // 0.66 follows the earlier page's 0.33, and the marker page sets 1.
                b.loadingView.setProgress(0.66f)
                // A lambda that builds a new DeferredAction on each call; this page passes 1 and
                // the marker page passes 2.
                g_2.x(b.titleView, { DeferredAction(this, 1).invoke() })
                // Exceptions from g_2.A are dropped, but the icon, progress and title set above
                // remain.
                runCatching {
                    fragment?.let {
                        g_2.A(
                            it,
                            "onboard2",
                            "Onboard2_native",
                            false,
                            null,
                            null,
                            b.frameOne,
                            b.frameThree,
                            null,
                            null,
                            null,
                            7420,
                        )
                    }
                }
            }
            // Reached only through the constructor that takes the marker byte.
            1 -> {
                val b = binding as OnboardingBinding
                c_2.o(b.iconView, R.drawable.img_board4)
                b.loadingView.setProgress(1f)
                g_2.x(b.titleView, { DeferredAction(this, 2).invoke() })
                runCatching {
                    fragment?.let {
                        g_2.A(
                            it,
                            "onboard3",
                            "onboard3_native",
                            false,
                            null,
                            null,
                            b.frameOne,
                            b.frameThree,
                            null,
                            null,
                            null,
                            7420,
                        )
                    }
                }
            }
            else -> {
                val b = binding as OnboardIapBinding
                c_2.o(b.ivMain as ImageView, R.drawable.img_board5)
                // A missing product or price becomes an empty string through orEmpty, so the label
                // is blank instead of showing "null".
                val giaGach = IapManager.getProduct("iapgiagach")?.formattedPrice.orEmpty()
                b.tvStrikePrice.text = giaGach
                val giaThat = IapManager.getProduct("iapremove")?.formattedPrice.orEmpty()
                b.tvPrice.text = giaThat
                // The numbers 2, 1, 3 and 0 pick the back, skip, tvUseAdsVersion and subscribe
                // actions in OnboardPageActionCallback.
                g_2.x(b.ivBack as ImageView, OnboardPageActionCallback(this, 2))
                g_2.x(b.tvSkip, OnboardPageActionCallback(this, 1))
                g_2.x(b.tvUseAdsVersion, OnboardPageActionCallback(this, 3))
                g_2.x(b.tvSubscribe, OnboardPageActionCallback(this, 0))
                // Unlike the ad requests on the other pages, this call is not inside runCatching,
                // and it runs on every bind while a fragment is present.
                fragment?.let {
                    AdsUtils.loadAds(it, "home-wifipassword", "home-wifipassword_inter-reward")
                }
            }
        }
    }
}
