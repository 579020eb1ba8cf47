/*
 * Extension functions that wire up the home screen: button clicks, back handling, a repeating
 * Wi-Fi/hotspot status ticker, ad placement and a one-time rate dialog. The hotspot, Wi-Fi
 * detector, speed test and Wi-Fi buttons navigate only from inside the completion lambda they pass
 * to show3LoadedInter, and each sets featureChosen first. showDialogRate later reads featureChosen
 * together with MainActivity.isShowedRate. initState owns jobListenStateWifi and replaces any
 * earlier job on each call.
 */
package pion.tech.hotspot2.framework.presentation.home

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.addCallback
import com.test.dialognew.DialogLib
import com.test.dialognew.DialogNewInterface
import com.test.dialognew.RateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.show3LoadedInter
import pion.tech.hotspot2.framework.presentation.common.show3NativeUsePriorityScript
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.util.HotspotUtils
import pion.tech.hotspot2.util.WifiUtils
import pion.tech.hotspot2.util.gone
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.hotspot2.util.show
import pion.tech.hotspot2.util.showDialogExitApp
import pion.tech.libads.model.ConfigNative
import kotlin.system.exitProcess

fun HomeFragment.backEvent() {
    // Passing the fragment as LifecycleOwner ties the callback to its lifecycle, and the enabled
    // callback takes over back presses, so the default pop never runs while it is registered.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
}

fun HomeFragment.hotSpotEvent() {
    binding.btnHotspot.setPreventDoubleClickScaleView {
        // Navigation sits in the trailing lambda, so it happens only if show3LoadedInter invokes
        // it; the same four config and space names are reused by every feature button in this
        // file.
        show3LoadedInter(
            spaceNameConfig = "home-1ID",
            spaceNameInter1 = "AM_Home-1ID_interstitial",
            spaceNameInter2 = "AM_Home-1ID_interstitial2",
            spaceNameInter3 = "AM_Home-1ID_interstitial3",
            isPreloadAfterShow = true,
            destinationToShowAds = R.id.homeFragment,
            isScreenType = false
        ) {
            // Set before navigating, so that returning to home lets showDialogRate pass its
            // featureChosen check.
            featureChosen = true
            safeNavNoResume(R.id.homeFragment, HomeFragmentDirections.actionHomeFragmentToHotSpotFragment())
        }
    }
}

fun HomeFragment.initState() {
    try {
        // Cancelling the previous job stops a second loop from also writing txvStatus when
        // initState runs again; any exception from the cancel is swallowed.
        jobListenStateWifi?.cancel()
    } catch (e: Exception) {

    }

    // Alternates the status text between Wi-Fi and hotspot state every 2 seconds
    jobListenStateWifi = CoroutineScope(Dispatchers.IO).launch {
         // Flips after every UI update, so the first tick shows Wi-Fi, the tick 2 s later shows
         // hotspot, the one at 4 s shows Wi-Fi again, and so on.
         var isShowStateWifi = false

         // The loop exits only when the job is cancelled, which takes effect at delay or
         // withContext; both states are queried each tick even though only one is shown.
         while (true) {
             val isConnectedWifi = WifiUtils.isWifiConnected(context)
             val isConnectedHotspot = HotspotUtils.isHotspotOn(context)

             // The job runs on IO, so the view writes are switched to the main thread here.
             withContext(Dispatchers.Main) {
                 if (isShowStateWifi) {
                     // Connected states use one color and disconnected states the other, in both
                     // branches.
                     if (isConnectedHotspot) {
                         binding.txvStatus.text = getString(R.string.status_hotspot_enable)
                         binding.txvStatus.setTextColor(Color.parseColor("#42B9CC"))
                     } else {
                         binding.txvStatus.text = getString(R.string.status_hotspot_not_enable)
                         binding.txvStatus.setTextColor(Color.parseColor("#FF0000"))
                     }
                 } else {
                     if (isConnectedWifi) {
                         binding.txvStatus.text = getString(R.string.status_wifi_connected)
                         binding.txvStatus.setTextColor(Color.parseColor("#42B9CC"))
                     } else {
                         binding.txvStatus.text = getString(R.string.status_wifi_disconnected)
                         binding.txvStatus.setTextColor(Color.parseColor("#FF0000"))
                     }
                 }

                 // Flipped inside the main-thread block, so the toggle happens only after that
                 // tick's text is set.
                 isShowStateWifi = !isShowStateWifi
             }

             delay(2000)
         }
    }
}


