/*
 * Returns a value chosen by actionKind and serves as a no-argument callback. Most kinds do nothing
 * and return Unit. Kind 1 opens the UserMessagingPlatform privacy options form on AdFlowHelper's
 * activity, with a kind-3 action for the show callback and UiCallbackAction(6) for errors. Kinds
 * 7–10 create state flows, while kind 16 and every unlisted kind turn on AdFlowHelper.adsEnabled.
 */
package pion.tech.hotspot2.framework.presentation.resultGeneratePassword

import p6.AdFlowHelper
import ads.ConsentListener
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.MutableStateFlow
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus
import app.ui.fragment.UiCallbackAction

class StartupTaskAction(val actionKind: Int) : () -> Any {
    /**
     * The return type is Any, so callers of kinds 7–10 must cast the result to MutableStateFlow of
     * Double, Double, Int or TestingStatus.Testing. Each call builds a new flow, so two
     * invocations never share state.
     */
    override fun invoke(): Any {
        when (actionKind) {
            0 -> {
                return Unit
            }

            1 -> {
                // Show the consent form if required
                try {
                    val flowHelper = AdFlowHelper.instance
                    val adRequest = AdFlowHelper.instance
                    val onShow = StartupTaskAction(3)
                    val onError = UiCallbackAction(6)
                    val activity: MainActivity = adRequest.activity
                    // onShow is a kind-3 StartupTaskAction, which only returns Unit, so this
                    // lambda has no side effect.
                    val listener = ConsentListener(onError) { onShow() }
                    // Any exception from reading AdFlowHelper.instance, its activity or from
                    // showing the form is caught and dropped, so kind 1 always returns Unit.
                    UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
                } catch (e: Exception) {

                }
                return Unit
            }

            2 -> {
                return Unit
            }

            3 -> {
                return Unit
            }

            4 -> {
                return Unit
            }

            5 -> {
                return Unit
            }

            6 -> {
                return Unit
            }

            // Kinds 7–10 each return a MutableStateFlow built from a starting value: 0.0, 0.0, 0 and
            // TestingStatus.Testing(false, "").
            7 -> {
                return MutableStateFlow(0.0)
            }

            8 -> {
                return MutableStateFlow(0.0)
            }

            9 -> {
                return MutableStateFlow(0)
            }

            10 -> {
                return MutableStateFlow(TestingStatus.Testing(false, ""))
            }

            11 -> {
                return Unit
            }

            12 -> {
                return Unit
            }

            13 -> {
                return Unit
            }

            14 -> {
                return Unit
            }

            15 -> {
                return Unit
            }

            16 -> {
                // Kind 16 and the else branch do the same thing: they set the shared adsEnabled
                // flag and return Unit.
                AdFlowHelper.adsEnabled = true
                return Unit
            }

            else -> {
                AdFlowHelper.adsEnabled = true
                return Unit
            }
        }
    }
}
