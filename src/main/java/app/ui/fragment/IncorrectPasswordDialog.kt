package app.ui.fragment

import android.view.View
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultAction
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultFragment

/**
 * "Incorrect password?" dialog of the password result: unlocking again (PasswordResultAction 1,
 * which ends in the unlock dialog) fetches the password anew; close keeps the screen as it is.
 */
class IncorrectPasswordDialog : BaseDialogFragment(R.layout.dialog_incorrect_password) {
    var listener: UnlockListener? = null

    override fun setupListeners() {
        binding.root.findViewById<View>(R.id.btnUnlockAgain)?.setOnClickListener {
            dismiss()
            (listener as? PasswordResultFragment)?.let { PasswordResultAction(it, 1).invoke() }
        }
        binding.root.findViewById<View>(R.id.ivCloseIncorrect)?.setOnClickListener { dismiss() }
    }
}
