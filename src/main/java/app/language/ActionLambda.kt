/*
 * A single no-argument callback type that stands in for many unrelated UI and system actions. The
 * constructor stores a case number plus two untyped captured values, and invoke() switches on that
 * number and casts target and argument to the types that case expects. Cases cover language
 * selection, password history and generator navigation, sorting permission results, dismissing a
 * dialog before running a handler, syncing hotspot state, requesting write-settings access and
 * toggling password visibility. The caseId must match the objects passed, because a mismatch only
 * surfaces as a ClassCastException when invoke() runs.
 */
package app.language

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View

import com.bumptech.glide.c_2


import kotlin.jvm.internal.Ref

import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.CommonViewModel
import pion.tech.hotspot2.framework.presentation.generatePassword.GeneratePasswordFragment
import pion.tech.hotspot2.framework.presentation.hotspot.HotSpotActionHandler
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.AutoTurnOffHotspotService
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.WifiApStateReceiver
import pion.tech.hotspot2.framework.presentation.language.LanguageFragment
import pion.tech.hotspot2.framework.presentation.language.showExample
import pion.tech.hotspot2.framework.presentation.model.GenerateModel
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel
import extensions.showCountryAds
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryFragment
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.StartupTaskAction
import pion.tech.hotspot2.framework.presentation.setting.SettingFragment
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordAction
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment

import p6.AdFlowHelper
import app.binding.DualLayoutBinding
import app.helpers.AppUtils
import app.permission.PermissionFragment
import app.permission.PermissionScope
import app.ui.dialogs.DeferredAction
import app.ui.generator.GeneratePasswordFragment2
import app.util.SplashNavigator
import wifi.password.list.AdErrorHandler

/**
 * The fields are read-only, so any state an action changes lives in the captured objects
 * themselves.
 */
class ActionLambda : () -> Unit {

    /**
     * Shortcut for case 3: the dialog becomes target and the handler becomes argument, and the
     * middle parameter is ignored.
     */
    constructor(dialog: AlertDialog, unused: Any?, c1: AdErrorHandler) : this(caseId = 3, dialog,c1 )