fun HomeFragment.initView() {
    // Shows the hardware model string reported by the platform.
    binding.txvDeviceName.text = Build.MODEL
}

fun HomeFragment.onBackPressed() {
    // Does nothing if the fragment has no context. Cancelling is a no-op, and confirming ends the
    // whole process with status 0.
    context?.showDialogExitApp(lifecycle, this, onCancel = {

    }) {
        exitProcess(0)
    }
}

fun HomeFragment.routerManagerEvent() {
    binding.btnRouterManager.setPreventDoubleClickScaleView {
        // Unlike the other feature buttons, this navigates directly through safeNav with no
        // interstitial, yet it still arms the rate dialog.
        featureChosen = true
        safeNav(
            R.id.homeFragment, HomeFragmentDirections.actionHomeFragmentToRouterManagerFragment()
        )
    }
}

fun HomeFragment.settingEvent() {
    binding.btnSetting.setPreventDoubleClickScaleView {
        // Settings neither shows an interstitial nor sets featureChosen, so it never arms the rate
        // dialog.
        safeNav(
            R.id.homeFragment, HomeFragmentDirections.actionHomeFragmentToSettingFragment()
        )
    }
}

fun HomeFragment.showAdsNative() {
    // If "home" has no config or its type matches neither branch, the when does nothing and no ad
    // is placed.
    val configAds = MainActivity.listConfigAds["home"]

    when (configAds?.type) {
        "native" -> {
            // Inflated without a parent; the view goes into the default ConfigNative that
            // getConfigNative receives.
            val viewAds = LayoutInflater.from(requireContext()).inflate(R.layout.layout_native_medium_logotop_ctabot, null)

            // The default passed in is ratio "360:94", ad choice 0 and the inflated view; the
            // returned config supplies the adChoice, ratio and viewAds used below.
            val configNative = configAds.getConfigNative(context, ConfigNative("360:94", 0, viewAds))
            // Passed positionally as the reload argument of the native call.
            val isReloadAds = MainActivity.time_delay_native

            show3NativeUsePriorityScript(
                spaceNameConfig = "home",
                spaceName1 = "AM_Home_native_small4",
                spaceName2 = "AM_Home_native_small5",
                spaceName3 = "AM_Home_native_small6",
                isReloadAds,
                configNative.adChoice,
                configNative.ratio,
                binding.adViewGroup,
                binding.layoutAds,
                viewAdsInflateFromXml = configNative.viewAds
            )

            // The second, bottom banner is considered only in the native branch, and it is driven
            // by the separate "home2" config.
            val configAds2 = MainActivity.listConfigAds["home2"]
            if (configAds2?.isOn == true) {
                // A network value of exactly "mintergral" selects the Mintergral space name; any
                // other value falls back to the AM one.
                val idAds = if (configAds2.network == "mintergral") "Mintergral_Home_banner" else "AM_Home2_banner"
                binding.layoutAdsBannerCollapsible.show()
                // post queues the banner call on the view's message queue, so it runs after the
                // container has just been made visible.
                binding.adViewGroupBannerCollapsible.post {
                    showBanner(
                        spaceNameConfig = "home",
                        spaceName = idAds,
                        positionView = "bottom",
                        ratioView = "320:50",
                        layoutToAttachAds = binding.adViewGroupBannerCollapsible,
                        layoutContainAds = binding.layoutAdsBannerCollapsible
                    )
                }
            } else {
                // Hidden when "home2" is missing or switched off.
                binding.layoutAdsBannerCollapsible.gone()
            }
        }

        "banner_collapsible" -> {
            // The native container is hidden and the collapsible banner uses ratio "360:70" in the
            // same container that the home2 banner uses.
            binding.layoutAds.gone()
            showBanner(
                spaceNameConfig = "home",
                spaceName = "AM_Home_collapsible",
                positionView = "bottom",
                ratioView = "360:70",
                layoutToAttachAds = binding.adViewGroupBannerCollapsible,
                layoutContainAds = binding.layoutAdsBannerCollapsible
            )
        }
    }
}

