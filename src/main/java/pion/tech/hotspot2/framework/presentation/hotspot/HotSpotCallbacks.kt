/*
 * Routes four kinds of fragment events through one function object, and caseIndex, fixed at
 * construction, picks the branch each invoke runs. The hotspot-state branch takes Booleans from a
 * LiveData observer. It restarts the fragment's dataJob and timeJob loops, may start the auto
 * turn-off service and can show a one-time connected dialog. The two limit branches take the new
 * limit as an Int, stop tethering when a saved limit is already exceeded, save the value and
 * re-arm auto turn-off. All state lives on the fragment: binding, prefUtil, the jobs, dialog and
 * showDialogOnResume, which any other index sets and the state branch consumes.
 */
package pion.tech.hotspot2.framework.presentation.hotspot

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import app.hotspot.ui.HotspotUtils
import com.android.dx.AdsUtils
import com.facebook.appevents.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.ActivityDialogConnectedHotspotBinding
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.AutoTurnOffHotspotService
import pion.tech.hotspot2.util.DialogDismissObserver
import pion.tech.hotspot2.util.ServiceUtils

/**
 * As a plain (Any?) -> Unit, one instance can serve as a LiveData Observer or as a back-press
 * callback; in the back-press case the argument is the OnBackPressedCallback itself and is
 * ignored.
 */
class HotSpotCallbacks(private val fragment: HotSpotFragment, private val caseIndex: Int) : (Any?) -> Unit {
    companion object {
        const val ON_HOTSPOT_STATE_CHANGE = 0
        const val ON_LIMIT_TIME_CHANGE = 1
        const val ON_LIMIT_USAGE_CHANGE = 2
        const val ON_BACK_PRESS = 3
    }

