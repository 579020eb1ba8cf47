/*
 * Builds and shows the home exit-confirmation dialog when constructed with kind 0, and otherwise
 * acts as a Boolean callback that counts false results on the fragment. For the dialog, every
 * required child of the inflated layout is checked before anything is wired. The fragment
 * lifecycle then gets an observer holding the dialog, and each of the two buttons gets a handler
 * holding the dialog plus its own DialogCallback. The counting path keeps its state in
 * HomeFragment.dispatchCount, so the count survives between calls and is shared with any other
 * code that touches that field.
 */
package pion.tech.hotspot2.framework.presentation.home

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import callbacks.DialogCallback
import com.bumptech.glide.c_2
import com.facebook.appevents.g_2
import app.language.ActionLambda
import pion.tech.hotspot2.databinding.DialogHomeExitConfirmLayoutBinding
import pion.tech.hotspot2.R
import pion.tech.hotspot2.util.DialogDismissAction
import pion.tech.hotspot2.util.DialogDismissObserver
import viewlookup.ViewLookup

/**
 * Home screen callback selected by [kind]:
 * - 0: back press handler, shows the exit dialog
 * - otherwise: on `false`, every second call loads the home interstitial
 */
class ExitDialogCallback(
    private val fragment: HomeFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A fragment not attached to a context ends the call silently, so no dialog
                // appears.
                val context = fragment.context ?: return
                val lifecycle = fragment.lifecycle
                val onCancel = DialogCallback(9)
                val onExit = DialogCallback(10, fragment)
                val dialog = Dialog(context)
                val view = LayoutInflater.from(context)
                    .inflate(2131558462, null)
                dialog.setContentView(view)
                // Because the dialog is not cancellable, back press and outside taps leave it
                // open, and only the button handlers below receive the dialog.
                dialog.setCancelable(false)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.window?.setGravity(Gravity.BOTTOM)
                dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))

                // Returns Nothing, so each elvis below either yields a non-null view or throws
                // with the missing view's resource name.
                fun missingView(id: Int): Nothing =
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )

                val btnCancel = ViewLookup.findChildViewById(2131361958, view) as TextView?
                    ?: missingView(2131361958)
                val btnExit = ViewLookup.findChildViewById(2131361971, view) as TextView?
                    ?: missingView(2131361971)
                val cardAds = ViewLookup.findChildViewById(2131362267, view) as CardView?
                    ?: missingView(2131362267)
                // This child is only checked for presence, so a layout without it fails here
                // rather than later.
                if ((ViewLookup.findChildViewById(2131362897, view) as TextView?) == null) {
                    missingView(2131362897)
                }
                val viewGroupAds = ViewLookup.findChildViewById(2131362938, view) as FrameLayout?
                    ?: missingView(2131362938)
                DialogHomeExitConfirmLayoutBinding(view as FrameLayout, btnCancel, btnExit, cardAds, viewGroupAds)
                lifecycle.addObserver(DialogDismissObserver(dialog, 6))
                g_2.z(
                    fragment,
                    "Exitapp",
                    "Exitapp_native1",
                    "Exitapp_native2",
                    "Exitapp_native3",
                    true,
                    viewGroupAds,
                    cardAds,
                    null,
                    null,
                    null,
                    59344
                )
                g_2.x(btnExit, ActionLambda(13, dialog, onExit))
                g_2.x(btnCancel, DialogDismissAction(dialog, onCancel, 5))
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            else -> {
                // A null or non-Boolean arg makes this cast throw.
                val ad = arg as Boolean
                if (!ad) {
                    // Only false values advance the counter: the first false sets it to 1 and does
                    // nothing, and the second reaches 2, makes the call and resets it. The call
                    // therefore fires on every second false, while true values leave the count
                    // unchanged.
                    if (++fragment.dispatchCount == 2) {
                        c_2.v(
                            fragment,
                            "home-1ID",
                            listOf(
                                "home-1ID_interstitial1",
                                "home-1ID_interstitial2",
                                "home-1ID_interstitial3"
                            ),
                            R.id.homeFragment,
                            HomeActionRunner(fragment, 23),
                        )
                        // Reset after the call, so the next false starts again at 1.
                        fragment.dispatchCount = 0
                    }
                }
            }
        }
    }
}
