/*
 * A callable tied to one scanned network, which is fixed at construction, so each list row needs
 * its own instance. Kind 0 opens the QR screen for that network. Kind 1 asks for a password in a
 * bottom dialog and passes it to WifiPasswordCallback(fragment, model, 1). Any other kind shows
 * WifiDetailDialog, whose button opens the detail screen for this network. Every branch reads the
 * fragment only when invoked.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import android.graphics.drawable.ColorDrawable
import com.facebook.appevents.g_2
import pion.tech.hotspot2.R
import pion.tech.hotspot2.business.domain.WifiScannedModel
import pion.tech.hotspot2.databinding.DialogConnectWifiBinding
import pion.tech.hotspot2.framework.presentation.showPassword.WifiPasswordCallback
import pion.tech.hotspot2.util.DialogDismissAction
import pion.tech.hotspot2.util.DialogDismissObserver
import app.ui.wifidialog.WifiDetailDialog

class WifiNetworkAction(
    val fragment: WifiFragment,
    val model: WifiScannedModel,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // KEY_WIFI_SSID matches the key WifiFragmentAction kind 3 uses, so the QR screen
                // reads it the same way from both callers.
                val ssid: String = model.ssid
                val bundle = Bundle()
                bundle.putString("KEY_WIFI_SSID", ssid)
                fragment.safeNav(
                    R.id.wifiFragment,
                    R.id.showWifiQRCode,
                    bundle
                )
            }
            1 -> {
                // Connecting with a typed password is only possible below Android 10
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val context = fragment.context
                    if (context != null) {
                        // The fragment's own lifecycle is used here, not the view's, to register
                        // the dialog with DialogDismissObserver.
                        val lifecycle = fragment.lifecycle
                        val ssid = model.ssid
                        val onConnect = WifiPasswordCallback(fragment, model, 1)
                        // A no-op, so pressing Cancel only closes the dialog.
                        val onCancel: () -> Unit = {}
                        val dialog = Dialog(context)
                        // Inflated with a null parent, so the root's layout params are not
                        // applied, and the window size is set explicitly below.
                        val view = LayoutInflater.from(context).inflate(2131558467, null)
                        dialog.setContentView(view)
                        // Back and outside taps do not close the dialog. Only btnCancel, or
                        // btnConnect with an accepted password, closes it.
                        dialog.setCancelable(false)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                        dialog.window?.setGravity(Gravity.BOTTOM)
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                        // The binding is made from the same view given to setContentView, so its
                        // fields refer to the views on screen.
                        val binding = DialogConnectWifiBinding.bind(view)
                        lifecycle.addObserver(DialogDismissObserver(dialog, 5))
                        // The password starts masked, and each new dialog starts masked again,
                        // because this local belongs to a single invoke.
                        var isShowPassword = false
                        // The title is the string resource, a space, then the SSID, for example
                        // "<text> HomeNet".
                        binding.tvTitle.text = context.getString(2132017720) + " " + ssid
                        g_2.x(binding.btnCancel, DialogDismissAction(dialog, onCancel, 4))
                        g_2.x(binding.btnShowPassword) {
                            isShowPassword = !isShowPassword
                            // HideReturnsTransformationMethod shows the typed characters, and
                            // PasswordTransformationMethod masks them.
                            binding.edtPassword.transformationMethod =
                                if (isShowPassword) {
                                    HideReturnsTransformationMethod.getInstance()
                                } else {
                                    PasswordTransformationMethod.getInstance()
                                }
                        }
                        g_2.x(binding.btnConnect) {
                            // Null text becomes "", which fails the length check below.
                            val password = binding.edtPassword.text?.toString() ?: ""
                            // Shorter than the 8-character WPA minimum (or empty): refused with the
                            // same message as the input-password dialog, and the dialog stays open.
                            if (password.length < 8) {
                                Toast.makeText(context, "password error", Toast.LENGTH_SHORT).show()
                                return@x Unit
                            }
                            // The dialog is dismissed before the callback runs. For example, "abc"
                            // has length 3, so a toast appears and the dialog stays open.
                            // "password1" has length 9, so the dialog closes and
                            // onConnect("password1") runs.
                            dialog.dismiss()
                            onConnect(password)
                        }
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                } else {
                    // On Android 10 and later no dialog is built, and only this message is shown.
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(2132017763),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            else -> {
                // With no activity attached, the sheet is not shown. The second lambda does
                // nothing.
                fragment.activity?.let { safeActivity ->
                    // The sheet's button is "Wi-Fi detail": this network's detail screen.
                    WifiDetailDialog(
                        { fragment.gotoWifiDetail(model.ssid) },
                        {}
                    ).show(
                        safeActivity.supportFragmentManager,
                        "bottomSheetWifiScannedOptionDialog"
                    )
                }
            }
        }
    }
}
