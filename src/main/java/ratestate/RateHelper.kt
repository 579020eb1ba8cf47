package ratestate

import android.view.View
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.DialogHomeDeviceFoundLimitLayoutBinding

/**
 * State holder of the home rate dialog (one shared instance). bindStars puts the stars and the
 * rate button in their first state: stars off, low-rating rows hidden, rate button disabled and
 * dimmed until a star is chosen.
 */
class RateHelper(val kind: Int) {
    companion object {
        @JvmStatic
        var instance: RateHelper? = null

        @JvmStatic
        fun bindStars(binding: DialogHomeDeviceFoundLimitLayoutBinding, enabled: Boolean) {
            listOf(binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4, binding.ivStar5)
                .forEach { it.setImageResource(2131231080) }
            binding.root.findViewById<View>(R.id.lowRatingView)?.visibility = View.GONE
            binding.root.findViewById<View>(R.id.lowRatingDetail)?.visibility = View.GONE
            binding.btnRate.isEnabled = enabled
            binding.btnRate.alpha = if (enabled) 1f else 0.5f
        }
    }
}
