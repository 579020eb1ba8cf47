/*
 * Drives one onboarding pager page that steps through a welcome screen and five feature
 * descriptions before handing control back to the host pager. A single currentView value holds the
 * state. The feature buttons jump straight to a step, the next button advances one step, and
 * setView pushes the step into the binding and fills the three text fields. When next is pressed
 * on the last step, the page calls the host's nextPager with 0. A native ad is requested once when
 * the view is created, and only if an ad config exists under the key onboarding1.
 */
package pion.tech.hotspot2.framework.presentation.onboardnew.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentOnBoardWelcomeBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.show3Native
import pion.tech.hotspot2.framework.presentation.onboardnew.OnBoardNewFragment
import pion.tech.hotspot2.framework.presentation.onboardnew.nextPager
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.libads.model.ConfigNative

class OnBoardWelcomeFragment() : Fragment() {
    // The pager's host. The fragment manager rebuilds a page without arguments when it restores it (a locale
    // change recreates the activity), so the page finds its host as its parent.
    val fragment: OnBoardNewFragment get() = requireParentFragment() as OnBoardNewFragment

    /**
     * The argument is not stored. The host is always resolved through fragment, so the page must
     * be a child of an OnBoardNewFragment or the cast throws.
     */
    constructor(fragment: OnBoardNewFragment) : this()

    /**
     * Starts at VIEW_WELCOME. It is not written to savedInstanceState, so a recreated page begins
     * again at the welcome step.
     */
    var currentView = OnBoardWelcomeView.VIEW_WELCOME
    /**
     * Assigned in onCreateView. Touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOnBoardWelcomeBinding

    /**
     * The declaration order matches the order the next button walks through, but the code does not
     * rely on ordinal.
     */
    enum class OnBoardWelcomeView {
        VIEW_WELCOME, VIEW_HOTSPOT, VIEW_WIFI, VIEW_SPEED_TEST, VIEW_DETECTOR, VIEW_ROUTER
    }

    private fun init() {
        // Posted so setProgress runs after the view has been attached rather than during
        // inflation.
        binding.progressView.post {
            binding.progressView.setProgress(0.3f, "#FFA800", 50L)
        }

        // setView runs first so the texts match currentView before any click can change it.
        setView()
        initButton()
        showNative()

    }

    private fun initButton() {
        // Each feature button sets its step directly, skipping any steps in between, and redraws
        // the page.
        binding.btnHotspot.setPreventDoubleClickScaleView {
            currentView = OnBoardWelcomeView.VIEW_HOTSPOT
            setView()
        }

        binding.btnWifi.setPreventDoubleClickScaleView {
            currentView = OnBoardWelcomeView.VIEW_WIFI
            setView()
        }

        binding.btnSpeedTest.setPreventDoubleClickScaleView {
            currentView = OnBoardWelcomeView.VIEW_SPEED_TEST
            setView()
        }

        binding.btnWifiDetector.setPreventDoubleClickScaleView {
            currentView = OnBoardWelcomeView.VIEW_DETECTOR
            setView()
        }

        binding.btnRouterManager.setPreventDoubleClickScaleView {
            currentView = OnBoardWelcomeView.VIEW_ROUTER
            setView()
        }

        // This button passes 0L where the feature buttons use the helper's default. From
        // VIEW_DETECTOR, a press sets VIEW_ROUTER; from VIEW_ROUTER, the else branch calls
        // nextPager and currentView stays VIEW_ROUTER, so setView only redraws the router texts.
        binding.btnNext.setPreventDoubleClickScaleView(0L) {
            when (currentView) {
                OnBoardWelcomeView.VIEW_WELCOME -> currentView = OnBoardWelcomeView.VIEW_HOTSPOT
                OnBoardWelcomeView.VIEW_HOTSPOT -> currentView = OnBoardWelcomeView.VIEW_WIFI
                OnBoardWelcomeView.VIEW_WIFI -> currentView = OnBoardWelcomeView.VIEW_SPEED_TEST
                OnBoardWelcomeView.VIEW_SPEED_TEST -> currentView = OnBoardWelcomeView.VIEW_DETECTOR
                OnBoardWelcomeView.VIEW_DETECTOR -> currentView = OnBoardWelcomeView.VIEW_ROUTER
                else -> nextPager()
            }

            setView()
        }
    }

