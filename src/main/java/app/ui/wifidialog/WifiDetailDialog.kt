/*
 * Bottom sheet with two actions, wifi detail and close, using the same inflate, transparency and
 * view-check steps as the connected-network sheet. Each button receives a click action holding
 * this dialog and index 1 or 0. A missing required view throws with the first missing resource
 * name.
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
import pion.tech.hotspot2.databinding.BottomSheetWifiScannedOptionBinding

class WifiDetailDialog(
    val onWifiDetail: () -> Unit,
    val onClose: () -> Any
) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetWifiScannedOptionBinding
    override fun getTheme(): Int = 2132083480

    @SuppressLint("InflateParams")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = LayoutInflater.from(context).inflate(2131558433, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // Advanced before each lookup so that, on failure, it holds the ID of the view that was
        // not found.
        var missingId = 2131361960
        val closeView = ViewBindings.findChildViewById<TextView>(view, 2131361960) as TextView?
        if (closeView != null) {
            missingId = 2131361998
            val wifiDetailView = ViewBindings.findChildViewById<TextView>(view, 2131361998) as TextView?
            if (wifiDetailView != null) {
                binding = BottomSheetWifiScannedOptionBinding.bind(view)
                // The detail listener goes on the view found above, while close goes through the
                // binding.
                g_2.x(wifiDetailView, DetailClickAction(this, 1))
                g_2.x(binding.btnClose, DetailClickAction(this, 0))
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