fun HomeFragment.showDialogRate() {
    // The dialog shows at most once, because MainActivity.isShowedRate stays set, and only after a
    // feature screen has set featureChosen.
    if (!MainActivity.isShowedRate && featureChosen) {
        // The 500 ms delay runs on a main-looper Handler that is not tied to the fragment's
        // lifecycle, so the body checks context before use.
        Handler(Looper.getMainLooper()).postDelayed({
            // Set before the context check, so a fragment that detaches within the 500 ms delay
            // still counts the dialog as shown and skips it for good.
            MainActivity.isShowedRate = true
            context?.let {
                // Every callback here is empty, so rating and feedback actions cause no further
                // effect in this file.
                DialogLib.instance.showDialogRate(context = it,
                    dialogInterface = object : DialogNewInterface {
                        override fun onRate(count: Int) {

                        }

                        override fun onCancelRate() {

                        }

                        override fun onFB(count: Int) {

                        }

                        override fun onCancelFB() {

                        }
                    },
                    rateCallback = object : RateCallback {
                        override fun onFBShow(count: Int) {

                        }

                        override fun onClickStar(count: Int) {

                        }

                        override fun onFBChoose(text: String) {

                        }
                    },
                    destroy = {

                    },
                    lifecycle = lifecycle)
            }
        }, 500)
    }
}

fun HomeFragment.wifiDetectorEvent() {
    // Same interstitial and navigation flow as the hotspot button, leading to the Wi-Fi detector
    // screen.
    binding.btnWifiDetector.setPreventDoubleClickScaleView {
        show3LoadedInter(
            spaceNameConfig = "home-1ID",
            spaceNameInter1 = "AM_Home-1ID_interstitial",
            spaceNameInter2 = "AM_Home-1ID_interstitial2",
            spaceNameInter3 = "AM_Home-1ID_interstitial3",
            isPreloadAfterShow = true,
            destinationToShowAds = R.id.homeFragment,
            isScreenType = false
        ) {
            featureChosen = true
            safeNavNoResume(
                R.id.homeFragment, HomeFragmentDirections.actionHomeFragmentToWifiDetectorFragment()
            )
        }
    }
}

fun HomeFragment.speedTestEvent() {
    // Same interstitial and navigation flow as the hotspot button, leading to the speed test
    // screen.
    binding.btnSpeedTest.setPreventDoubleClickScaleView {
        show3LoadedInter(
            spaceNameConfig = "home-1ID",
            spaceNameInter1 = "AM_Home-1ID_interstitial",
            spaceNameInter2 = "AM_Home-1ID_interstitial2",
            spaceNameInter3 = "AM_Home-1ID_interstitial3",
            isPreloadAfterShow = true,
            destinationToShowAds = R.id.homeFragment,
            isScreenType = false
        ) {
            featureChosen = true
            safeNavNoResume(
                R.id.homeFragment,
                HomeFragmentDirections.actionHomeFragmentToSpeedTestFragment()
            )
        }
    }
}

fun HomeFragment.wifiEvent() {
    // The location permission check comes before the interstitial. If it is denied, or the
    // fragment has no activity, the click does nothing and featureChosen stays unchanged.
    binding.btnWifi.setPreventDoubleClickScaleView {
        (activity as MainActivity?)?.checkPermissionLocation(isPermissionGranted = { granted ->
            if (granted) {
                show3LoadedInter(
                    spaceNameConfig = "home-1ID",
                    spaceNameInter1 = "AM_Home-1ID_interstitial",
                    spaceNameInter2 = "AM_Home-1ID_interstitial2",
                    spaceNameInter3 = "AM_Home-1ID_interstitial3",
                    isPreloadAfterShow = true,
                    destinationToShowAds = R.id.homeFragment,
                    isScreenType = false
                ) {
                    featureChosen = true
                    safeNavNoResume(
                        R.id.homeFragment, HomeFragmentDirections.actionHomeFragmentToWifiFragment()
                    )
                }
            }
        })
    }
}