    override fun invoke(param1: Any?) {
        when (caseIndex) {
            ON_BACK_PRESS -> {
                HotspotUtils.findNavController(fragment).popBackStack()
            }

            ON_HOTSPOT_STATE_CHANGE -> {
                val binding = fragment.binding
                // The cast throws if the value is null or not a Boolean, so this branch expects
                // the state LiveData to post only Booleans.
                val isHotspotEnabled = param1 as Boolean
                // On a switch-off the connected dialog is closed and the reference dropped, so a
                // later switch-on shows a fresh one only if showDialogOnResume was set again.
                if (!isHotspotEnabled) {
                    if (fragment.dialog?.isShowing == true) {
                        fragment.dialog?.dismiss()
                    }
                    fragment.dialog = null
                }
                Log.d("CHECKUPDATEEVENT", "subscribeObserver: $param1")
                when (param1) {
                    true -> {
                        binding.setHotspotEnabled(true)
                        try {
                            // Each loop is cancelled before it is started again, so a repeated
                            // true emission does not leave the old loop running next to the new
                            // one.
                            fragment.dataJob?.cancel()
                        } catch (_: Exception) {
                        }
                        // listenData fills the session time, listenTime the data sent; each keeps
                        // its loop in dataJob / timeJob.
                        fragment.listenData()
                        try {
                            fragment.timeJob?.cancel()
                        } catch (_: Exception) {
                        }
                        fragment.listenTime()
                        // The service starts only with the limit switch on and at least one
                        // positive limit; e.g. limitUsage 0 and limitTime 30 starts it, while both
                        // at 0 does not.
                        if (fragment.prefUtil.isConfigOn && (fragment.prefUtil.limitUsage > 0 || fragment.prefUtil.limitTime > 0)) {
                            Log.d("CHECKSERVICEAUTOOFF", "onStartCommand: starttttttt")
                            fragment.context?.let {
                                ServiceUtils.startService(it, AutoTurnOffHotspotService::class.java)
                            }
                        }

                        if (fragment.showDialogOnResume) {
                            // Cleared before the dialog is built, so it appears once per request
                            // and not on every later true emission.
                            fragment.showDialogOnResume = false
                            fragment.context?.let { ctx ->
                                val onClose = HotSpotActionHandler(fragment, 0)
                                val builder = Dialog(ctx)
                                val bind = ActivityDialogConnectedHotspotBinding.inflate(LayoutInflater.from(ctx))
                                builder.setContentView(bind.root)
                                // Back presses and outside taps cannot close it, leaving btnOk as
                                // the user's way out.
                                builder.setCancelable(false)

                                // Colour 0 is fully transparent, so only the inflated layout is
                                // drawn over the full-screen window.
                                builder.window?.setBackgroundDrawable(ColorDrawable(0))

                                builder.window?.setGravity(Gravity.BOTTOM)

                                builder.window?.setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                fragment.lifecycle.addObserver(DialogDismissObserver(builder, 3))

                                bind.apply {
                                    g_2.x(btnOk) {
                                        builder.dismiss()
                                        onClose()
                                    }
                                }

                                if (!builder.isShowing) {
                                    builder.show()
                                }
                                // The lambda yields the dialog and also stores it; when context is
                                // null the chain yields null and dialog is set to null.
                                builder
                            }.also {
                                fragment.dialog = it
                            }
                        }
                    }

                    else -> {
                        // Any value other than true resets the status and shows N/A in both
                        // remaining fields.
                        binding.setHotspotEnabled(false)
                        binding.setRemainingData("N/A")
                        binding.setRemainingTime("N/A")
                    }
                }
            }

            ON_LIMIT_TIME_CHANGE -> {
                // The exceeded checks below still see the previously saved limits, because the new
                // value is written only after them.
                val limitTime = param1 as Int
                if (AdsUtils.isWifiApEnabled(fragment.context) && fragment.prefUtil.isConfigOn) {
                    if (HotspotUtils.isDataLimitExceeded(fragment.prefUtil) || HotspotUtils.isTimeLimitExceeded(fragment.prefUtil)) {
                        val context = fragment.context
                        try {
                            val intent = Intent(context, AutoTurnOffHotspotService::class.java)
                            // A null context makes !! throw, which the catch absorbs, and
                            // stopTethering still runs.
                            context!!.stopService(intent)
                        } catch (_: Exception) {
                        }
                        AdsUtils.stopTethering(fragment.context)
                    }
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                fragment.prefUtil.preferences.edit().putInt("limitTime", limitTime).apply()
                val savedLimitTime = fragment.prefUtil.limitTime
                fragment.binding.setTimeLimit(
                    if (savedLimitTime <= 0) {
                        fragment.getString(R.string.unlimited)
                    } else {
                        convertMinutesToTime(savedLimitTime)
                    }
                )
                // Checked after the possible stopTethering above. This test uses != 0, so any
                // nonzero stored limit, even a negative one, re-arms auto turn-off, unlike the > 0
                // test in the state branch.
                if (AdsUtils.isWifiApEnabled(fragment.context) && fragment.prefUtil.isConfigOn &&
                    (fragment.prefUtil.limitTime != 0 || fragment.prefUtil.limitUsage != 0)
                ) {
                    Log.d("CHECKUPDATEEVENT", "dataLimitEvent: helllo 2")
                    val context = fragment.context
                    val prefUtil = fragment.prefUtil
                    if (context != null) {
                        HotspotUtils.startAutoTurnOff(context, prefUtil)
                    }
                }
            }

            ON_LIMIT_USAGE_CHANGE -> {
                // Same order as the time branch: exceeded check against the old values, save under
                // limitUsage, refresh the label, then re-arm.
                val limitUsage = param1 as Int
                if (AdsUtils.isWifiApEnabled(fragment.context) && fragment.prefUtil.isConfigOn) {
                    if (HotspotUtils.isDataLimitExceeded(fragment.prefUtil) || HotspotUtils.isTimeLimitExceeded(fragment.prefUtil)) {
                        val context = fragment.context
                        try {
                            val intent = Intent(context, AutoTurnOffHotspotService::class.java)
                            context!!.stopService(intent)
                        } catch (_: Exception) {
                        }
                        AdsUtils.stopTethering(fragment.context)
                    }
                }
                fragment.prefUtil.preferences.edit().putInt("limitUsage", limitUsage).apply()
                fragment.binding.setDataUsage(fragment.getDataLimitString())
                if (AdsUtils.isWifiApEnabled(fragment.context) && fragment.prefUtil.isConfigOn &&
                    (fragment.prefUtil.limitTime != 0 || fragment.prefUtil.limitUsage != 0)
                ) {
                    Log.d("CHECKUPDATEEVENT", "dataLimitEvent: helllo 1")
                    val context = fragment.context
                    val prefUtil = fragment.prefUtil
                    if (context != null) {
                        HotspotUtils.startAutoTurnOff(context, prefUtil)
                    }
                }
            }

            else -> {
                // Every index outside 0..3 lands here and expects a Boolean; the flag it sets is
                // consumed the next time the state branch sees true.
                val enable = param1 as Boolean
                Log.d("CHECKHOTPOTSTATE", "fragmentEnable: $enable")
                fragment.showDialogOnResume = enable
                if (enable) {
                    fragment.showDialogOnResume = true
                }
            }
        }
    }
}