    override fun invoke() {
        when (caseId) {
            0 -> {
                // A null listener makes this case do nothing, while a non-null listener of another
                // type throws on the cast.
                val c1 = (target as ItemAdapter).listener as LanguageFragment?
                c1?.let {

                    val c2 = argument as Language
                    it.adShown = true


                    val bundle = Bundle().apply {
                        putString("language_name ", c2.nameCountry)
                    }
                    it.logger.logEvent(bundle, "language_param")
                    it.binding.btnOk.visibility = View.VISIBLE

                    val d = it.viewModel

                    val f = d.languagesState

                    // Rebuilds the list so that every entry whose localeCode equals the chosen one
                    // is marked selected and all others are cleared; if two entries share a locale
                    // code, both end up selected.
                    f.value = f.value.map { language ->
                        language.copy(isSelected = language.localeCode == c2.localeCode)
                    }

                    val h = d.selectedLanguage

                    h.value = c2
                    it.showExample(c2.localeCode)
                    it.languageSelected = true

                    // Ads are reloaded only after the selection state and the preview have been
                    // updated.
                    AppUtils.loadAdsForFragment(it)
                }
            }

            1 -> {
                // Like case 0, a null listener means the tap is ignored.
                val c1 = (target as ItemAdapter).listener as PasswordHistoryFragment?
                c1?.run {
                    openPasswordDetail(argument as PasswordGeneratedModel)
                }
            }

            2 -> {
                // The argument is a map from permission name to whether it was granted.
                val resultsMap = argument
                        as @ParameterName(name = "results") Map<String, Boolean>
                val b = target as PermissionFragment
                // Results that arrive while the fragment is not ready are dropped without changing
                // any state.
                if (b.isReady()) {
                    // chain is rebuilt from scratch on every callback, so it only reflects grants
                    // in this pass plus the recheck below.
                    b.pb.chain.clear()
                    val list = ArrayList<String>()
                    val deniedList = ArrayList<String>()

                    // Three-way sort: granted permissions leave tag and message,
                    // rationale-eligible denials go to list and tag, and other denials go to
                    // deniedList and message.
                    for ((permission, isAllowed) in resultsMap) {
                        if (isAllowed) {
                            b.pb.chain.add(permission)
                            b.pb.tag.remove(permission)
                            b.pb.message.remove(permission)
                        } else if (b.shouldShowRequestPermissionRationale(permission)) {
                            list.add(permission)
                            b.pb.tag.add(permission)
                        } else {
                            deniedList.add(permission)
                            b.pb.message.add(permission)
                            b.pb.tag.remove(permission)
                        }
                    }

                    // On API 34 and above, when partial media access was granted, denials of
                    // READ_MEDIA_IMAGES or READ_MEDIA_VIDEO are moved into extraText. They then
                    // count neither as rationale cases nor as permanent denials.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && b.pb.chain.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                        if (b.pb.tag.contains("android.permission.READ_MEDIA_IMAGES")) {
                            b.pb.tag.remove("android.permission.READ_MEDIA_IMAGES")
                            list.remove("android.permission.READ_MEDIA_IMAGES")
                            b.pb.extraText.add("android.permission.READ_MEDIA_IMAGES")
                        } else if (b.pb.message.contains("android.permission.READ_MEDIA_IMAGES")) {
                            b.pb.message.remove("android.permission.READ_MEDIA_IMAGES")
                            deniedList.remove("android.permission.READ_MEDIA_IMAGES")
                            b.pb.extraText.add("android.permission.READ_MEDIA_IMAGES")
                        }
                        if (b.pb.tag.contains("android.permission.READ_MEDIA_VIDEO")) {
                            b.pb.tag.remove("android.permission.READ_MEDIA_VIDEO")
                            list.remove("android.permission.READ_MEDIA_VIDEO")
                            b.pb.extraText.add("android.permission.READ_MEDIA_VIDEO")
                        } else if (b.pb.message.contains("android.permission.READ_MEDIA_VIDEO")) {
                            b.pb.message.remove("android.permission.READ_MEDIA_VIDEO")
                            deniedList.remove("android.permission.READ_MEDIA_VIDEO")
                            b.pb.extraText.add("android.permission.READ_MEDIA_VIDEO")
                        }
                    }

                    // Rechecks everything still in tag or message against the live grant state,
                    // moving any permission now granted into chain.
                    val updatedList = ArrayList<String>()
                    updatedList.addAll(b.pb.tag)
                    updatedList.addAll(b.pb.message)
                    for (permission2 in updatedList) {
                        if (SplashNavigator.isGranted(b.requireContext(), permission2)) {
                            b.pb.tag.remove(permission2)
                            b.pb.chain.add(permission2)
                        }
                    }

                    // Finishes once chain holds as many entries as extraRef; for example, 3
                    // against 3 finishes, while 2 against 3 goes on to the callbacks.
                    if (b.pb.chain.size == b.pb.extraRef.size) {
                        b.task.finish()
                    } else {
                        var shouldRequestAgain = false
                        // The rationale callback takes priority; permanent denials seen now are
                        // stored in positiveText so a later pass can still report them.
                        if (b.pb.view != null && list.isNotEmpty()) {
                            b.pb.view!!.onRationale(b.task.rationaleScope as PermissionScope, ArrayList(b.pb.tag))
                            b.pb.positiveText.addAll(deniedList)
                            shouldRequestAgain = true
                        } else if (b.pb.function != null && (deniedList.isNotEmpty() || b.pb.positiveText.isNotEmpty())) {
                            b.pb.positiveText.clear()
                            b.pb.function!!.onPermanentlyDenied(
                                b.task.settingsScope as PermissionScope,
                                ArrayList(b.pb.message)
                            )
                            shouldRequestAgain = true
                        }
                        // If neither callback ran, or requested is false, the deferred media
                        // permissions return to tag and the task finishes.
                        if (!shouldRequestAgain || !b.pb.requested) {
                            for (deferred in b.pb.extraText) {
                                b.pb.tag.add(deferred)
                            }
                            b.pb.extraText.clear()
                            b.task.finish()
                        }
                        // Reset after every pass, so a later pass finishes unless requested is set
                        // true again before it.
                        b.pb.requested = false
                    }
                }
            }

            // The dialog is dismissed before the handler runs.
            3 -> {
                (target as AlertDialog).dismiss()
                (argument as AdErrorHandler).invoke()
            }

            4 -> {
                val b = target as GeneratePasswordFragment


                val i1: CommonViewModel = b.sharedViewModel


                // Both this value and the generated model use !!, so a null state or null result
                // throws before anything is dismissed.
                val value: GenerateModel = b.viewModel.generateState.value!!


                val model: PasswordGeneratedModel = i1.generatePassword(value)!!


                (argument as GeneratePasswordFragment2).dismiss() // Dismiss the dialog

                // Create a bundle and navigate
                val bundle = Bundle().apply {
                    // The result screen receives both the generated password and the settings that
                    // produced it.
                    putParcelable("KEY_PASSWORD_GENERATED", model)
                    putParcelable("KEY_GENERATE_MODEL", b.viewModel.generateState.value)
                }
                b.safeNav(R.id.generatePasswordFragment, R.id.action_generatePasswordFragment_to_resultGeneratePasswordFragment, bundle)


            }

