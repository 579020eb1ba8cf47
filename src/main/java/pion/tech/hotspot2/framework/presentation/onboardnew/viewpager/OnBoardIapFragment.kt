/*
 * Shows the onboarding page where the user picks a no-ads version or a version with ads, then
 * confirms or cancels. onViewCreated sets the progress bar, seeds the binding with the ads choice
 * and two prices from IAPConnector, wires four buttons and loads a native ad. The two choice
 * buttons share state through binding.isNoAdsVersion and the ad container's visibility. The apply
 * button passes that flag to the host's selectVersion, and the cancel button calls the host's
 * cancelEvent.
 */
package pion.tech.hotspot2.framework.presentation.onboardnew.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.libiap.IAPConnector

import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentOnBoardIapBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.show3Native
import pion.tech.hotspot2.framework.presentation.onboardnew.OnBoardNewFragment
import pion.tech.hotspot2.framework.presentation.onboardnew.selectVersion
import pion.tech.hotspot2.framework.presentation.onboardnew.cancelEvent
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.libads.model.ConfigNative

class OnBoardIapFragment() : Fragment() {
    // The pager's host. The fragment manager rebuilds a page without arguments when it restores it (a locale
    // change recreates the activity), so the page finds its host as its parent.
    val fragment: OnBoardNewFragment get() = requireParentFragment() as OnBoardNewFragment

    constructor(fragment: OnBoardNewFragment) : this()

    /**
     * Set in onCreateView; every helper below reads it, so they may only run from onViewCreated
     * onward.
     */
    lateinit var binding: FragmentOnBoardIapBinding

    private fun applyEvent() {
        // The apply click forwards the current choice. While isNoAdsVersion is null the click does
        // nothing, but initView sets it to false before this listener is wired.
        binding.btnApply.setPreventDoubleClickScaleView {
            binding.isNoAdsVersion?.let {
                fragment.selectVersion(it)
            }
        }
    }

    private fun cancelEvent() {
        binding.btnCancel.setPreventDoubleClickScaleView {
            fragment.cancelEvent()
        }
    }

    private fun includeAdsVersionEvent() {
        binding.btnIncludeAdsVersion.setPreventDoubleClickScaleView {
            // Choosing the ads version clears the flag and shows the ad container again, which
            // undoes the no-ads button.
            binding.isNoAdsVersion = false
            binding.layoutAds.visibility = View.VISIBLE
        }
    }

    private fun initView() {

        binding.apply {
            // Starts with the ads version selected, so apply sends false until the no-ads button
            // is pressed.
            isNoAdsVersion = false

            // Either price stays null when its product lookup returns null.
            giaThat = IAPConnector.getProductById("iapremove")?.formattedPrice

            giaGach = IAPConnector.getProductById("iapgiagach")?.formattedPrice

        }

    }

    private fun noAdVersionEvent() {
        binding.btnNoAdVersion.setPreventDoubleClickScaleView {
            binding.isNoAdsVersion = true
            // INVISIBLE hides the ad but keeps its space, so the rest of the page does not shift.
            binding.layoutAds.visibility = View.INVISIBLE
        }
    }

    private fun showNative() {
        // The ad is skipped when the fragment has no context.
        val context = context ?: return

        val adsConfig = MainActivity.Companion.listConfigAds["onboarding3"]
        // The ConfigNative passed here carries a ratio, an ad-choice value and the inflated medium
        // layout. If the onboarding3 slot is missing or getConfigNative returns null, the method
        // ends and no ad is shown.
        val nativeConfig = adsConfig?.getConfigNative(
            context,
            ConfigNative(
                "360:94",
                0,
                LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctabot, null)
            )
        ) ?: return

        // The ratio and ad-choice come from the config that getConfigNative returned, not from the
        // literal values built above.
        val ratio = nativeConfig.ratio
        val adChoices = nativeConfig.adChoice
        show3Native(
            spaceNameConfig = "onboarding3",
            spaceName1 = "AM_Onboard1>3-native1",
            spaceName2 = "AM_Onboard1>3-native2",
            spaceName3 = "AM_Onboard1>3-native3",
            ratioView = ratio,
            layoutToAttachAds = binding.adViewGroup,
            layoutContainAds = binding.layoutAds,
            viewAdsInflateFromXml = nativeConfig.viewAds, adChoice = adChoices,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentOnBoardIapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the progress call runs after this method returns and the view is attached.
        // This page passes 1.0f, against 0.65f on the permission page.
        binding.progressView.post {
            binding.progressView.setProgress(1.0f, "#FFA800", 50)
        }
        // initView runs first so the flag holds false before any listener can read it.
        initView()
        cancelEvent()
        noAdVersionEvent()
        includeAdsVersionEvent()
        applyEvent()
        showNative()

    }
}
