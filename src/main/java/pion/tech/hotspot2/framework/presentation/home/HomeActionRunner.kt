/*
 * Runs one home-screen action per instance, chosen by the actionId fixed at construction, and
 * invoke picks the branch in a single when. Several ids only check a permission or call c_2.v,
 * passing a new HomeActionRunner with a second id as the last argument, so the logging and
 * navigation of a tap live in another id: 2 leads to 9, 13 to 4, 16 to 6, 19 to 7, 20 to 10 and 18
 * to 8. Ids 3 and 21 register runners for 5 and 11 with DialogDismissHelper, and those schedule a
 * HomeDelayedTask. Runners share state only through the fragment (featureChosen, logger, prefUtil)
 * and the static flags a_2.d and a_2.a.
 */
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
import com.permissionx.guolindev.PermissionX
import com.bumptech.glide.c_2
import app.ui.dialogs.CancelCountdownDialog
import pion.tech.hotspot2.R
import pion.tech.hotspot2.util.PermissionRequestHandler
import extensions.navigateSafely

// Click and callback actions of the home screen, selected by actionId.
// It also stands for HomeOnDelayClickRunnable (same fragment + id) and, as homeRef, for FragmentRef.
class HomeActionRunner(val fragment: HomeFragment, private val actionId: Int) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance go wherever a no-argument callback is expected; ids
     * 8, 22 and every unlisted id, such as 25, run the same wifi-password branch.
     */
    override fun invoke() {
        when (actionId) {
            0 -> fragment.safeNav(R.id.homeFragment, R.id.action_home_to_setting, null)
            1 -> {
                fragment.logger.logEventParam("home_choosefunction_param", "function_name_success", "generate_password")
                fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_generate_password, null)
            }
            // When location is missing, this tap only requests it, and neither c_2.v nor
            // navigation runs.
            2 -> if (isLocationGranted()) {
                // The wifi logging and navigation are in id 9, passed here as the last argument
                // instead of being run directly.
                c_2.v(
                    fragment,
                    "home-1ID",
                    listOf("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                    R.id.homeFragment,
                    HomeActionRunner(fragment, 9)
                )
            } else {
                requestLocation()
            }
            // The runner for id 5 is handed to DialogDismissHelper instead of running now; id 5
            // then posts HomeDelayedTask(fragment, 0) to the root view.
            3 -> DialogDismissHelper.addDismissCallback(HomeActionRunner(fragment, 5))
            4 -> {
                fragment.logger.logEventParam("home_choosefunction_param", "function_name_success", "router_manager")
                // featureChosen stays set on the fragment, and the next initView reads it to
                // decide whether to queue id 21.
                fragment.featureChosen = true
                fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_router_manager, null)
            }
            // Posting to the root view defers the task to the view's message queue instead of
            // running it inside the current callback.
            5 -> fragment.binding.root.post(HomeDelayedTask(fragment, 0))
            6 -> {
                fragment.logger.logEventParam("home_choosefunction_param", "function_name_success", "wifi_detector")
                fragment.featureChosen = true
                fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_wifi_detector)
            }
            7 -> {
                fragment.logger.logEventParam("home_choosefunction_param", "function_name_success", "speed_test")
                fragment.featureChosen = true
                fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_speed_test)
            }
            8 -> {
                fragment.logger.logEventParam("home_choosefunction_param", "function_name_success", "wifi_password")
                // Unlike ids 4, 6, 7, 9 and 10, this sets a_2.d instead of featureChosen, and id
                // 18 reads a_2.d on a later tap.
                a_2.d = true
                fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_wifi_password)
            }
            9 -> {
                fragment.logger.logEventParam("home_choosefunction_param", "function_name_success", "wifi")
                fragment.featureChosen = true
                fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_wifi)
            }
            10 -> {
                fragment.logger.logEventParam("home_choosefunction_param", "function_name_success", "wifi_hotspot")
                fragment.featureChosen = true
                fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_wifi_hotspot)
            }
            // A main-looper Handler runs HomeDelayedTask(fragment, 1) on the main thread 500 ms
            // later.
            11 -> Handler(Looper.getMainLooper()).postDelayed(HomeDelayedTask(fragment, 1), 500L)
            12 -> {
                // Requests the notification permission on Android 13 and newer
                val onResult = IndexedAction(13)
                val context = fragment.requireContext()
                val sdkInt = Build.VERSION.SDK_INT
                // Below API 33 the permission counts as granted, so older devices skip the request
                // entirely; from 33 on, PermissionX checks it.
                val granted = if (sdkInt >= 33) {
                    PermissionX.isGranted(context, "android.permission.POST_NOTIFICATIONS")
                } else {
                    true
                }
                if (!granted) {
                    val permissions = ArrayList<String>()
                    if (sdkInt >= 33) {
                        permissions.add("android.permission.POST_NOTIFICATIONS")
                    }
                    // The request result goes to a ResultCallback that wraps IndexedAction(13).
                    PermissionX.init(fragment).permissions(permissions).request(ResultCallback(onResult))
                }
            }
            13 -> c_2.v(
                fragment,
                "home-1ID",
                listOf("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                R.id.homeFragment,
                HomeActionRunner(fragment, 4)
            )
            // Ids 14 and 15 give IndexedAction numbers 12 and 14 to navigateSafely; those numbers
            // belong to IndexedAction, a different class from this runner.
            14 -> navigateSafely(IndexedAction(12), fragment)
            15 -> navigateSafely(IndexedAction(14), fragment)
            16 -> {
                val permission = Manifest.permission.ACCESS_FINE_LOCATION
                // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when granted,
                // so any other value starts the request; only this path registers
                // PermissionRequestHandler for the explain and settings callbacks.
                if (fragment.requireContext().checkSelfPermission(permission) != 0) {
                    val permissions = arrayOf(permission)
                    val builder = PermissionX.init(fragment).permissions(listOf(*permissions))
                    builder.onExplainRequestReason(PermissionRequestHandler(fragment))
                    builder.onForwardToSettings(PermissionRequestHandler(fragment))
                    builder.request(ResultCallback(5))
                } else {
                    // Location is already granted here, so id 6, the wifi-detector logging and
                    // navigation, is passed on as the last argument.
                    c_2.v(
                        fragment,
                        "home-1ID",
                        listOf("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                        R.id.homeFragment,
                        HomeActionRunner(fragment, 6)
                    )
                }
            }
            17 -> fragment.safeNav(R.id.homeFragment, R.id.action_home_to_paywall, null)
            18 -> if (isLocationGranted()) {
                // The ad path runs only when a_2.a is false and there is neither a purchase nor
                // premium status; otherwise it navigates straight to wifi password, without
                // logging or setting a_2.d.
                if (!a_2.a && !fragment.prefUtil.isPurchased() && !AdsCache.isPremiumUser) {
                    val configWifiPassword = AdsCache.configs["home-wifipassword"]
                    // && binds before ||, so this reads (config present and off) or a_2.d.
                    // Example: a missing config with a_2.d false gives false || false, so the
                    // countdown dialog shows; once a wifi-password branch has set a_2.d, later
                    // taps take the c_2.v route with id 8.
                    if (configWifiPassword != null && !configWifiPassword.isOn || a_2.d) {
                        c_2.v(
                            fragment,
                            "home-1ID",
                            listOf("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                            R.id.homeFragment,
                            HomeActionRunner(fragment, 8)
                        )
                    } else {
                        val countdownDialog = CancelCountdownDialog()
                        // Id 25 has no branch of its own and falls to else, which logs
                        // wifi_password, sets a_2.d and navigates.
                        countdownDialog.homeRef = HomeActionRunner(fragment, 25)
                        countdownDialog.showDialog(fragment.childFragmentManager)
                    }
                } else {
                    fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_wifi_password, null)
                }
            } else {
                requestLocation()
            }
            19 -> c_2.v(
                fragment,
                "home-1ID",
                listOf("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                R.id.homeFragment,
                HomeActionRunner(fragment, 7)
            )
            20 -> c_2.v(
                fragment,
                "home-1ID",
                listOf("home-1ID_interstitial1", "home-1ID_interstitial2", "home-1ID_interstitial3"),
                R.id.homeFragment,
                HomeActionRunner(fragment, 10)
            )
            // This works like id 3: the runner for id 11 is registered as a dismiss callback and
            // does not run now.
            21 -> DialogDismissHelper.addDismissCallback(HomeActionRunner(fragment, 11))
            22 -> {
                fragment.logger.logEventParam("home_choosefunction_param", "function_name_success", "wifi_password")
                a_2.d = true
                fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_wifi_password)
            }
            else -> {
                fragment.logger.logEventParam("home_choosefunction_param", "function_name_success", "wifi_password")
                a_2.d = true
                fragment.safeNav(R.id.homeFragment, R.id.action_menu_to_wifi_password)
            }
        }
    }

    // Location is granted (fine location), as the Wi-Fi list and the Wi-Fi password list need it.
    private fun isLocationGranted(): Boolean =
        PermissionX.isGranted(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)

    // Asks for location; the user stays on home and taps the button again once it is granted.
    private fun requestLocation() {
        // The request goes out without the PermissionRequestHandler hooks that id 16 registers.
        PermissionX.init(fragment).permissions(Manifest.permission.ACCESS_FINE_LOCATION).request(ResultCallback(5))
    }
}
