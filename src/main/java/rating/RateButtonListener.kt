package rating

import android.app.AlertDialog
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.test.dialognew.DialogNewInterface
import com.test.dialognew.RateCallback
import kotlin.jvm.internal.Ref
import ratestate.RateHelper

/**
 * "Rate" button of the home rate dialog. With no star chosen nothing happens. Otherwise the dialog
 * closes and the rating is reported as the library does: 4-5 stars -> onRate, 1-3 stars ->
 * onFBShow then onFB (feedback path); onClose runs last.
 */
class RateButtonListener(
    private val rating: Ref.IntRef,
    private val context: Context,
    private val rateHelper: RateHelper,
    private val dialogInterface: DialogNewInterface,
    private val rateCallback: RateCallback,
    private val lifecycle: Lifecycle,
    private val dialog: AlertDialog,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val count = rating.element
        if (count <= 0) return
        rateCallback.onClickStar(count)
        dialog.dismiss()
        if (count >= 4) {
            dialogInterface.onRate(count)
        } else {
            rateCallback.onFBShow(count)
            dialogInterface.onFB(count)
        }
        onClose.invoke()
    }
}
