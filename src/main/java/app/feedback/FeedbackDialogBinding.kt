package app.feedback

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of the rate-feedback dialog (reasons j_r1..j_r6 plus a free-text "other" reason). The
 * decompiled files name it app.onboard.OnboardIapBinding; nothing in the tree inflates it yet.
 */
class FeedbackDialogBinding(
    private val rootView: View,
    @JvmField val btnSend: TextView,
    @JvmField val edtOtherReason: EditText,
    @JvmField val rbReason1: RadioButton,
    @JvmField val rbReason2: RadioButton,
    @JvmField val rbReason3: RadioButton,
    @JvmField val rbReason4: RadioButton,
    @JvmField val rbReason5: RadioButton,
    @JvmField val rbReason6: RadioButton,
    @JvmField val rbOtherReason: RadioButton,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
