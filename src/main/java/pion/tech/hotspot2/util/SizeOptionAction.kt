/*
 * Applies one of seven fixed data-limit options: invoking it writes its index's value into the
 * shared IntRef and pushes that same value to the dialog binding, so the caller's captured
 * selection and the displayed value stay in step.
 */
package pion.tech.hotspot2.util

import pion.tech.hotspot2.databinding.DialogChooseLimitDataBinding
import kotlin.jvm.internal.Ref

class SizeOptionAction(private val selected: Ref.IntRef, private val onSelected: DialogChooseLimitDataBinding, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Example: index 2 sets both the ref and the binding to 300. The last three values are 1,
        // 3 and 5 times 1024.
        when (index) {
            0 -> {
                selected.element = 0
                onSelected.setCurrentValue(0)
            }

            1 -> {
                selected.element = 100
                onSelected.setCurrentValue(100)
            }

            2 -> {
                selected.element = 300
                onSelected.setCurrentValue(300)
            }

            3 -> {
                selected.element = 500
                onSelected.setCurrentValue(500)
            }

            4 -> {
                selected.element = 1024
                onSelected.setCurrentValue(1024)
            }

            5 -> {
                selected.element = 3072
                onSelected.setCurrentValue(3072)
            }

            else -> {
                // Any index outside 0 through 5, including negatives, lands here and selects 5120.
                selected.element = 5120
                onSelected.setCurrentValue(5120)
            }
        }
    }
}
