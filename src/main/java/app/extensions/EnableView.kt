package app.extensions

import android.view.View

/** Makes the view clickable again (the rate button is disabled until a star is chosen). */
fun enableView(view: View) {
    view.isEnabled = true
    view.isClickable = true
}
