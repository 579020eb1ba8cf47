/*
 * A function object whose invoke picks an action by kind and casts target to the type that action
 * needs, so a kind paired with the wrong target throws a cast error. Most kinds run a side effect
 * and return Unit. Kind 5 returns an iterator, kind 6 returns target itself, and kind 8 returns a
 * view model. Any kind outside 0 to 10, including negatives, treats target as a ShowPasswordAction
 * and invokes it.
 */
package app.ui.dialogs

import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.onboard.OnboardPagesViewHolder
import app.ui.fragment.HiltCloseDialogFragment
import app.util.AppHelpers
import pion.tech.hotspot2.framework.presentation.changelanguage.ChangeLanguageFragment
import pion.tech.hotspot2.framework.presentation.common.BaseFragment
import pion.tech.hotspot2.framework.presentation.common.BaseViewModel
import pion.tech.hotspot2.framework.presentation.home.HomeFragment
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment
import pion.tech.hotspot2.framework.presentation.routermanager.RouterManagerFragment
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordAction

class DeferredAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * This constructor fixes kind at 4, so invoke dismisses the given AlertDialog; the second
     * argument is not stored.
     */
    constructor(dialog: AlertDialog, ignored: com.google.firebase.crashlytics.internal.common.v_2) : this(dialog, 4)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val dialog = target as CancelCountdownDialog
            // The failure event is logged only when homeRef is set, but the timer is cancelled and
            // the dialog dismissed either way.
            dialog.homeRef?.let {
                (it.fragment as HomeFragment).logger
                    .logEventParam("home_choosefunction_param", "function_name_failed", "wifi_password")
            }
            dialog.countdownTimer?.cancel()
            dialog.dismiss()
            Unit
        }
        1 -> {
            val holder = target as OnboardPagesViewHolder
            holder.fragment?.let { f -> AppHelpers.goToNextPage(f) }
            holder.analytics?.logEvent("onboard_next_tap")
            Unit
        }
        // Kind 2 runs the same steps as kind 1: it advances the page when the holder has a
        // fragment, and logs the tap when analytics is set.
        2 -> {
            val holder = target as OnboardPagesViewHolder
            holder.fragment?.let { f -> AppHelpers.goToNextPage(f) }
            holder.analytics?.logEvent("onboard_next_tap")
            Unit
        }
        3 -> {
            (target as HiltCloseDialogFragment).dismiss()
            Unit
        }
        4 -> {
            (target as AlertDialog).dismiss()
            Unit
        }
        // Kind 5 returns an iterator over the target array instead of Unit.
        5 -> (target as Array<Any?>).iterator()
        6 -> target
        7 -> {
            val fragment = target as ChangeLanguageFragment
            // isChange is set before navigating, so the flag is already true when the navigation
            // runs.
            fragment.isChange = true
            fragment.navigateWithArgs(2131362050, 2131361852, null)
            Unit
        }
        8 -> {
            val fragment = target as BaseFragment<*, *>
            // The provider is built from the fragment's own store, factory and extras, so repeated
            // calls return the one view model kept in that store.
            ViewModelProvider(
                fragment.viewModelStore,
                fragment.defaultViewModelProviderFactory,
                fragment.defaultViewModelCreationExtras,
            )[fragment.viewModelClass] as BaseViewModel
        }
        9 -> {
            (target as OnboardFragment).navigateSafely(2131362604, 2131361877)
            Unit
        }
        10 -> {
            // Kind 10 pops the back stack of the NavController found for the router fragment.
            NavHostFragment.findNavController(target as RouterManagerFragment).popBackStack()
            Unit
        }
        else -> {
            (target as ShowPasswordAction).invoke()
            Unit
        }
    }
}
