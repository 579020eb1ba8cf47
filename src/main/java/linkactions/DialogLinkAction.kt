package linkactions

import android.app.Dialog
import android.widget.TextView
import spanunits.ClickSpanUnit

/** Click on a link inside a dialog's text: dismisses the dialog, then runs [action]. */
class DialogLinkAction(private val dialog: Dialog, private val action: () -> Unit) : (TextView?, ClickSpanUnit) -> Unit {
    override fun invoke(textView: TextView?, unit: ClickSpanUnit) {
        dialog.dismiss()
        action()
    }
}
