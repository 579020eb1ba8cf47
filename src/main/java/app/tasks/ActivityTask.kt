package app.tasks

import pion.tech.hotspot2.framework.MainActivity

/**
 * A step run on the main activity. Mode 5 (after a purchase) recreates the activity so every
 * screen is rebuilt without ads; other modes do nothing.
 */
class ActivityTask(private val activity: MainActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            5 -> if (!activity.isFinishing) activity.recreate()
            else -> {}
        }
    }
}
