/*
 * Runs the hotspot screen's actions, each chosen by an integer id: toggling the hotspot, asking
 * for write-settings permission, choosing time and data limits, toggling auto-off, opening system
 * settings and going back. Each instance binds one HotSpotFragment and one id, and invoke runs the
 * matching private method, so the handler can be passed wherever a no-argument lambda is expected.
 * The methods read and write the fragment's prefUtil, binding and lifecycle, and they start or
 * stop AutoTurnOffHotspotService based on the stored limits. Dialogs built here register a
 * DialogDismissObserver on the fragment's lifecycle and send their results to HotSpotCallbacks
 * under their own ids.
 */
package pion.tech.hotspot2.framework.presentation.hotspot

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.facebook.appevents.g_2

import java.io.File

import kotlin.jvm.internal.Ref

import p6.AdFlowHelper
import app.ui.password.DialogActionFunction
import clickspans.UnitClickSpan
import pion.tech.hotspot2.databinding.DialogChooseLimitDataBinding
import pion.tech.hotspot2.databinding.DialogChooseLimitTimeBinding
import app.hotspot.ui.HotspotUtils
import app.language.ActionLambda
import com.android.dx.AdsUtils
import linkactions.DialogLinkAction
import movement.LinkMovement
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.AutoTurnOffHotspotService
import pion.tech.hotspot2.util.DialogDismissAction
import pion.tech.hotspot2.util.DialogDismissObserver
import pion.tech.hotspot2.util.IntervalOptionAction
import pion.tech.hotspot2.util.ServiceUtils
import pion.tech.hotspot2.util.SizeOptionAction
import pion.tech.hotspot2.util.findNearestMarker
import proxy.CallbackProxyBuilder
import spanunits.ClickSpanUnit
import spanunits.SpanUnit
import spanunits.TextSpanUnit
import viewlookup.ViewLookup

/**
 * Ids 0 to 7 each pick one action; any other id opens the write-settings screen, including the 8
 * that turnOnHotspot gives its dialog's OK button.
 */
class HotSpotActionHandler(private val fragment: HotSpotFragment,private val actionId:Int): (()->Unit) {
    override fun invoke() {
        when(actionId){
            0->accessDataAction(fragment)
            1->turnOnHotspot(fragment)
            // Id 2 only shows the not-supported string and changes no state.
            2->g_2.k(fragment, fragment.getString(R.string.wifi_text_hotspot_not_support))
            3->openDefaultHotspot(fragment)
            4->backPressed(fragment)
            5->turnOffAfterUsedData(fragment)
            6->OnOffTimer(fragment)
            7->turnOffAfterTimer(fragment)
            else->openWriteSettings(fragment)
        }
    }

    /**
     * Leaves the screen by popping the back stack of the fragment's navigation controller.
     */
    private fun backPressed(fragment: HotSpotFragment) {
        HotspotUtils.findNavController(fragment).popBackStack()
    }

