package app.ui.fragment

import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment

/**
 * "Searching for Wi-Fi" dialog the password list shows while the server list and the scan load.
 * The list screen dismisses it once rows arrive; back dismisses it too.
 */
class SearchingDialogFragment : BaseDialogFragment(R.layout.dialog_scanning_wifi) {
    override fun initData() {
        isCancelable = true
    }
}
