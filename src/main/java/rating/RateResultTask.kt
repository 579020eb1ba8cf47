package rating

import android.view.View
import pion.tech.hotspot2.databinding.DialogHomeDeviceFoundLimitLayoutBinding
import ratestate.RateHelper

/**
 * Delayed step of the rate dialog's opening animation: 0 (after 1.7 s) hides the "+" icons,
 * 1 (after 4.2 s) stops the star animations; the stars stay as the user set them.
 */
class RateResultTask(
    private val rateHelper: RateHelper,
    private val binding: DialogHomeDeviceFoundLimitLayoutBinding,
    private val index: Int,
) : Runnable {
    override fun run() {
        when (index) {
            0 -> listOf(binding.imgPlus1, binding.imgPlus2, binding.imgPlus3, binding.imgPlus4, binding.imgPlus5)
                .forEach {
                    it.clearAnimation()
                    it.visibility = View.INVISIBLE
                }
            else -> listOf(binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4, binding.ivStar5)
                .forEach { it.clearAnimation() }
        }
    }
}
