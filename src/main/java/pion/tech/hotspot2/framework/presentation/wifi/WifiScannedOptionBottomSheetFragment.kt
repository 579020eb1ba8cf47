/*
 * Shows a transparent bottom sheet for a scanned Wi-Fi network, with a detail button and a close
 * button that each dismiss the sheet and then call the host's callback. Setup follows a fixed
 * order: inflate, attach, clear the backgrounds, bind, then wire the buttons.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.BottomSheetWifiScannedOptionBinding
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView

class WifiScannedOptionBottomSheetFragment(
    private val onWifiDetail: () -> Unit,
    private val onClose: () -> Unit
) : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetWifiScannedOptionBinding

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_wifi_scanned_option, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The cast depends on setContentView having attached the view to a parent. Before that
        // call, parent would be null.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)

        // This must be assigned before the event methods run, because they read the lateinit
        // binding.
        binding = BottomSheetWifiScannedOptionBinding.bind(view)

        connectEvent()
        wifiDetailsEvent()
        closeEvent()
    }

    private fun closeEvent() {
        binding.btnClose.setPreventDoubleClickScaleView {
            dialog?.dismiss()
            onClose.invoke()
        }
    }

    private fun connectEvent() {

    }

    private fun wifiDetailsEvent() {
        binding.btnWifiDetail.setPreventDoubleClickScaleView {
            dialog?.dismiss()
            onWifiDetail.invoke()
        }
    }

}
