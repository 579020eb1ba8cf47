// Stand-in for the rate-dialog library com.test.dialognew: a plain dialog with five stars. The chosen rating
// goes to RateCallback.onClickStar; "Rate" reports onRate (4-5 stars) or the feedback path onFBShow/onFB
// (1-3 stars); "Cancel" reports onCancelRate. The dialog closes when the screen's lifecycle is destroyed.
package com.test.dialognew

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class DialogLib private constructor() {

    fun showDialogRate(
        context: Context,
        dialogInterface: DialogNewInterface,
        rateCallback: RateCallback? = null,
        destroy: () -> Unit = {},
        lifecycle: Lifecycle? = null,
    ) {
        var stars = 0
        val ratingBar = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
            setOnRatingBarChangeListener { _, rating, fromUser ->
                stars = rating.toInt()
                if (fromUser) rateCallback?.onClickStar(stars)
            }
        }
        val container = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(ratingBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle("Rate this app")
            .setMessage("How do you like the app?")
            .setView(container)
            .setPositiveButton("Rate") { _, _ ->
                if (stars >= 4) {
                    dialogInterface.onRate(stars)
                } else {
                    rateCallback?.onFBShow(stars)
                    dialogInterface.onFB(stars)
                }
            }
            .setNegativeButton("Cancel") { _, _ -> dialogInterface.onCancelRate() }
            .create()
        dialog.setOnDismissListener { destroy() }
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && dialog.isShowing) dialog.dismiss()
        })
        dialog.show()
    }

    companion object {
        @JvmStatic
        val instance: DialogLib by lazy { DialogLib() }
    }
}
