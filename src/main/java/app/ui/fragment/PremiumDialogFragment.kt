package app.ui.fragment

import android.view.View
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordAction
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment

/**
 * Offer shown before unlocking a password: watch a rewarded ad to unlock (ShowPasswordAction 3,
 * which ends in the unlock dialog), or close. The list screen sets showPasswordFragment.
 */
class PremiumDialogFragment : BaseDialogFragment(R.layout.dialog_unlock_feature_show_password) {
    var showPasswordFragment: ShowPasswordFragment? = null

    override fun setupListeners() {
        binding.root.findViewById<View>(R.id.btnUnlockWatchAd)?.setOnClickListener {
            showPasswordFragment?.logger?.logEvent("listwifi_dlg_reward_tap")
            dismiss()
            showPasswordFragment?.let { ShowPasswordAction(it, 3).invoke() }
        }
        binding.root.findViewById<View>(R.id.ivCloseUnlock)?.setOnClickListener { dismiss() }
    }
}
