/*
 * Shows a transparent bottom sheet of Wi-Fi actions and passes each button press to a callback
 * supplied by the host. All setup happens in setupDialog, which inflates the layout, attaches it,
 * clears the window and sheet backgrounds, binds the view and then wires the five buttons. Every
 * handler dismisses the sheet before it invokes its callback.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.BottomSheetWifiOptionBinding
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView

class WifiOptionBottomSheetFragment(
    private val onDisconnect: () -> Unit,
    private val onWifiDetail: () -> Unit,
    private val onSpeedTest: () -> Unit,
    private val onWifiDetector: () -> Unit,
    private val onClose: () -> Unit
) : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetWifiOptionBinding

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_wifi_option, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // After setContentView, the inflated view's parent is the sheet container. Clearing its
        // colour keeps the default sheet background from showing behind the layout.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)

        // binding is lateinit and is first assigned here, so the event setup calls below must run
        // after this line.
        binding = BottomSheetWifiOptionBinding.bind(view)

        disconnectEvent()
        wifiDetailsEvent()
        speedTestEvent()
        wifiDetectorEvent()
        closeEvent()
    }

    private fun closeEvent() {
        binding.btnClose.setPreventDoubleClickScaleView {
            // The sheet closes first, so whatever the callback opens next is not shown on top of
            // this dialog.
            dialog?.dismiss()
            onClose.invoke()
        }
    }

    private fun disconnectEvent() {
        binding.btnDisconnect.setPreventDoubleClickScaleView {
            dialog?.dismiss()
            onDisconnect.invoke()
        }
    }

    private fun wifiDetailsEvent() {
        binding.btnWifiDetail.setPreventDoubleClickScaleView {
            dialog?.dismiss()
            onWifiDetail.invoke()
        }
    }

    private fun speedTestEvent() {
        binding.btnSpeedTest.setPreventDoubleClickScaleView {
            dialog?.dismiss()
            onSpeedTest.invoke()
        }
    }

    private fun wifiDetectorEvent() {
        binding.btnWifiDetector.setPreventDoubleClickScaleView {
            dialog?.dismiss()
            onWifiDetector.invoke()
        }
    }
}
