package pion.tech.hotspot2.framework.presentation.home

import actions.IndexedAction
import app.config.AdsCache
import app.config.DialogDismissHelper
import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.a_2
import callback.ResultCallback
import com.bumptech.glide.c_2
import app.ui.dialogs.CancelCountdownDialog
import kotlin.collections.A_2
import kotlin.reflect.y_2
import mediator.PermissionMediator
import permission.PermissionHelper
import pion.tech.hotspot2.R
import pion.tech.hotspot2.util.PermissionRequestHandler
import tasks.FragmentTasks

// Click and callback actions of the home screen, selected by actionId.
class HomeActionRunner(private val fragment: HomeFragment, private val actionId: Int) : () -> Unit {
    /**
     * Feature buttons first show the "home-1ID" interstitial and then chain to the id that
     * navigates. For example, 2 leads to 9 (wifi), 13 to 4 (router), 16 to 6 (detector), 19 to 7
     * (speed test) and 20 to 10 (hotspot).
     */
    override fun invoke() {
        when (actionId) {
            0 -> fragment.safeNavigateWhenReady(R.id.homeFragment, R.id.action_home_to_setting, null)
            1 -> {
                fragment.getLogger().logParam("home_choosefunction_param", "function_name_success", "generate_password")
                fragment.safeNavigateWhenReady(R.id.homeFragment, R.id.action_menu_to_generate_password, null)
            }
            2 -> if (y_2.a(fragment)) {
                c_2.v(
                    fragment,
                    "home-1ID",
                    A_2.f("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                    R.id.homeFragment,
                    HomeActionRunner(fragment, 9)
                )
            } else {
                y_2.o(fragment)
            }
            // The callback runs once a dialog is dismissed. Action 5 then posts to the root view,
            // so the task runs after the current frame's work.
            3 -> DialogDismissHelper.addDismissCallback(HomeActionRunner(fragment, 5))
            4 -> {
                fragment.getLogger().logParam("home_choosefunction_param", "function_name_success", "router_manager")
                // Read by HomeFragment.initView the next time the view is created, to decide
                // whether action 21 is queued.
                fragment.featureChosen = true
                fragment.safeNavigateWhenReady(R.id.homeFragment, R.id.action_menu_to_router_manager, null)
            }
            5 -> fragment.binding.root.post(HomeDelayedTask(fragment, 0))
            6 -> {
                fragment.getLogger().logParam("home_choosefunction_param", "function_name_success", "wifi_detector")
                fragment.featureChosen = true
                fragment.safeNavigate(R.id.homeFragment, R.id.action_menu_to_wifi_detector)
            }
            7 -> {
                fragment.getLogger().logParam("home_choosefunction_param", "function_name_success", "speed_test")
                fragment.featureChosen = true
                fragment.safeNavigate(R.id.homeFragment, R.id.action_menu_to_speed_test)
            }
            8 -> {
                fragment.getLogger().logParam("home_choosefunction_param", "function_name_success", "wifi_password")
                // Once set, later taps on the wifi password button take the interstitial path in
                // action 18 instead of the countdown dialog.
                a_2.d = true
                fragment.safeNavigate(R.id.homeFragment, R.id.action_menu_to_wifi_password)
            }
            9 -> {
                fragment.getLogger().logParam("home_choosefunction_param", "function_name_success", "wifi")
                fragment.featureChosen = true
                fragment.safeNavigate(R.id.homeFragment, R.id.action_menu_to_wifi)
            }
            10 -> {
                fragment.getLogger().logParam("home_choosefunction_param", "function_name_success", "wifi_hotspot")
                fragment.featureChosen = true
                fragment.safeNavigate(R.id.homeFragment, R.id.action_menu_to_wifi_hotspot)
            }
            // Delayed 500 ms on the main looper and not tied to the view. The fragment may be gone
            // by the time it runs.
            11 -> Handler(Looper.getMainLooper()).postDelayed(HomeDelayedTask(fragment, 1), 500L)
            12 -> {
                // Requests the notification permission on Android 13 and newer
                val onResult = IndexedAction(13)
                val context = fragment.requireContext()
                val sdkInt = Build.VERSION.SDK_INT
                // Below API 33 this permission has no runtime prompt, so it counts as granted.
                // When not granted, sdkInt is at least 33, so the request list always holds the
                // one entry.
                val granted = if (sdkInt >= 33) {
                    PermissionHelper.isGranted(context, "android.permission.POST_NOTIFICATIONS")
                } else {
                    true
                }
                if (!granted) {
                    val permissions = ArrayList<String>()
                    if (sdkInt >= 33) {
                        permissions.add("android.permission.POST_NOTIFICATIONS")
                    }
                    PermissionHelper.init(fragment).permissions(permissions).request(ResultCallback(onResult))
                }
            }
            13 -> c_2.v(
                fragment,
                "home-1ID",
                A_2.f("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                R.id.homeFragment,
                HomeActionRunner(fragment, 4)
            )
            14 -> FragmentTasks.runSafely(IndexedAction(12), fragment)
            15 -> FragmentTasks.runSafely(IndexedAction(14), fragment)
            16 -> {
                val permission = Manifest.permission.ACCESS_FINE_LOCATION
                // A result of 0 is PERMISSION_GRANTED. Any other value starts a request with
                // rationale and settings handlers instead of showing the ad.
                if (fragment.requireContext().checkSelfPermission(permission) != 0) {
                    val permissions = arrayOf(permission)
                    val builder = PermissionHelper.init(fragment).permissions(A_2.f(*permissions))
                    builder.explainReasonCallback = PermissionRequestHandler(fragment)
                    builder.forwardToSettingsCallback = PermissionRequestHandler(fragment)
                    builder.request(ResultCallback(5))
                } else {
                    c_2.v(
                        fragment,
                        "home-1ID",
                        A_2.f("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                        R.id.homeFragment,
                        HomeActionRunner(fragment, 6)
                    )
                }
            }
            17 -> fragment.safeNavigateWhenReady(R.id.homeFragment, R.id.action_home_to_paywall, null)
            18 -> if (y_2.a(fragment)) {
                // Purchased or ad-free users go straight to the screen, with no interstitial or
                // dialog.
                if (!a_2.a && !fragment.getPrefUtil().isPurchased() && !AdsCache.isAdsRemoved) {
                    val configWifiPassword = AdsCache.adsConfigs["home-wifipassword"]
                    // && binds tighter than ||, so this reads as (config present and off) or
                    // a_2.d. A missing config with a_2.d false shows the countdown dialog.
                    if (configWifiPassword != null && !configWifiPassword.isOn || a_2.d) {
                        c_2.v(
                            fragment,
                            "home-1ID",
                            A_2.f("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                            R.id.homeFragment,
                            HomeActionRunner(fragment, 8)
                        )
                    } else {
                        val countdownDialog = CancelCountdownDialog()
                        countdownDialog.homeRef = PermissionMediator(fragment, 25)
                        countdownDialog.showDialog(fragment.childFragmentManager)
                    }
                } else {
                    fragment.safeNavigateWhenReady(R.id.homeFragment, R.id.action_menu_to_wifi_password, null)
                }
            } else {
                y_2.o(fragment)
            }
            19 -> c_2.v(
                fragment,
                "home-1ID",
                A_2.f("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                R.id.homeFragment,
                HomeActionRunner(fragment, 7)
            )
            20 -> c_2.v(
                fragment,
                "home-1ID",
                A_2.f("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                R.id.homeFragment,
                HomeActionRunner(fragment, 10)
            )
            21 -> DialogDismissHelper.addDismissCallback(HomeActionRunner(fragment, 11))
            22 -> {
                fragment.getLogger().logParam("home_choosefunction_param", "function_name_success", "wifi_password")
                a_2.d = true
                fragment.safeNavigate(R.id.homeFragment, R.id.action_menu_to_wifi_password)
            }
            else -> {
                fragment.getLogger().logParam("home_choosefunction_param", "function_name_success", "wifi_password")
                a_2.d = true
                fragment.safeNavigate(R.id.homeFragment, R.id.action_menu_to_wifi_password)
            }
        }
    }
}
