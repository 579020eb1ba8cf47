/*
 * Turns an observed value into fragment state: branch 0 keeps the first server's URL as
 * lastStatus, which startSpeedTest later trims, and any other branch navigates back.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.framework.presentation.model.STServerModel

class SpeedTestCallback(
    private val fragment: SpeedTestFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val data = p1 as List<STServerModel>
                // An empty list throws here, since index 0 is read without a check.
                fragment.lastStatus = data[0].url.toString()
            }

            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
