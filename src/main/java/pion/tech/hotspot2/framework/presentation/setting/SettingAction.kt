/*
 * Turns a numeric action code into one settings-screen behaviour for its fragment, so a single
 * invokable class can serve as the click handler for each settings button. The fragment's buttons
 * use codes 1 to 6, while code 0 is created by the permission branch for its notification button.
 * Three branches inflate a layout into a bottom-anchored, full-screen dialog with a transparent
 * background, bind its views, register it with the fragment's Lifecycle and show it. The others
 * navigate, open a browser or request a runtime permission, and the dialog, browser and permission
 * branches do nothing when the fragment has no context or activity.
 */
package pion.tech.hotspot2.framework.presentation.setting

import app.language.ActionLambda
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.appevents.g_2
import android.graphics.drawable.ColorDrawable
import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.R
import app.binding.ContentFrameBinding
import app.binding.SectionBinding
import pion.tech.hotspot2.databinding.DialogPermissionBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.StartupTaskAction
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordAction2
import pion.tech.hotspot2.util.DialogDismissAction
import pion.tech.hotspot2.util.DialogDismissObserver
import androidx.viewbinding.ViewBindings

/**
 * Holds the fragment and the action code, and implements () -> Unit, so an instance can be passed
 * wherever a no-argument callback is expected and runs its branch on each call.
 */
