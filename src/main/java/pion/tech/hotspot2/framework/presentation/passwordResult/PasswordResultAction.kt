/*
 * Runs one behaviour of the password result screen, chosen by the integer id given at
 * construction, so one class serves as every click handler and callback there. The actions read
 * and change the fragment's shared state: its wifiScanModel field, its view binding and its child
 * fragment manager. Some ids only forward to others. Id 1 hands action 2 to runSafely, and action
 * 2 registers action 3, which opens the unlock dialog. Ids 6 and 19 (19 by falling into else) lead
 * to 10 and 8, each of which shows a loading dialog for three seconds.
 */
package pion.tech.hotspot2.framework.presentation.passwordResult

import app.config.DialogDismissHelper
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.c_2
import com.facebook.appevents.g_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.runSafely
import common.CommonAction
import app.ui.fragment.IncorrectPasswordDialog
import app.ui.fragment.LoadingDialog
import app.ui.fragment.WifiUnlockFragment
import pion.tech.hotspot2.R
import wifi.qr.WifiQrBase

/** Click and callback actions of [PasswordResultFragment], selected by [id]. */
class PasswordResultAction(val fragment: PasswordResultFragment, val id: Int) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> {
                // navigate throws when the action is not valid from the current destination, for
                // example after a quick second tap; catching here drops that case instead of
                // crashing.
                try {
                    // The model is posted under "KEY_WIFI_UNLOCKED" before navigating, so the
                    // listener on the parent fragment manager gets it even though this screen is
                    // being left.
                    fragment.parentFragmentManager.setFragmentResult(
                        "KEY_WIFI_UNLOCKED",
                        bundleOf("KEY_WIFI_RETURN_VALUE" to fragment.wifiScanModel)
                    )
                    fragment.findNavController().navigate(R.id.action_passwordResultFragment_to_connectGuideFragment)
                } catch (e: Exception) {
                }
            }
            1 -> runSafely(PasswordResultAction(fragment, 2), fragment)
            2 -> DialogDismissHelper.addDismissCallback(PasswordResultAction(fragment, 3))
            3 -> {
                val model = fragment.wifiScanModel
                // With no model yet, nothing is shown and no event is logged.
                if (model != null) {
                    WifiUnlockFragment()
                        .apply {
                            arguments =
                                Bundle().apply {
                                    putParcelable("KEY_WIFI_START_UNLOCK", model)
                                }
                            // The fragment is the listener, so a successful unlock reaches
                            // onWifiUnlocked, which stores the new model and redraws the screen.
                            listener = fragment
                        }
                        .also {
                            it.showDialog(fragment.childFragmentManager)
                            fragment.logger.logEvent("listwifi_dlg_unlocking_show")
                        }
                }
            }
            4 -> {
                // Any exception from the permission request or the save is caught and the Result
                // is ignored, so a failed tap does nothing further.
                runCatching {
                    // Before API 29 a permission request comes first, and the save happens later
                    // with callback 1 and failure action 12. From API 29 on, the image is saved at
                    // once with callback 0 and failure action 7.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                        // The answer arrives in PasswordResultFragment.onRequestPermissionsResult,
                        // which hands it to PermissionResultCallback.
                        @Suppress("DEPRECATION")
                        fragment.requestPermissions(permissions, PasswordResultFragment.DEFAULT_REQUEST_CODE)
                    } else {
                        // The safe cast gives null when the image view is empty or holds a
                        // drawable that is not a BitmapDrawable, and that leads to the
                        // generate_qr_failed message.
                        val bitmap = (fragment.binding.ivQrCode.drawable as? BitmapDrawable)?.bitmap
                        if (bitmap != null) {
                            WifiQrBase.saveQrImage(
                                fragment,
                                bitmap,
                                PasswordResultCallback(fragment, 0),
                                PasswordResultAction(fragment, 7)
                            )
                        } else {
                            g_2.k(fragment, fragment.getString(R.string.generate_qr_failed))
                        }
                    }
                }
            }
            5 -> fragment.findNavController().navigateUp()
            6 -> runSafely(PasswordResultAction(fragment, 10), fragment)
            7 -> g_2.k(fragment, "Something error")
            8 -> {
                val loadingDialog = LoadingDialog()
                loadingDialog.showDialog(fragment.childFragmentManager)
                // The coroutine belongs to the fragment's lifecycleScope, so if the fragment is
                // destroyed within the 3000 ms, the DelayedDialogAction never runs. Id 10 does the
                // same but passes 0 instead of 1.
                fragment.lifecycleScope.launch { delay(3000L); DelayedDialogAction(loadingDialog, fragment, 1).invoke() }
            }
            9 -> {
                fragment.startActivity(
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        // The text shown in the password view is shared, not a field of the model,
                        // and it is sent even when it is empty.
                        putExtra(Intent.EXTRA_TEXT, fragment.binding.tvPassword.text)
                        type = "text/plain"
                    }.let { Intent.createChooser(it, "Share via") }
                )
            }
            10 -> {
                val loadingDialog = LoadingDialog()
                loadingDialog.showDialog(fragment.childFragmentManager)
                fragment.lifecycleScope.launch { delay(3000L); DelayedDialogAction(loadingDialog, fragment, 0).invoke() }
            }
            11 -> runSafely(CommonAction(26), fragment)
            12 -> g_2.k(fragment, "Something error")
            13 -> runSafely(CommonAction(27), fragment)
            14 -> WifiQrBase.showBackInterstitial(fragment)
            15 -> {
                val text = fragment.binding.tvPassword.text
                // Unlike sharing, copying refuses null or empty text and leaves the clipboard as
                // it was.
                if (text.isNullOrEmpty()) {
                    g_2.k(fragment, fragment.getString(R.string.no_password_to_be_copied))
                } else {
                    fragment.requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE)
                        .let { it as ClipboardManager }
                        .also {
                            it.setPrimaryClip(
                                ClipData.newPlainText("password", text)
                            )
                        }
                    g_2.k(fragment, fragment.getString(R.string.password_copied))
                }
            }
            16 -> {
                val incorrectPasswordDialog = IncorrectPasswordDialog()
                // The fragment is set as the listener before the dialog is shown, so the listener
                // is in place before the dialog can report back.
                incorrectPasswordDialog.listener = fragment
                incorrectPasswordDialog.showDialog(fragment.childFragmentManager)
            }
            17 -> {
                // Only the button path (17) logs a tap event. The text link (18) makes the same
                // c_2.w call, but with CommonAction(25) and next action 6 instead of
                // CommonAction(28) and action 19.
                fragment.logger.logEvent("wifipass_connect_tap")
                c_2.w(
                    fragment,
                    "passwordresult-connect",
                    "passwordresult-1ID_Interstitial",
                    0L,
                    true,
                    R.id.action_passwordResultFragment_to_connectGuideFragment,
                    false,
                    false,
                    CommonAction(28),
                    PasswordResultAction(fragment, 19),
                    null
                )
            }
            18 -> {
                c_2.w(
                    fragment,
                    "passwordresult-connect",
                    "passwordresult-1ID_Interstitial",
                    0L,
                    true,
                    R.id.action_passwordResultFragment_to_connectGuideFragment,
                    false,
                    false,
                    CommonAction(25),
                    PasswordResultAction(fragment, 6),
                    null
                )
            }
            else -> runSafely(PasswordResultAction(fragment, 8), fragment)
        }
    }
}
