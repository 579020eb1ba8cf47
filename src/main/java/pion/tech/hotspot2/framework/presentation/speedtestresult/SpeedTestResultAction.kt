/*
 * Handles the result screen's two exits: type 0 sets SpeedTestFragment.shouldRefreshAds before
 * popping back, and any other type only pops the back stack.
 */
package pion.tech.hotspot2.framework.presentation.speedtestresult

import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestFragment

class SpeedTestResultAction(
    private val fragment: SpeedTestResultFragment,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                SpeedTestFragment.shouldRefreshAds = true
                fragment.findNavController().popBackStack()
            }
            else -> {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
