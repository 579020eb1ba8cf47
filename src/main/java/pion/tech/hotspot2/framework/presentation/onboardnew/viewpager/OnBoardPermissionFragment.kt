/*
 * Shows the onboarding page that asks the user to review permissions, with a progress bar, a
 * provider line and a native ad. onViewCreated sets the progress, fills the provider text, wires
 * two buttons and loads the ad. The view-permission button calls the host's viewPermission, and
 * the next button calls the host's nextPager with 1. The host is looked up as the parent fragment
 * on each access.
 */
package pion.tech.hotspot2.framework.presentation.onboardnew.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentOnBoardPermissionBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.show3Native
import pion.tech.hotspot2.framework.presentation.onboardnew.OnBoardNewFragment
import pion.tech.hotspot2.framework.presentation.onboardnew.nextPager
import pion.tech.hotspot2.framework.presentation.onboardnew.viewPermission
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.libads.model.ConfigNative

class OnBoardPermissionFragment() : Fragment() {
    // The pager's host. The fragment manager rebuilds a page without arguments when it restores it (a locale
    // change recreates the activity), so the page finds its host as its parent.
    val fragment: OnBoardNewFragment get() = requireParentFragment() as OnBoardNewFragment

    constructor(fragment: OnBoardNewFragment) : this()

    /**
     * Set in onCreateView and read by every helper, all of which run from onViewCreated.
     */
    lateinit var binding: FragmentOnBoardPermissionBinding

    private fun nextEvent() {
        binding.btnNext.setPreventDoubleClickScaleView {
            fragment.nextPager(1)
        }
    }

    private fun showNative() {
        // The ad is skipped when the fragment has no context.
        val context = context ?: return

        val adsConfig = MainActivity.Companion.listConfigAds["onboarding2"]
        // Looks up the onboarding2 slot. If the slot or its native config is null, the method
        // returns and no ad is requested.
        val nativeConfig = adsConfig?.getConfigNative(
            context,
            ConfigNative(
                "360:94",
                0,
                LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctabot, null)
            )
        ) ?: return

        // The ratio and ad-choice come from the returned config, not from the literal ConfigNative
        // built above.
        val ratio = nativeConfig.ratio
        val adChoices = nativeConfig.adChoice
        // Same flow as the IAP page, but with the onboarding2 config and its own three space
        // names.
        show3Native(
            spaceNameConfig = "onboarding2",
            spaceName1 = "AM_Onboard2-native1",
            spaceName2 = "AM_Onboard2-native2",
            spaceName3 = "AM_Onboard2-native3",
            ratioView = ratio,
            layoutToAttachAds = binding.adViewGroup,
            layoutContainAds = binding.layoutAds,
            viewAdsInflateFromXml = nativeConfig.viewAds, adChoice = adChoices,
        )
    }

    private fun viewPermissionEvent() {
        binding.btnViewPermission.setPreventDoubleClickScaleView {
            fragment.viewPermission()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoardPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the call runs after the view is attached. This page passes 0.65f, against 1.0f
        // on the IAP page.
        binding.progressView.post {
            binding.progressView.setProgress(0.65f, "#FFA800", 50)
        }
        // The provider name is appended directly to the string resource, and the code adds no
        // separator between them.
        val s = getString(R.string.provided_by) + "Sample Studio"
        binding.txvProvide.text = s
        viewPermissionEvent()
        nextEvent()
        showNative()
    }

}
