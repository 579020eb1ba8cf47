package app.config

import android.view.View

/** Close button of the "after interstitial" dialog: dismisses it, then runs its onDismiss. */
class DialogCloseListener : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogDismissHelper.dismissDialog()
        DialogDismissHelper.onDismiss?.invoke()
    }
}
