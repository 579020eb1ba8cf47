package movement

import android.text.method.LinkMovementMethod

/** The movement method that makes UnitClickSpans clickable; callers share one [instance]. */
class LinkMovement : LinkMovementMethod() {
    companion object {
        @JvmStatic
        var instance: LinkMovement? = null
    }
}
