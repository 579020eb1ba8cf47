package app.ui.dialogs

import android.os.CountDownTimer
import app.binding.LabelPairBinding

/**
 * Countdown of the home Wi-Fi password dialog (3 s, 1 s ticks): shows the seconds left in
 * tvProgress, then closes the dialog and runs its homeRef (opens the Wi-Fi password screen).
 * Cancelling the dialog cancels this timer, so nothing runs then.
 */
class CancelCountdownTimer(private val dialog: CancelCountdownDialog) : CountDownTimer(3000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        runCatching {
            (dialog.binding as LabelPairBinding).tvProgress.text = ((millisUntilFinished + 999L) / 1000L).toString()
        }
    }

    override fun onFinish() {
        val next = dialog.homeRef
        dialog.dismiss()
        next?.invoke()
    }
}
