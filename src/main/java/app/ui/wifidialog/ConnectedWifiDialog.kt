/*
 * Bottom sheet offering five actions for a connected Wi-Fi network, each passed in as a
 * constructor lambda. setupDialog inflates the layout, makes the window and the sheet's container
 * transparent, then checks that every required child view exists before binding. After binding,
 * each button gets a click action that holds this dialog and a distinct index from 0 to 4. If any
 * required view is absent, the dialog throws with the resource name of the first missing one.
 */
package app.ui.wifidialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.facebook.appevents.g_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pion.tech.hotspot2.databinding.BottomSheetWifiOptionBinding

class ConnectedWifiDialog(
    val onDisconnect: () -> Unit,
    val onWifiDetail: () -> Unit,
    val onSpeedTest: () -> Unit,
    val onWifiDetector: () -> Unit,
    val onClose: () -> Any
) : BottomSheetDialogFragment() {
   /**
    * Assigned only after every lookup succeeds; reading it earlier throws
    * UninitializedPropertyAccessException.
    */
   lateinit var binding: BottomSheetWifiOptionBinding
    override fun getTheme(): Int = 2132083480

    @SuppressLint("InflateParams")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Inflated with no parent; the sheet container becomes its parent through setContentView
        // on the next line.
        val view = LayoutInflater.from(context).inflate(2131558432, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        // The parent cast below relies on setContentView having attached the view; a null parent
        // would throw here.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // Each nested step sets missingId before its lookup, so on failure it names the first
        // absent view; for example, if only the disconnect view is missing, it holds 2131361970
        // when the throw is reached.
        var missingId = 2131361960
        val closeView = ViewBindings.findChildViewById<TextView>(view, 2131361960) as TextView?
        if (closeView != null) {
            missingId = 2131361970
            val disconnectView = ViewBindings.findChildViewById<TextView>(view, 2131361970) as TextView?
            if (disconnectView != null) {
                missingId = 2131361993
                val speedTestView = ViewBindings.findChildViewById<TextView>(view, 2131361993) as TextView?
                if (speedTestView != null) {
                    missingId = 2131361998
                    val wifiDetailView = ViewBindings.findChildViewById<TextView>(view, 2131361998) as TextView?
                    if (wifiDetailView != null) {
                        missingId = 2131361999
                        val wifiDetectorView = ViewBindings.findChildViewById<TextView>(view, 2131361999) as TextView?
                        if (wifiDetectorView != null) {
                            // Reached only when all five views were found.
                            binding = BottomSheetWifiOptionBinding.bind(view)
                            with(binding) {
                                g_2.x(btnDisconnect, ConnectedClickAction(this@ConnectedWifiDialog, 2))
                                g_2.x(btnWifiDetail, ConnectedClickAction(this@ConnectedWifiDialog, 3))
                                g_2.x(btnSpeedTest, ConnectedClickAction(this@ConnectedWifiDialog, 4))
                                g_2.x(btnWifiDetector, ConnectedClickAction(this@ConnectedWifiDialog, 1))
                                g_2.x(btnClose, ConnectedClickAction(this@ConnectedWifiDialog, 0))
                            }
                            return
                        }
                    }
                }
            }
        }
        // Lookups stop at the first missing view, so only one ID is ever reported, even when
        // several are absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
