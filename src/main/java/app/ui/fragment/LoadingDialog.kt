package app.ui.fragment

import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment

/** A plain "please wait" dialog; its caller dismisses it. */
class LoadingDialog : BaseDialogFragment(R.layout.dialog_loading) {
    override fun initData() {
        isCancelable = false
    }
}
