/*
 * Builds bottom-anchored, full-window dialogs as Context extensions. Each one inflates its layout,
 * binds it, makes the window transparent and shows itself. Every dialog registers a
 * LifecycleEventObserver on the given Lifecycle that dismisses it on ON_STOP, and its dismiss
 * listener removes that observer, so the Lifecycle holds no reference once the dialog closes.
 * Buttons dismiss first and then invoke the caller's callback, while a dismissal through ON_STOP
 * runs no callback. The two limit pickers snap a stored value to their nearest preset with
 * findNearestMarker and keep the current pick in a local variable that the Choose button reports.
 */
package pion.tech.hotspot2.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.DialogChangingLanguageBinding
import pion.tech.hotspot2.databinding.DialogChooseLimitDataBinding
import pion.tech.hotspot2.databinding.DialogChooseLimitTimeBinding
import pion.tech.hotspot2.databinding.DialogDataSafetyBinding
import pion.tech.hotspot2.databinding.DialogDeveloperInfoBinding
import pion.tech.hotspot2.databinding.DialogExitAppBinding
import pion.tech.hotspot2.databinding.DialogHotspotSuccessBinding
import pion.tech.hotspot2.databinding.DialogInputPasswordWifiBinding
import pion.tech.hotspot2.databinding.DialogNoticePermissionBinding
import pion.tech.hotspot2.databinding.DialogPermissionBinding
import pion.tech.hotspot2.databinding.DialogScanSuccessBinding
import pion.tech.hotspot2.databinding.DialogUpdateUiLanguageBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.show3Native
import pion.tech.libads.model.ConfigAds
import pion.tech.libads.model.ConfigNative
import kotlin.math.abs

// Returns the marker closest to input; on a tie the earlier marker wins.
fun findNearestMarker(input: Int, markers: List<Int>): Int {
    // Example: input 200 against 0, 100, 300 gives distances 200, 100, 100, so 100 is returned.
    // minBy throws NoSuchElementException on an empty list; every caller in this file passes seven
    // markers.
    return markers.minBy { abs(it - input) }
}

/**
 * Returns the Dialog because nothing inside closes it: it is not cancelable and no button is
 * wired, so it ends only through the caller's dismiss or ON_STOP.
 */
fun Context.showDialogChangingLanguage(lifecycle: Lifecycle): Dialog {
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    // Inflated with a null parent, so the root's XML layout params are not applied; setLayout
    // below sizes the window instead.
    val view1 = inflater.inflate(R.layout.dialog_changing_language, null)
    result.setContentView(view1)
    result.setCancelable(false)
    // ColorDrawable(0) is fully transparent, so only the layout's own drawing is visible.
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    val b = DialogChangingLanguageBinding.bind(view1)
    // The observer dismisses on ON_STOP, and also attaches a dismiss listener that unregisters it,
    // so whichever path closes the dialog, the Lifecycle stops holding it. A later
    // setOnDismissListener on the returned dialog would replace this listener and leave the
    // observer registered.
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })
    // A Dialog created just above is not yet showing, so this shows it; the same guard closes
    // every function here.
    if (!result.isShowing) {
        result.show()
    }
    return result
}

