/*
 * Supplies the PermissionX callbacks that run when requested permissions are denied.
 * onExplainReason runs a FragmentNavigationAction with variant 1 and then asks the scope to show a
 * rationale dialog. onForwardToSettings runs one with variant 0 and then shows a dialog sending
 * the user to settings. Both dialogs list the denied permissions and read their message and button
 * texts from the fragment's string resources, so the fragment must be attached when either
 * callback fires.
 */
package pion.tech.hotspot2.util

import androidx.fragment.app.Fragment
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import pion.tech.hotspot2.R

class PermissionRequestHandler(private val fragment: Fragment) : ExplainReasonCallback,
    ForwardToSettingsCallback {

    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
        // Each call builds a fresh FragmentNavigationAction, so no action instance is shared
        // between calls. It runs before the rationale dialog is shown.
        FragmentNavigationAction(fragment, 1).invoke()
        scope.showRequestReasonDialog(
            deniedList,
            fragment.getString(R.string.wifi_permission_explain_message),
            fragment.getString(R.string.wifi_permission_ok),
            fragment.getString(R.string.wifi_permission_cancel)
        )
    }

    override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>) {
        // As in onExplainReason, the action runs before its dialog is shown, but here with variant
        // 0.
        FragmentNavigationAction(fragment, 0).invoke()
        // Reuses the rationale dialog's OK and cancel strings; only the message differs.
        scope.showForwardToSettingsDialog(
            deniedList,
            fragment.getString(R.string.wifi_permission_settings_message),
            fragment.getString(R.string.wifi_permission_ok),
            fragment.getString(R.string.wifi_permission_cancel)
        )
    }
}
