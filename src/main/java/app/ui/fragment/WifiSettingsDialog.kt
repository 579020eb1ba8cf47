package app.ui.fragment

import android.view.View
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultCallback2
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultFragment

/**
 * Tells how to connect with the shown password: "open Wi-Fi settings" runs PasswordResultCallback2
 * (dismiss, then the system Wi-Fi settings); close only dismisses.
 */
class WifiSettingsDialog : BaseDialogFragment(R.layout.dialog_tutorial_try_again_unlock_password) {
    var fragment: PasswordResultFragment? = null
    var kind: Int = 0

    override fun setupListeners() {
        binding.root.findViewById<View>(R.id.btnOpenWifiSettings)?.setOnClickListener {
            val owner = fragment
            if (owner != null) PasswordResultCallback2(this, owner, kind).invoke() else dismiss()
        }
        binding.root.findViewById<View>(R.id.ivCloseWifiSettings)?.setOnClickListener { dismiss() }
    }
}