class SettingAction(val fragment: SettingFragment, val actionId: Int) :
    () -> Unit {
    override fun invoke() {
        val f = fragment
        // Any code outside 0 to 5 falls through to the language navigation branch; the fragment
        // uses 6 for it.
        when (actionId) {
            0 -> {
                // activity is null while the fragment is detached, and then nothing is requested.
                val activity = f.activity as MainActivity?
                if (activity != null) {
                    val listener: (Boolean) -> Unit = { }
                    activity.permissionResultListener = listener
                    // POST_NOTIFICATIONS is a runtime permission only from API 33. On older
                    // devices there is nothing to request, so the listener is called directly with
                    // true.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // The request code is read from the activity, so any result dispatched
                        // there matches this request.
                        activity.requestPermissions(
                            arrayOf("android.permission.POST_NOTIFICATIONS"),
                            activity.permissionRequestCode
                        )
                    } else {
                        listener.invoke(true)
                    }
                }
            }

            1 -> {
                // Pops this destination from the back stack. The back button and the system back
                // callback both use this branch.
                f.findNavController().navigateUp()
            }

            2 -> {
                val v: Context? = f.context
                if (v != null) {
                    val lifecycle = f.lifecycle
                    val dialog: Dialog = Dialog(v)
                    val dialogView: View =
                        LayoutInflater.from(v).inflate(R.layout.dialog_developer, null)
                    dialog.setContentView(dialogView)
                    // Not cancelable, so back presses and outside taps leave it open and the close
                    // button is the way out.
                    dialog.setCancelable(false)
                    val window: Window? = dialog.window
                    if (window != null) {
                        // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                        // shapes are visible, not the default dialog frame.
                        window.setBackgroundDrawable(ColorDrawable(0))
                    }
                    val window1: Window? = dialog.window
                    if (window1 != null) {
                        window1.setGravity(Gravity.BOTTOM)
                    }

                    val window2: Window? = dialog.window
                    if (window2 != null) {
                        // -1 is MATCH_PARENT for both width and height, making the window fill the
                        // screen; the layout positions its content inside it.
                        window2.setLayout(-1, -1)
                    }

                    val window3: Window? = dialog.window
                    if (window3 != null) {
                        window3.setBackgroundDrawable(ColorDrawable(0))
                    }

                    // Looks up btn_close among the inflated view's descendants. If the layout
                    // lacks it, the NullPointerException names the missing resource, in the same
                    // way generated view bindings fail.
                    val btnClose = ViewBindings.findChildViewById<View>(dialogView, R.id.btn_close) as ImageView?
                    if (btnClose == null) {
                        val resName: String = dialogView.getResources().getResourceName(R.id.btn_close)
                        throw NullPointerException("Missing required view with ID: $resName")
                    } else {
                        val dialogDeveloperBinding = SectionBinding(
                            dialogView as ConstraintLayout,
                            btnClose,
                            0
                        )

                        // The observer is given the dialog and added to the fragment's Lifecycle,
                        // not the view lifecycle, so it receives the fragment's lifecycle events
                        // while the dialog exists.
                        lifecycle.addObserver(
                            DialogDismissObserver(
                                dialog,
                                0
                            )
                        )
                        g_2.w(btnClose, DialogDismissAction(dialog, 1))
                        // show() is called only when the dialog is not yet visible.
                        if (!dialog.isShowing()) {
                            dialog.show()
                        }
                    }
                }
            }

            3 -> {
                val v: Context? = f.context
                if (v != null) {
                    val lifecycle = f.lifecycle
                    val onClose = StartupTaskAction(2)
                    val dialog: Dialog = Dialog(v)
                    val dialogView: View =
                        LayoutInflater.from(v).inflate(R.layout.dialog_data_safety, null)
                    dialog.setContentView(dialogView)
                    // Unlike the developer and permission dialogs, this one can be dismissed by
                    // back press or by tapping outside it.
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    val window: Window? = dialog.window
                    if (window != null) {
                        window.setBackgroundDrawable(ColorDrawable(0))
                    }

                    val window1: Window? = dialog.window
                    if (window1 != null) {
                        window1.setGravity(Gravity.BOTTOM)
                    }

                    val window2: Window? = dialog.window
                    if (window2 != null) {
                        window2.setLayout(-1, -1)
                    }

                    val window3: Window? = dialog.window
                    if (window3 != null) {
                        window3.setBackgroundDrawable(ColorDrawable(0))
                    }

                    // The cardView id is cast to FrameLayout. A missing view throws before any
                    // binding is built.
                    val pgLoading: FrameLayout? =
                        ViewBindings.findChildViewById<View>(dialogView, R.id.cardView) as FrameLayout?
                    if (pgLoading == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                dialogView.getResources().getResourceName(R.id.cardView)
                            )
                        )
                    }
                    val webView: WebView? =
                        ViewBindings.findChildViewById<View>(dialogView, R.id.webView) as WebView?
                    if (webView == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                dialogView.getResources().getResourceName(R.id.webView)
                            )
                        )
                    }

                    val dialogDataSafetyRequirementBinding = ContentFrameBinding(
                        dialogView as ConstraintLayout,
                        pgLoading,
                        webView,
                        0
                    )

                    lifecycle.addObserver(
                        DialogDismissObserver(
                            dialog,
                            7
                        )
                    )
                    // The WebView starts loading the data-safety page before the dialog appears,
                    // so the page fills in while the dialog is already on screen.
                    webView.loadUrl("https://play.google.com/store/apps/datasafety?id=YOUR_APP_ID")
                    if (!dialog.isShowing()) {
                        dialog.show()
                    }
                }
            }

            4 -> {
                val v: Context? = f.context
                v?.let {
                    // True below API 33. From 33 on it is false only when checkSelfPermission
                    // returns -1 (PERMISSION_DENIED). For example, API 34 with the permission
                    // denied gives false, and API 30 gives true without any check.
                    val notificationAllowed = !(Build.VERSION.SDK_INT >= 33
                            && it.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == -1)
                    val lifecycle = f.lifecycle
                    // WRITE_SETTINGS is a special permission whose state is read with
                    // Settings.System.canWrite, not checkSelfPermission.
                    val writePermissionAllowed = Settings.System.canWrite(it)
                    // The notification button reuses this class with code 0, which runs the
                    // runtime-permission request branch above.
                    val onClickPostNotification = SettingAction(f, 0)
                    val onClickWriteSetting =
                        ActionLambda(
                            7,
                            it,
                            f
                        )
                    val dialog: Dialog = Dialog(it)
                    val dialogView: View =
                        LayoutInflater.from(it).inflate(R.layout.dialog_permission, null)
                    dialog.setContentView(dialogView)
                    dialog.setCancelable(false)
                    val window: Window? = dialog.window
                    if (window != null) {
                        window.setBackgroundDrawable(ColorDrawable(0))
                    }

                    val window1: Window? = dialog.window
                    if (window1 != null) {
                        window1.setGravity(Gravity.BOTTOM)
                    }

                    val window2: Window? = dialog.window
                    if (window2 != null) {
                        window2.setLayout(-1, -1)
                    }

                    val window3: Window? = dialog.window
                    if (window3 != null) {
                        window3.setBackgroundDrawable(ColorDrawable(0))
                    }

                    // The generated binding's bind() looks up every view id of dialog_permission
                    // and throws if one is missing.
                    val bind: DialogPermissionBinding =
                        DialogPermissionBinding.bind(
                            dialogView
                        )
                    val dialogGrantPermissionBinding: DialogPermissionBinding = bind
                    lifecycle.addObserver(
                        DialogDismissObserver(
                            dialog,
                            4
                        )
                    )
                    // The manage-user and Wi-Fi-config rows are always shown as granted; only the
                    // notification and write-settings rows reflect the checks made above.
                    dialogGrantPermissionBinding.setIsManageUser(true)
                    dialogGrantPermissionBinding.setIsOverrideWifiConfig(true)
                    dialogGrantPermissionBinding.setIsPostNotification(notificationAllowed)
                    dialogGrantPermissionBinding.setIsWriteSetting(writePermissionAllowed)
                    // The handler is built once with the notification state read when the dialog
                    // opened; that state is not read again while the dialog is open.
                    g_2.w(dialogGrantPermissionBinding.btnPostNotification,
                        ShowPasswordAction2(
                            notificationAllowed,
                            dialog,
                            onClickPostNotification,
                            1
                        ))
                    g_2.w(dialogGrantPermissionBinding.btnWriteSetting,
                        ShowPasswordAction2(
                            writePermissionAllowed,
                            dialog,
                            onClickWriteSetting,
                            2
                        ))
                    g_2.w(dialogGrantPermissionBinding.btnClose,
                        DialogDismissAction(
                            dialog,
                            3
                        )
                    )
                    if (!dialog.isShowing()) {
                        dialog.show()
                    }
                }


            }

            5 -> {
                val v: Context? = f.context
                if (v != null) {
                    var url: String = "https://privacy.example/policy"
                    if (!url.startsWith("http://") && !url.startsWith(
                            "https://"
                        )
                    ) {
                        url = "http://" + url
                    }
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    try {
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // link. It is caught and logged, so the tap does nothing and does not
                        // crash.
                        v.startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }
            }

            else -> {
                // Navigates to the language screen through the global action, with the setting
                // fragment id passed as the expected current destination.
                f.safeNav(R.id.settingFragment, R.id.action_global_language)
            }
        }

    }
}
