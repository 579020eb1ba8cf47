/*
 * Extension functions that wire the settings screen's buttons: back handling, a permission dialog
 * built from live permission state, navigation to language selection, policy, data-safety and
 * developer dialogs, and a consent form. Each function reads `binding`, so it must run once the
 * fragment's view exists. Several buttons (inspector, IAP reset, GDPR reset) are only hidden.
 * Callbacks that need a `Context` read it at click time and do nothing if the fragment is
 * detached.
 */
package pion.tech.hotspot2.framework.presentation.setting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.util.gone
import pion.tech.hotspot2.util.openBrowser
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.hotspot2.util.showDialogDataSafety
import pion.tech.hotspot2.util.showDialogDeveloperInfo
import pion.tech.hotspot2.util.showDialogPermission
import pion.tech.libads.AdsController
import pion.tech.libads.utils.showPolicyForm

fun SettingFragment.backEvent() {
    // Handle custom back press
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView { onBackPressed() }
}
fun SettingFragment.onBackPressed() {
    findNavController().popBackStack()
}
fun SettingFragment.permissionEvent() {
    binding.btnPermission.setPreventDoubleClickScaleView {
        // `context` is null when the fragment is detached; the click is then ignored.
        context?.let {
            val fragment = this@permissionEvent
            // Below Android 13 (TIRAMISU) there is no runtime notification permission, so it
            // counts as granted; on newer versions anything but DENIED counts as granted.
            val statePostNotification =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || it.checkSelfPermission(
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_DENIED
            // Write-settings is a special permission, so it is read through `canWrite` rather than
            // `checkSelfPermission`.
            val stateWriteSettings = Settings.System.canWrite(it)

            it.showDialogPermission(
                lifecycle,
                statePostNotification, stateWriteSettings,
                onClickPostNotification = {
                    (fragment.activity as MainActivity?)?.checkPermissionPostNotification {
                    }
                },
                onClickWriteSetting = {
                    if (!Settings.System.canWrite(it)) {
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        // The "package:" URI opens the write-settings page for this app only, and
                        // the result returns through `resultWriteSetting`.
                        intent.data = Uri.parse("package:" + it.packageName)
                        fragment.resultWriteSetting.launch(intent)
                    }
                }
            )
        }
    }
}
fun SettingFragment.languageEvent() {
    binding.btnLanguage.setPreventDoubleClickScaleView {
        safeNav(
            R.id.settingFragment,
            SettingFragmentDirections.actionSettingFragmentToLanguageFragment()
        )
    }
}
fun SettingFragment.openInspectorEvent() {
    // This button is hidden rather than given a click handler.
    binding.btnOpenInspector.gone()
}

fun SettingFragment.policyEvent() {
    binding.btnPolicy.setPreventDoubleClickScaleView {
        context?.let {
            openBrowser(
                it,
                "https://sites.google.com/view/inetmanagerpolicy"
            )
        }
    }
}
fun SettingFragment.dataSafetyEvent() {
    binding.btnDataSafety.setPreventDoubleClickScaleView {
        context?.let {
            it.showDialogDataSafety(
                lifecycle,
                "https://play.google.com/store/apps/datasafety?id=co.piontech.wifihotspot.mobilehotspot.wifimanager",
                {})
        }
    }

}
fun SettingFragment.resetIap(){
    binding.btnResetIap.gone()
}
fun SettingFragment.resetGDPR(){
    binding.btnResetGDPR.gone()
}

fun SettingFragment.gdprEvent() {
    binding.btnGDPR.setPreventDoubleClickScaleView {
        try {
            // Exceptions thrown while showing the consent form are caught and discarded, and both
            // callbacks are empty, so the outcome is not acted on here.
            showPolicyForm(
                AdsController.instance,
                isFailed = {

                },
                isSuccess = {

                })
        } catch (_: Exception) {
        }
    }
}
fun SettingFragment.developerEvent() {
    binding.btnDeveloper.setPreventDoubleClickScaleView {
        context?.let {
            it.showDialogDeveloperInfo(lifecycle)
        }

    }
}