fun Context.showDialogChooseLimitData(
    lifecycle: Lifecycle,
    lastDataLimit: Int,
    onClose: () -> Unit,
    onDone: (Int) -> Unit
) {
    // Presets follow the button names below at 1024 per GB, e.g. 3072 for cb3GB; 0 is the no-limit
    // choice.
    val list = listOf(0, 100, 300, 500, 1024, 3072, 5120)
    // Snaps a stored limit to a preset so one option starts selected: 2000 is 976 from 1024 and
    // 1072 from 3072, so input becomes 1024.
    var input = findNearestMarker(lastDataLimit, list)
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_choose_limit_data, null)
    result.setContentView(view1)
    result.setCancelable(false)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    val b = DialogChooseLimitDataBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })

    // input is captured by every click lambda; each option rewrites it and currentValue together,
    // so the binding always holds the value btnChoose will report.
    b.currentValue = input

    b.cbNoLimit.setPreventDoubleClick {
        input = 0
        b.currentValue = input
    }

    b.cb100MB.setPreventDoubleClick {
        input = 100
        b.currentValue = input
    }

    b.cb300MB.setPreventDoubleClick {
        input = 300
        b.currentValue = input
    }

    b.cb500MB.setPreventDoubleClick {
        input = 500
        b.currentValue = input
    }

    b.cb1GB.setPreventDoubleClick {
        input = 1024
        b.currentValue = input
    }

    b.cb3GB.setPreventDoubleClick {
        input = 3072
        b.currentValue = input
    }

    b.cb5GB.setPreventDoubleClick {
        input = 5120
        b.currentValue = input
    }

    // Dismiss runs first, which also removes the lifecycle observer, then the callback; a
    // dismissal through ON_STOP calls neither onClose nor onDone.
    b.btnCancel.setPreventDoubleClickScaleView {
        result.dismiss()
        onClose.invoke()
    }

    b.btnChoose.setPreventDoubleClickScaleView {
        result.dismiss()
        // Reports the last option clicked, or the snapped starting value if none was clicked.
        onDone.invoke(input)
    }

    if (!result.isShowing) {
        result.show()
    }
}

fun Context.showDialogChooseLimitTime(
    lifecycle: Lifecycle,
    lastTimeLimit: Int,
    onClose: () -> Unit,
    onDone: (Int) -> Unit
) {
    // Presets are minutes per the button names, e.g. 60 for cb1h and 180 for cb3h; 0 means no
    // limit.
    val list = listOf(0, 5, 15, 30, 60, 120, 180)
    // A stored 45 is 15 from both 30 and 60; the tie keeps 30, the earlier preset.
    var input = findNearestMarker(lastTimeLimit, list)
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_choose_limit_time, null)
    result.setContentView(view1)
    result.setCancelable(false)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    val b = DialogChooseLimitTimeBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })

    // Same pattern as the data picker: input and currentValue change together on each option
    // click.
    b.currentValue = input

    b.cbNoLimit.setPreventDoubleClick {
        input = 0
        b.currentValue = input
    }

    b.cb5min.setPreventDoubleClick {
        input = 5
        b.currentValue = input
    }

    b.cb15min.setPreventDoubleClick {
        input = 15
        b.currentValue = input
    }

    b.cb30min.setPreventDoubleClick {
        input = 30
        b.currentValue = input
    }

    b.cb1h.setPreventDoubleClick {
        input = 60
        b.currentValue = input
    }

    b.cb2h.setPreventDoubleClick {
        input = 120
        b.currentValue = input
    }

    b.cb3h.setPreventDoubleClick {
        input = 180
        b.currentValue = input
    }

    b.btnCancel.setPreventDoubleClickScaleView {
        result.dismiss()
        onClose.invoke()
    }

    b.btnChoose.setPreventDoubleClickScaleView {
        result.dismiss()
        // Reports the chosen minutes preset; an ON_STOP dismissal reports nothing.
        onDone.invoke(input)
    }

    if (!result.isShowing) {
        result.show()
    }
}

fun Context.showDialogDataSafety(lifecycle: Lifecycle, url: String, onClose: () -> Unit) {
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_data_safety, null)
    result.setContentView(view1)
    // Unlike the other dialogs, back press and touches outside close this one, and that cancel
    // still reaches the dismiss listener that removes the observer.
    result.setCancelable(true)
    result.setCanceledOnTouchOutside(true)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    val b = DialogDataSafetyBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })
    with(b) {
        // The WebView starts loading the caller's url as soon as the binding exists, before the
        // dialog is shown.
        webView.loadUrl(url)
    }
    if (!result.isShowing) {
        result.show()
    }
}

fun Context.showDialogDeveloperInfo(lifecycle: Lifecycle) {
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_developer_info, null)
    result.setContentView(view1)
    // Not cancelable, so btnClose and ON_STOP are the only ways this dialog closes.
    result.setCancelable(false)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    val b = DialogDeveloperInfoBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })
    with(b) {
        btnClose.setPreventDoubleClick {
            result.dismiss()
        }
    }
    if (!result.isShowing) {
        result.show()
    }
}