    private fun nextPager() {
        // Delegates page movement to the host's nextPager extension with 0.
        fragment.nextPager(0)
    }

    private fun setView() {
        // Hands the step to the layout's binding variable so layout expressions can react to it,
        // alongside the texts set below.
        binding.currentView = currentView
        when (currentView) {
            OnBoardWelcomeView.VIEW_WELCOME -> {
                binding.txvFeature.text = getString(R.string.welcome_to)
                binding.txvNameFeature.text = getString(R.string.wifi_manager)
                binding.txvFeatureDetail.text =
                    getString(R.string.welcome_to_the_powerful_5_in_1_integrated_wifi_management_tool_wifi_manager_helps_manage_and_optimize_wifi_connections_easily_with_an_intuitive_interface_and_many_useful_features)
            }

            OnBoardWelcomeView.VIEW_HOTSPOT -> {
                binding.txvFeature.text = getString(R.string.feature)
                binding.txvNameFeature.text = getString(R.string.wifi_hotspot)
                binding.txvFeatureDetail.text =
                    getString(R.string.turn_your_phone_into_a_wifi_transmitter_in_just_a_snap_this_feature_will_use_wifi_resources_or_3g_4g_5g)
            }

            OnBoardWelcomeView.VIEW_WIFI -> {
                binding.txvFeature.text = getString(R.string.feature)
                binding.txvNameFeature.text = getString(R.string.wi_fi_list)
                binding.txvFeatureDetail.text =
                    getString(R.string.search_and_display_all_available_wifi_networks_around_you_check_information_about_wifi_networks_with_an_easier_to_see_interface_than_default_wifi_settings)
            }

            OnBoardWelcomeView.VIEW_SPEED_TEST -> {
                binding.txvFeature.text = getString(R.string.feature)
                binding.txvNameFeature.text = getString(R.string.speed_test)
                binding.txvFeatureDetail.text =
                    getString(R.string.easily_check_the_speed_of_your_connected_network_you_will_clearly_see_indicators_such_as_ping_download_speed_upload_speed_available_with_wifi_3g_4g_5g)
            }

            OnBoardWelcomeView.VIEW_DETECTOR -> {
                binding.txvFeature.text = getString(R.string.feature)
                binding.txvNameFeature.text = getString(R.string.wi_fi_detector)
                binding.txvFeatureDetail.text =
                    getString(R.string.want_to_know_who_is_connecting_to_your_wifi_this_feature_will_help_you_check_how_many_devices_are_connected_to_your_wifi_including_detailed_information_about_that_device)
            }

            else -> {
                binding.txvFeature.text = getString(R.string.feature)
                binding.txvNameFeature.text = getString(R.string.router_manager)
                binding.txvFeatureDetail.text =
                    getString(R.string.connect_to_your_router_s_address_via_wifi_connection_from_there_you_can_tweak_internet_related_settings_without_needing_devices_such_as_laptops_or_pcs)
            }
        }
    }

    private fun showNative() {
        // A detached fragment has no context, so no ad is requested.
        val context = this.context ?: return
        // Looks up the onboarding1 entry in the shared MainActivity.listConfigAds map. It passes a
        // default ConfigNative built from a ratio string, 0 and a freshly inflated ad layout. A
        // missing entry or a null result ends the method without showing an ad.
        val cfNativeCopy = MainActivity.listConfigAds["onboarding1"]?.getConfigNative(
            context, ConfigNative(
                "360:94",
                0,
                LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctabot, null)
            )
        ) ?: return
        val ratio = cfNativeCopy.ratio
        val adChoice = cfNativeCopy.adChoice
        val layoutAds = binding.layoutAds
        val adsView = binding.adViewGroup
        val body = cfNativeCopy.viewAds

        // Passes the config key, three ad placement ids, and the ratio, container, layout, ad body
        // and adChoice taken from the config.
        show3Native("onboarding1", "AM_Onboard3>1-native1", "AM_Onboard3>1-native2", "AM_Onboard3>1-native3", ratio, adsView, layoutAds, body, adChoice)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOnBoardWelcomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here because it needs binding, which onCreateView has just assigned.
        init()
    }
}
