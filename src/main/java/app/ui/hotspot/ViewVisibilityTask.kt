/*
 * Works as a no-argument callback on the activity's viewShowOpenApp view: mode 0 or 1 makes it
 * visible, and any other mode passes it to g_2.p.
 */
package app.ui.hotspot

import android.view.View
import com.facebook.appevents.g_2
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity

class ViewVisibilityTask(private val activity: MainActivity, private val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val splashLoadingView = activity.findViewById<View>(R.id.viewShowOpenApp)
                // The !! throws if the current layout has no such view when the callback runs.
                splashLoadingView!!.visibility = View.VISIBLE
            }
            1 -> {
                val splashLoadingView = activity.findViewById<View>(R.id.viewShowOpenApp)
                splashLoadingView!!.visibility = View.VISIBLE
            }
            else -> {
                val splashLoadingView = activity.findViewById<View>(R.id.viewShowOpenApp)
                g_2.p(splashLoadingView)
            }
        }
    }
}