fun Context.showDialogExitApp(
    lifecycle: Lifecycle,
    fragment: Fragment,
    onCancel: () -> Unit,
    onExit: () -> Unit
) {
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_exit_app, null)
    result.setContentView(view1)
    result.setCancelable(false)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    val b = DialogExitAppBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })
    // Looks up the ad config under the key Exitapp; with no entry, config and cn stay null and the
    // dialog shows without a native ad.
    val config: ConfigAds? = MainActivity.listConfigAds["Exitapp"]

    // The ConfigNative passed in carries a ratio string, 0 and a layout inflated here, a new view
    // on each call; the returned config's ratio, viewAds and adChoice feed show3Native.
    val cn = config?.getConfigNative(
        this,
        ConfigNative(
            "360:162",
            0,
            LayoutInflater.from(this)
                .inflate(R.layout.layout_native_medium_cta_right_no_padding, null)
        )
    )

    cn?.let {
        // Loads the ad through the fragment with three ad ids, passing the binding's viewGroupAds
        // and layoutAds as the attach and container layouts.
        fragment.show3Native(
            "Exitapp",
            "AM_Exitapp_native1",
            "AM_Exitapp_native2",
            "AM_Exitapp_native3",
            ratioView = it.ratio,
            layoutToAttachAds = b.viewGroupAds,
            layoutContainAds = b.layoutAds,
            viewAdsInflateFromXml = it.viewAds,
            adChoice = it.adChoice,
        )
    }

    // Exit and Cancel both close the dialog before their callbacks, so onExit runs with the dialog
    // already dismissed.
    b.btnExit.setPreventDoubleClickScaleView {
        result.dismiss()
        onExit.invoke()
    }
    b.btnCancel.setPreventDoubleClickScaleView {
        result.dismiss()
        onCancel.invoke()
    }
    if (!result.isShowing) {
        result.show()
    }
}

fun Context.showDialogHotspotSuccess(lifecycle: Lifecycle, onClose: () -> Unit) {
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_hotspot_success, null)
    result.setContentView(view1)
    result.setCancelable(false)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    val b = DialogHotspotSuccessBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })
    // The only way out besides ON_STOP, as the dialog is not cancelable.
    b.btnOk.setPreventDoubleClickScaleView {
        result.dismiss()
        onClose.invoke()
    }
    if (!result.isShowing) {
        result.show()
    }
}

@SuppressLint("SetTextI18n")
fun Context.showDialogInputPassword(
    lifecycle: Lifecycle,
    wifiName: String,
    onConnect: (String) -> Unit,
    onCancel: () -> Unit
) {
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_input_password_wifi, null)
    result.setContentView(view1)
    result.setCancelable(false)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    val b = DialogInputPasswordWifiBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })
    // Tracks whether the password is shown; each tap picks the transformation from the old value
    // and then flips it. First tap: false, so null is set, the text shows plainly, and the flag
    // becomes true.
    var isPasswordShow = false
    b.txvWifiSSID.text = getString(R.string.ssid) + " " + wifiName
    b.btnCancel.setPreventDoubleClickScaleView {
        result.dismiss()
        onCancel.invoke()
    }
    b.btnShowPassword.setPreventDoubleClickScaleView {
        if (isPasswordShow) {
            b.edtPassword.transformationMethod = PasswordTransformationMethod()
        } else {
            b.edtPassword.transformationMethod = null
        }
        isPasswordShow = !isPasswordShow
        // Swapping the transformation method can move the cursor, so it is put back after the last
        // character.
        b.edtPassword.setSelection(b.edtPassword.text.length)
    }
    b.btnConnect.setPreventDoubleClickScaleView {
        // On any error the dialog stays open and only a toast appears.
        if (b.edtPassword.text == null) {
            Toast.makeText(this, "password error", Toast.LENGTH_SHORT).show()
            return@setPreventDoubleClickScaleView
        }
        val value = b.edtPassword.text.toString()
        // Accepts passwords of eight or more characters: 'abc1234' (7) shows the toast, while
        // 'abc12345' (8) dismisses and passes the text to onConnect.
        if (value.isNotEmpty() && value.length >= 8) {
            result.dismiss()
            onConnect.invoke(value)
        } else {
            Toast.makeText(this, "password error", Toast.LENGTH_SHORT).show()
        }
    }
    if (!result.isShowing) {
        result.show()
    }
}

