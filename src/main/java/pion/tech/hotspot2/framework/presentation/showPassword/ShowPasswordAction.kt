/*
 * Dispatches one step of the show-password screen, chosen by kind. Some kinds only re-dispatch.
 * Kind 0 runs kind 2, which registers kind 5 with DialogDismissHelper. Kind 3 runs kind 6, which
 * registers kind 1. So the unlock dialog opens only through a dismiss callback. Other kinds log an
 * event, dismiss eventHolder, pop the back stack, show the close dialog or load ads. Unknown kinds
 * pop the back stack.
 */
package pion.tech.hotspot2.framework.presentation.showPassword

import android.os.Bundle
import com.facebook.appevents.g_2
import app.config.DialogDismissHelper
import app.ui.fragment.HiltCloseDialogFragment
import app.ui.fragment.WifiUnlockFragment
import extensions.loadAds
import pion.tech.hotspot2.R
import app.hotspot.ui.HotspotUtils
import utils.runSafely

class ShowPasswordAction(private val fragment: ShowPasswordFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> runSafely(ShowPasswordAction(fragment, 2), fragment)
            1 -> {
                // Any failure while opening the unlock dialog is ignored.
                try {
                    val selectedWifi = fragment.selectedWifi
                    // If no network is selected, no dialog opens. The unpredicted_error string
                    // goes to g_2.k instead.
                    if (selectedWifi != null) {
                        WifiUnlockFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("KEY_WIFI_START_UNLOCK", selectedWifi)
                            }
                            // The fragment is set as the dialog's listener before showDialog.
                            listener = fragment
                        }.showDialog(fragment.childFragmentManager)
                        fragment.logger.logEvent("listwifi_dlg_unlocking_show")
                    } else {
                        g_2.k(fragment, fragment.getString(R.string.unpredicted_error))
                    }
                } catch (e: Throwable) {
                }
            }
            2 -> DialogDismissHelper.addDismissCallback(ShowPasswordAction(fragment, 5))
            3 -> runSafely(ShowPasswordAction(fragment, 6), fragment)
            4 -> fragment.logger.logEvent("listwifi_reward_show")
            5 -> {
                // Unlike kind 1, a null selectedWifi here throws from `!!` when the dismiss
                // callback runs, and nothing in this branch catches it.
                val selectedWifi = fragment.selectedWifi!!
                WifiUnlockFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("KEY_WIFI_START_UNLOCK", selectedWifi)
                    }
                    listener = fragment
                }.showDialog(fragment.childFragmentManager)
                fragment.logger.logEvent("listwifi_dlg_unlocking_show")
            }
            6 -> DialogDismissHelper.addDismissCallback(ShowPasswordAction(fragment, 1))
            // Kind 7 dismisses the eventHolder dialog that ShowPasswordDialogAction shows.
            7 -> fragment.eventHolder.dismiss()
            8 -> HotspotUtils.findNavController(fragment).popBackStack()
            9 -> {
                val hiltCloseDialogFragment = HiltCloseDialogFragment()
                hiltCloseDialogFragment.showDialog(fragment.childFragmentManager)
            }
            10 -> fragment.loadAds()
            else -> runSafely(ShowPasswordAction(fragment, 8), fragment)
        }
    }

}
