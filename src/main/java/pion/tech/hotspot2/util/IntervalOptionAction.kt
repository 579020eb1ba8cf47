/*
 * Applies one of seven fixed time-limit options: invoking it writes its index's value into the
 * shared IntRef and pushes that same value to the dialog binding, so the caller's captured
 * selection and the displayed value stay in step.
 */
package pion.tech.hotspot2.util

import pion.tech.hotspot2.databinding.DialogChooseLimitTimeBinding
import kotlin.jvm.internal.Ref

class IntervalOptionAction(private val selected: Ref.IntRef, private val onSelected: DialogChooseLimitTimeBinding, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Example: index 3 sets both the ref and the binding to 30, and index 0 sets both to 0.
        when (index) {
            0 -> {
                selected.element = 0
                onSelected.setCurrentValue(0)
            }

            1 -> {
                selected.element = 5
                onSelected.setCurrentValue(5)
            }

            2 -> {
                selected.element = 15
                onSelected.setCurrentValue(15)
            }

            3 -> {
                selected.element = 30
                onSelected.setCurrentValue(30)
            }

            4 -> {
                selected.element = 60
                onSelected.setCurrentValue(60)
            }

            5 -> {
                selected.element = 120
                onSelected.setCurrentValue(120)
            }

            else -> {
                // Any index outside 0 through 5, including negatives, lands here and selects 180.
                selected.element = 180
                onSelected.setCurrentValue(180)
            }
        }
    }
}