fun Context.showDialogNoticePermission(
    lifecycle: Lifecycle,
    onClose: () -> Unit,
    onShowPermission: () -> Unit
) {
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_notice_permission, null)
    result.setContentView(view1)
    result.setCancelable(false)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    val b = DialogNoticePermissionBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })
    // Joins two strings with a space; the second part is bold, colored and underlined, and is made
    // clickable on b.textView.
    val build = SimplifySpanBuild()
    build
        .append(getString(R.string.notice_permission_1))
        .append(" ")
        .append(
            SpecialTextUnit(getString(R.string.notice_permission_2))
                .setClickableUnit(SpecialClickableUnit(b.textView) { _, _ ->
                    result.dismiss()
                    // Tapping the highlighted span closes the dialog and calls onShowPermission;
                    // btnOk calls onClose instead.
                    onShowPermission.invoke()
                }.setTag("2").showUnderline())
                .setTextColor(Color.parseColor("#1E93FF"))
                .setTextStyle(Typeface.BOLD)
        )
    b.textView.text = build.build()

    b.btnOk.setPreventDoubleClickScaleView {
        result.dismiss()
        onClose.invoke()
    }
    if (!result.isShowing) {
        result.show()
    }
}

fun Context.showDialogPermission(
    lifecycle: Lifecycle,
    isPostNotification: Boolean,
    isWriteSetting: Boolean,
    onClickPostNotification: () -> Unit,
    onClickWriteSetting: () -> Unit
) {
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_permission, null)
    result.setContentView(view1)
    result.setCancelable(false)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    val b = DialogPermissionBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })

    // These two flags are set true on every call regardless of the caller; only the next two come
    // from parameters.
    b.isOverrideWifiConfig = true
    b.isManageUser = true

    b.isPostNotification = isPostNotification
    b.isWriteSetting = isWriteSetting

    // Acts only while the permission is missing: with isPostNotification true the click does
    // nothing and the dialog stays open.
    b.btnPostNotification.setPreventDoubleClick {
        if (!isPostNotification) {
            result.dismiss()
            onClickPostNotification.invoke()
        }
    }

    // Same rule for write settings: a granted flag makes the button inert.
    b.btnWriteSetting.setPreventDoubleClick {
        if (!isWriteSetting) {
            result.dismiss()
            onClickWriteSetting.invoke()
        }
    }

    // Closes without any callback, so the caller is not told about this path.
    b.btnClose.setPreventDoubleClick {
        result.dismiss()
    }

    if (!result.isShowing) {
        result.show()
    }
}

@SuppressLint("SetTextI18n")
fun Context.showDialogScanSuccess(
    lifecycle: Lifecycle,
    numberOfDevice: Int = 0,
    onClose: () -> Unit
) {
    val result = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val view1 = inflater.inflate(R.layout.dialog_scan_success, null)
    result.setContentView(view1)
    result.setCancelable(false)
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    result.window?.setGravity(Gravity.BOTTOM)
    result.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    val b = DialogScanSuccessBinding.bind(view1)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            result.dismiss()
        }
    }.also { observer -> result.setOnDismissListener { lifecycle.removeObserver(observer) } })
    // The format string receives numberOfDevice, 0 by default; String.format uses the default
    // locale for the digits.
    b.txvBody.text = String.format(getString(R.string.body_hotspot_success), numberOfDevice)
    b.btnOk.setPreventDoubleClickScaleView {
        result.dismiss()
        onClose.invoke()
    }
    if (!result.isShowing) {
        result.show()
    }
}

fun Context.showDialogUpdateUILanguage(lifecycle: Lifecycle): Dialog {
    val dialog = Dialog(this)
    // Inflates through the generated binding with no parent, and binding.root becomes the content
    // view.
    val binding = DialogUpdateUiLanguageBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog.window?.setGravity(Gravity.BOTTOM)
    dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            dialog.dismiss()
        }
    }.also { observer -> dialog.setOnDismissListener { lifecycle.removeObserver(observer) } })
    if (!dialog.isShowing) {
        dialog.show()
    }
    // Returned so the caller can dismiss it; it is not cancelable and no button in it is wired
    // here.
    return dialog
}
