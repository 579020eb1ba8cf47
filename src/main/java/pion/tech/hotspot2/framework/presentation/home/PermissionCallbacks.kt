/*
 * Answers PermissionX's denial callbacks for the home screen. On a plain denial it shows the
 * reason dialog that can request the permissions again, and on a permanent denial it offers the
 * system settings. In both cases it first runs a HomeActionRunner.
 */
package pion.tech.hotspot2.framework.presentation.home

import com.permissionx.guolindev.callback.ExplainReasonCallback as PermissionDeniedListener
import com.permissionx.guolindev.callback.ForwardToSettingsCallback as PermissionPermanentlyDeniedListener
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import pion.tech.hotspot2.R

/**
 * Named callback implementing PermissionDeniedListener and PermissionPermanentlyDeniedListener
 * (PermissionX's explain-reason and forward-to-settings callbacks).
 */
class PermissionCallbacks(private val fragment: HomeFragment) :
    PermissionDeniedListener,
    PermissionPermanentlyDeniedListener {

    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
        // The runnable runs first; PermissionX's scope then shows the rationale dialog.
        HomeActionRunner(fragment, 15).invoke()
        scope.showRequestReasonDialog(
            deniedList,
            fragment.getString(R.string.wifi_permission_explain_message),
            fragment.getString(R.string.wifi_permission_ok),
        )
    }

    override fun onForwardToSettings(
        scope: ForwardScope,
        deniedList: MutableList<String>,
    ) {
        // Kind 14 here versus 15 in onExplainReason, so each denial case triggers its own home
        // action before the same explain and OK strings are shown.
        HomeActionRunner(fragment, 14).invoke()
        scope.showForwardToSettingsDialog(
            deniedList,
            fragment.getString(R.string.wifi_permission_explain_message),
            fragment.getString(R.string.wifi_permission_ok),
        )
    }
}