    /**
     * Flips the stored auto-off flag and keeps the service in step. With the hotspot on and a time
     * or data limit above zero, switching off stops the service; switching on stops both the
     * service and tethering if a limit is already exceeded, and otherwise starts the service. In
     * every other case only the flag flips, and the service is also stopped when both limits are
     * zero or below.
     */
    private fun OnOffTimer(fragment: HotSpotFragment) {
        if (AdsUtils.isWifiApEnabled(fragment.context) && (fragment.prefUtil.limitTime > 0 || fragment.prefUtil.limitUsage >0)) {
            if(fragment.prefUtil.isConfigOn){
                // Failures from stopService are swallowed so the flag toggle below still runs.
                try {
                    val intent = Intent(fragment.context, AutoTurnOffHotspotService::class.java)
                    fragment.context?.stopService(intent)
                } catch (e: Exception) {
                }
                // Stores the negation of the value just read from prefUtil, then copies
                // prefUtil.isConfigOn into the binding so the switch redraws.
                fragment.prefUtil.preferences.edit().putBoolean("isConfigOn", !fragment.prefUtil.isConfigOn).apply()
                fragment.binding.isConfigOn = fragment.prefUtil.isConfigOn
            }
            else{
                // A limit already reached at the moment of enabling turns the hotspot off at once,
                // and the service is not started.
                if (HotspotUtils.isTimeLimitExceeded(fragment.prefUtil) || HotspotUtils.isDataLimitExceeded(fragment.prefUtil)) {
                    try {
                        val intent = Intent(fragment.context, AutoTurnOffHotspotService::class.java)
                        fragment.context?.stopService(intent)
                    } catch (e: Exception) {
                    }
                    AdsUtils.stopTethering(fragment.context)
                } else {
                    ServiceUtils.startService(fragment.context, AutoTurnOffHotspotService::class.java)
                }

                fragment.prefUtil.preferences.edit().putBoolean("isConfigOn", !fragment.prefUtil.isConfigOn).apply()
                fragment.binding.isConfigOn = fragment.prefUtil.isConfigOn
            }
        } else {
            // In this branch the flag flips without the service being started.
            fragment.prefUtil.preferences.edit().putBoolean("isConfigOn", !fragment.prefUtil.isConfigOn).apply()
            fragment.binding.isConfigOn = fragment.prefUtil.isConfigOn
            // Example: limitTime 0 and limitUsage 0 mean no limit at all, so any running service
            // is stopped.
            if (fragment.prefUtil.limitTime <= 0 && fragment.prefUtil.limitUsage <= 0) {
                try {
                    val intent = Intent(fragment.context, AutoTurnOffHotspotService::class.java)
                    fragment.context?.stopService(intent)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Without WRITE_SETTINGS permission (canWrite false), it shows an explanatory bottom dialog
     * and returns. Otherwise it loads ads and starts tethering by reflection if the hotspot is
     * off, sending the result to HotSpotCallbacks id 4. If the hotspot is on, it stops tethering.
     */
    private fun turnOnHotspot(fragment: HotSpotFragment) {
        if(!Settings.System.canWrite(fragment.context)) {
            fragment.context?.let { currentContext ->
                val lifecycle = fragment.lifecycle
                // The dialog's OK button runs this handler with id 8, which the else branch of
                // invoke sends to openWriteSettings.
                val onClose = HotSpotActionHandler(fragment, 8)
                // The link in the text only closes the dialog (DialogLinkAction dismisses first).
                val onShowPermission: () -> Unit = {}
                val dialog = Dialog(currentContext)
                val view = LayoutInflater.from(currentContext).inflate(2131558471, null)
                dialog.setContentView(view)
                // Not cancelable, so back presses and taps outside do not close it.
                dialog.setCancelable(false)
                // Transparent window background, bottom gravity (80 is Gravity.BOTTOM), full width
                // and height (-1 is MATCH_PARENT).
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.window?.setGravity(80)
                dialog.window?.setLayout(-1, -1)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                // missingId is set before each lookup, so if a view is absent the exception at the
                // end names the first one that was not found.
                var missingId = 2131361980
                val textOk = ViewLookup.findChildViewById(2131361980, view) as TextView?
                if (textOk != null) {
                    missingId = 2131362785
                    val textContent = ViewLookup.findChildViewById(2131362785, view) as TextView?
                    if (textContent != null) {
                        missingId = 2131362786
                        if (ViewLookup.findChildViewById(2131362786, view) as TextView? != null) {
                            // The observer is registered only once all three views exist, tying
                            // the dialog to the fragment's lifecycle.
                            lifecycle.addObserver(DialogDismissObserver(dialog, 8))

                            // Content text: plain message followed by a highlighted clickable link
                            val map = HashMap<Any?, Any?>()
                            val map1 = HashMap<Any?, Any?>()
                            val prefix = if (TextUtils.isEmpty(null)) "" else null
                            // builder collects the visible text, builder1 is a prefix that would
                            // shift every span position, builder2 is a parallel copy, and list
                            // holds the span units to apply.
                            val builder = StringBuilder(prefix)
                            val builder1 = StringBuilder("")
                            val builder2 = StringBuilder("")
                            val list = ArrayList<SpanUnit>()
                            val list1 = ArrayList<SpanUnit>()
                            if (!TextUtils.isEmpty(null)) {
                                builder2.append(null as String?)
                            }
                            val string = currentContext.getString(2132017599)
                            // The message string is followed by one space, so the link starts
                            // after a gap; a 30-character message puts the link start at index 31.
                            if (!TextUtils.isEmpty(string)) {
                                builder2.append(string)
                                builder.append(string)
                            }
                            if (!TextUtils.isEmpty(" ")) {
                                builder2.append(" ")
                                builder.append(" ")
                            }
                            val string1 = currentContext.getString(2132017600)
                            val textUnit = TextSpanUnit(string1)
                            textUnit.textStyle = 0
                            // Link unit: bold (style 1 is Typeface.BOLD), colored #1E93FF and
                            // clickable through DialogLinkAction; the earlier style 0 is
                            // overwritten below.
                            val linkAction = DialogLinkAction(dialog, onShowPermission)
                            val clickUnit = ClickSpanUnit(null)
                            clickUnit.textView = textContent
                            clickUnit.clickListener = linkAction
                            clickUnit.tag = "2"
                            clickUnit.enabled = true
                            textUnit.clickUnit = clickUnit
                            textUnit.textColor = Color.parseColor("#1E93FF")
                            textUnit.textStyle = 1
                            if (!TextUtils.isEmpty(string1)) {
                                // The start position is recorded before the append, so it points
                                // at the link's first character.
                                textUnit.startPositions = intArrayOf(builder.length)
                                builder.append(string1)
                                list.add(textUnit)
                            }
                            // builder1 is never appended to here, so this block does not run; when
                            // it runs, every recorded start moves right by the prefix length.
                            if (builder1.length > 0) {
                                builder.insert(0, builder1)
                                if (list.isNotEmpty()) {
                                    for (unit in list) {
                                        val positions = unit.startPositions
                                        if (positions != null && positions.isNotEmpty()) {
                                            for (index in positions.indices) {
                                                positions[index] = builder1.length + positions[index]
                                            }
                                        }
                                    }
                                }
                                if (map1.isNotEmpty()) {
                                    val iterator = map1.entries.iterator()
                                    if (iterator.hasNext()) {
                                        iterator.next().value!!.javaClass
                                        throw ClassCastException()
                                    }
                                }
                            }
                            if (map.isNotEmpty()) {
                                map1.putAll(map)
                            }
                            if (list1.isNotEmpty()) {
                                list.addAll(list1)
                            }
                            // Three outcomes: null when there is no text, plain text when there
                            // are no units, otherwise spans applied for each unit at each of its
                            // start positions.
                            val spannable: SpannableStringBuilder?
                            if (builder.isEmpty()) {
                                spannable = null
                            } else if (list.isEmpty()) {
                                spannable = SpannableStringBuilder(builder.toString())
                            } else {
                                if (builder2.isEmpty()) {
                                    builder2.append(builder)
                                }
                                spannable = SpannableStringBuilder(builder)
                                var movementSet = false
                                for (unit in list) {
                                    val text = unit.text
                                    val positions = unit.startPositions
                                    if (!TextUtils.isEmpty(text) && positions != null && positions.isNotEmpty()) {
                                        val length = text.length
                                        if (unit is TextSpanUnit) {
                                            val click = unit.clickUnit
                                            // A click unit with no link color takes the unit's
                                            // text color, which is #1E93FF here.
                                            if (click != null && click.linkColor == 0) {
                                                click.linkColor = unit.textColor
                                            }
                                            for (start in positions) {
                                                if (unit.textColor != 0) {
                                                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
                                                    // text inserted at either edge does not join the
                                                    // span.
                                                    spannable.setSpan(ForegroundColorSpan(unit.textColor), start, start + length, 33)
                                                }
                                                if (unit.textStyle != 0) {
                                                    spannable.setSpan(StyleSpan(unit.textStyle), start, start + length, 33)
                                                }
                                                if (click != null) {
                                                    // The movement method is set at most once per
                                                    // spannable, on the first click unit's TextView;
                                                    // LinkMovement.instance is created lazily and then
                                                    // reused.
                                                    if (!movementSet) {
                                                        val textView = click.textView
                                                        if (textView != null) {
                                                            if (LinkMovement.instance == null) {
                                                                LinkMovement.instance = LinkMovement()
                                                            }
                                                            textView.movementMethod = LinkMovement.instance
                                                        }
                                                        movementSet = true
                                                    }
                                                    spannable.setSpan(UnitClickSpan(click), start, start + length, 33)
                                                }
                                            }
                                        } else if (unit is ClickSpanUnit) {
                                            if (!movementSet) {
                                                val textView = unit.textView
                                                if (textView != null) {
                                                    if (LinkMovement.instance == null) {
                                                        LinkMovement.instance = LinkMovement()
                                                    }
                                                    textView.movementMethod = LinkMovement.instance
                                                }
                                                movementSet = true
                                            }
                                            // A bare ClickSpanUnit uses only its first start
                                            // position, while TextSpanUnit spans every position.
                                            val start = positions[0]
                                            spannable.setSpan(UnitClickSpan(unit), start, length + start, 33)
                                        }
                                    }
                                }
                            }
                            textContent.text = spannable
                            // The OK button is given an ActionLambda holding the dialog and the
                            // id-8 handler.
                            g_2.x(textOk, ActionLambda(10, dialog, onClose))
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                            return@let
                        }
                    }
                }
                // Reached only when one of the three lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            return
        }
        if (!AdsUtils.isWifiApEnabled(fragment.context)) {
            com.android.dx.AdsUtils.loadAds(fragment, "wifihotspot-ok", "wifihotspot-ok_interstitial")
            val context = fragment.context
            // HotSpotCallbacks id 4 receives the true or false outcome; with no context it gets
            // false at once.
            val handleResultAction = HotSpotCallbacks(fragment,4)
            if (context == null) {
                handleResultAction(false)
            } else {
                val wifiManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Checked again with the non-null context; if the hotspot is already on by now,
                // false is reported.
                if (!AdsUtils.isWifiApEnabled(context)) {
                    // startTethering is a hidden API: call it through reflection with a generated callback proxy
                    try {
                        // A missing callback class leaves c null. The Class.forName inside
                        // getDeclaredMethod then throws, and the catch reports false.
                        val c: Class<*>? = try {
                            Class.forName("android.net.ConnectivityManager\$OnStartTetheringCallback")
                        } catch (e: ClassNotFoundException) {
                            null
                        }
                        val onStartTetheringCallbackProxy = CallbackProxyBuilder(c)
                        // The proxy builder gets a directory named "v1" under codeCacheDir,
                        // created here if absent.
                        onStartTetheringCallbackProxy.dexCache =
                            File(context.codeCacheDir, "v" + Integer.toString(1))
                        onStartTetheringCallbackProxy.dexCache.mkdir()
                        onStartTetheringCallbackProxy.handler =
                            TetheringResultHandler(handleResultAction)
                        val onStartTetheringCallbackInstance = onStartTetheringCallbackProxy.build()
                        val startTethering = wifiManager.javaClass.getDeclaredMethod(
                            "startTethering", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Class.forName("android.net.ConnectivityManager\$OnStartTetheringCallback"),
                            Handler::class.java
                        )
                        // Invoked with int 0, boolean false, the proxy instance and a null
                        // Handler.
                        startTethering.invoke(wifiManager, 0, false, onStartTetheringCallbackInstance, null as? Handler)
                    } catch (e: Exception) {
                        handleResultAction(false)
                    }
                } else {
                    handleResultAction(false)
                }
            }
        } else {
            AdsUtils.stopTethering(fragment.context)
        }
    }

    /**
     * Shows a bottom dialog of seven auto-off times. Choose sends selectedHour through
     * DialogActionFunction to HotSpotCallbacks id 1, and Cancel only dismisses the dialog.
     */
    private fun turnOffAfterTimer(fragment: HotSpotFragment) {
        fragment.context?.let { currentContext ->
            val lifecycle = fragment.lifecycle
            val currentValue = fragment.prefUtil.limitTime
            // Cancel only closes the dialog.
            val onClose: () -> Unit = {}
            val onDone = HotSpotCallbacks(fragment, 1)
            // Values in minutes, in the same order as the checkboxes: 0 for no limit, then 5, 15,
            // 30, 60 (1h), 120 (2h) and 180 (3h).
            val defaultValues = listOf(0, 5, 15, 30, 60, 120, 180)
            val selectedHour = Ref.IntRef()
            // Holds the chosen value itself (snapped to the nearest option), not its index.
            selectedHour.element = findNearestMarker(currentValue, defaultValues)
            val dialog = Dialog(currentContext)
            val view = LayoutInflater.from(currentContext).inflate(2131558459, null)
            dialog.setContentView(view)
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.window?.setGravity(80)
            dialog.window?.setLayout(-1, -1)
            val binding = DataBindingUtil.bind<DialogChooseLimitTimeBinding>(view)!!
            lifecycle.addObserver(DialogDismissObserver(dialog, 2))
            // The first checked state comes from currentValue. Each option action gets the shared
            // IntRef, the binding, and the index of its value in defaultValues.
            binding.currentValue = selectedHour.element
            g_2.w(binding.cbNoLimit, IntervalOptionAction(selectedHour, binding, 0))
            g_2.w(binding.cb5min, IntervalOptionAction(selectedHour, binding, 1))
            g_2.w(binding.cb15min, IntervalOptionAction(selectedHour, binding, 2))
            g_2.w(binding.cb30min, IntervalOptionAction(selectedHour, binding, 3))
            g_2.w(binding.cb1h, IntervalOptionAction(selectedHour, binding, 4))
            g_2.w(binding.cb2h, IntervalOptionAction(selectedHour, binding, 5))
            g_2.w(binding.cb3h, IntervalOptionAction(selectedHour, binding, 6))
            g_2.x(binding.btnCancel, DialogDismissAction(dialog, onClose, 2))
            // Choose is given the same IntRef object as the option actions.
            g_2.x(binding.btnChoose, DialogActionFunction(dialog, 3, onDone, selectedHour))
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    /**
     * Same pattern as the time dialog, but for data in MB; Choose goes to HotSpotCallbacks id 2,
     * and the observer is created with id 1.
     */
    private fun turnOffAfterUsedData(fragment: HotSpotFragment) {
        fragment.context?.let { currentContext ->
            val lifecycle = fragment.lifecycle
            val limitUsage = fragment.prefUtil.limitUsage
            // Cancel only closes the dialog.
            val onClose: () -> Unit = {}
            val onDone = HotSpotCallbacks(fragment, 2)
            // 1024, 3072 and 5120 MB are the 1 GB, 3 GB and 5 GB options.
            val defaultValues = listOf(0, 100, 300, 500, 1024, 3072, 5120)
            val selectedSize = Ref.IntRef()
            // Holds the chosen value itself in MB (snapped to the nearest option), not its index.
            selectedSize.element = findNearestMarker(limitUsage, defaultValues)
            val dialog = Dialog(currentContext)
            val view = LayoutInflater.from(currentContext).inflate(2131558458, null)
            dialog.setContentView(view)
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.window?.setGravity(80)
            dialog.window?.setLayout(-1, -1)
            val binding = DataBindingUtil.bind<DialogChooseLimitDataBinding>(view)!!
            lifecycle.addObserver(DialogDismissObserver(dialog, 1))
            binding.currentValue = selectedSize.element
            g_2.w(binding.cbNoLimit, SizeOptionAction(selectedSize, binding, 0))
            g_2.w(binding.cb100MB, SizeOptionAction(selectedSize, binding, 1))
            g_2.w(binding.cb300MB, SizeOptionAction(selectedSize, binding, 2))
            g_2.w(binding.cb500MB, SizeOptionAction(selectedSize, binding, 3))
            g_2.w(binding.cb1GB, SizeOptionAction(selectedSize, binding, 4))
            g_2.w(binding.cb3GB, SizeOptionAction(selectedSize, binding, 5))
            g_2.w(binding.cb5GB, SizeOptionAction(selectedSize, binding, 6))
            g_2.x(binding.btnCancel, DialogDismissAction(dialog, onClose, 0))
            g_2.x(binding.btnChoose, DialogActionFunction(dialog, 2, onDone, selectedSize))
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    /**
     * Opens the system tethering settings; if no activity handles the intent, startActivity throws
     * and a toast is shown instead.
     */
    private fun openDefaultHotspot(fragment: HotSpotFragment) {
        try {
            // canResume is set before the app hands over to the settings screen.
            AdFlowHelper.canResume = true
            fragment.startActivity(Intent("android.settings.TETHER_SETTINGS"))
        } catch (e: Exception) {
            Toast.makeText(fragment.context, "Your phone not support this action", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openWriteSettings(fragment: HotSpotFragment) {
        val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
        // The package: URI opens the permission page for this app only; requireContext throws if
        // the fragment is not attached.
        intent.data = Uri.parse("package:" + fragment.requireContext().packageName)
        AdFlowHelper.canResume = true
        // The result comes back through the fragment's writeSettingsLauncher.
        fragment.writeSettingsLauncher.launch(intent)
    }

    /**
     * Uses the same "wifihotspot-ok" placement names as the ad load in turnOnHotspot.
     */
    private fun accessDataAction(fragment: HotSpotFragment) {
        com.bumptech.glide.c_2.w(fragment, "wifihotspot-ok", "wifihotspot-ok_interstitial", 0L, false, 2131362196,
            false, true, {}, null, null, 1644)
    }

}