            5 -> {
                val b = target as WifiApStateReceiver
                // Compares the stored hotspot flag with the live state and acts only when the two
                // differ, so repeated broadcasts with the same state change nothing.
                val h1 = b.prefUtil.isHotspotEnable
                val c1 = argument as Context
                val d = com.android.dx.AdsUtils.isWifiApEnabled(c1)

                if (h1 != d) {

                    b.prefUtil.isHotspotEnable = com.android.dx.AdsUtils.isWifiApEnabled(c1)

                    // postValue is used so observers are updated even when this runs off the main
                    // thread.
                    WifiApStateReceiver.hotspotEnabledState.postValue(b.prefUtil.isHotspotEnable)
                    if (b.prefUtil.isHotspotEnable) {
                        // On switch-on, the session start time and the device's total transmitted
                        // byte count are stored as a baseline.
                        b.prefUtil.timeStartHotspotSession = System.currentTimeMillis()
                        b.prefUtil.dataStartHotspotSession = TrafficStats.getTotalTxBytes()

                    } else {
                        try {
                            // On switch-off, the auto-turn-off service is stopped.
                            val stopServiceIntent =
                                Intent( c1, AutoTurnOffHotspotService::class.java)
                            c1.stopService(stopServiceIntent)
                        } catch (e: Exception) {

                        }
                    }
                }
            }

            6 -> {
                val bundle = Bundle().apply {
                    // Unlike case 1, here the target is the model and the argument is the
                    // fragment.
                    putParcelable("KEY_PASSWORD_GENERATED", target as PasswordGeneratedModel)
                }
                (argument as PasswordHistoryFragment).let { fragment ->
                    fragment.safeNav(
                        R.id.passwordHistoryFragment,
                        R.id.action_passwordHistoryFragment_to_passwordDetailFragment,
                        bundle
                    )
                }

            }

            7 -> {
                // Only when the app lacks WRITE_SETTINGS does it open the system screen for this
                // package, identified by the "package:" URI.
                if (!Settings.System.canWrite(target as Context)) {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data =
                        Uri.parse("package:" + (target as Context).packageName)

                    // The flag is set before the launch so it is already true when the external
                    // screen opens.
                    AdFlowHelper.openedExternalScreen = true
                    (argument as SettingFragment).permissionLauncher.launch(intent)
                }

            }

            8 -> {

                // The fragment is passed as target, the ShowPasswordAction is wrapped for
                // onDismiss with code 11, and onFail uses StartupTaskAction(4).
                c_2.w(
                    target as ShowPasswordFragment,
                    "wifipassword-unlockpassword-repalace",
                    "wifipassword-1ID_interstitial", // ID quảng cáo interstitial
                    navigationId = 2131362713,
                    onDismiss = DeferredAction(argument as ShowPasswordAction, 11),
                    onFail = StartupTaskAction(4),
                )
            }

            9 -> {
                // The argument is cast unchecked, so a list holding another element type would
                // only fail when its items are read.
                Log.d("ScanWfiReceiver", "onReceive: getCurrentCountry onFailure")
                @Suppress("UNCHECKED_CAST")
                val currentCountry = argument as ArrayList<WifiScanCustomModel>

                // Without a country the scanned networks are shown with the server's whole list.
                (target as ShowPasswordFragment).showCountryAds(currentCountry, "all")
            }

            // Cases 10 and 12 behave the same: the dialog is dismissed, then the handler runs.
            10 -> {
                (target as Dialog).dismiss()
                (argument as HotSpotActionHandler).invoke()
            }

            11 -> {
                // The shared BooleanRef remembers the current mode between taps: true masks the
                // text, false shows it plainly, and the value then flips. For example, starting at
                // false, the first tap shows the text and leaves true.
                val b = target as Ref.BooleanRef

                if (b.element) {
                    ((argument as DualLayoutBinding).contentView as android.widget.EditText).transformationMethod =
                        PasswordTransformationMethod()

                } else {
                    ((argument as DualLayoutBinding).contentView as android.widget.EditText).transformationMethod = null
                }

                b.element = !b.element

                // Despite its name, this holds the text itself; its length is the index passed to
                // setSelection, so 8 characters gives 8.
                val cursorPosition = ((argument as DualLayoutBinding).contentView as android.widget.EditText).text

                // Đưa con trỏ về cuối
                ((argument as DualLayoutBinding).contentView as android.widget.EditText).setSelection(cursorPosition.length)
            }

            12 -> {
                (target as Dialog).dismiss()
                (argument as HotSpotActionHandler).invoke()
            }

            else -> {
                // Exit button of the home exit dialog (ExitDialogCallback): argument is its onExit.
                (target as Dialog).dismiss()
                (argument as () -> Any?).invoke()
            }
        }
    }

    /**
     * Selects the branch in invoke(); any value other than 0 through 12 falls into the else
     * branch.
     */
    val caseId: Int
    /**
     * Its meaning and type depend on caseId, usually the fragment, dialog or holder being acted
     * on.
     */
    val target: Any?
    val argument: Any?

    constructor(caseId: Int, target: Any?, argument: Any?) {
        this.caseId = caseId
        this.target = target
        this.argument = argument
    }
}
