/*
 * Records which feedback reason is picked in a RadioGroup. The chosen index goes into a shared Ref
 * cell, and for the six fixed reasons so does the button's label. The caller reads both cells
 * later.
 */
package app.feedback

import android.view.View
import android.widget.RadioGroup
import kotlin.jvm.internal.Ref
import pion.tech.hotspot2.R

internal class RadioSelectionListener(
    private val selectedIndex: Ref.IntRef, private val binding: FeedbackDialogBinding,
    private val selectedText: Ref.ObjectRef<String>,
    private val presenter: FeedbackPresenter
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Each fixed reason sets index 1 to 6, makes the send button opaque, hides the free-text
        // field and copies that button's label; e.g. j_r3 stores 3 and rbReason3's text.
        when (checkedId) {
            R.id.j_r1 -> {
                selectedIndex.element = 1
                binding.btnSend.alpha = 1f
                binding.edtOtherReason.visibility = View.GONE
                selectedText.element = binding.rbReason1.text.toString()
            }
            R.id.j_r2 -> {
                selectedIndex.element = 2
                binding.btnSend.alpha = 1f
                binding.edtOtherReason.visibility = View.GONE
                selectedText.element = binding.rbReason2.text.toString()
            }
            R.id.j_r3 -> {
                selectedIndex.element = 3
                binding.btnSend.alpha = 1f
                binding.edtOtherReason.visibility = View.GONE
                selectedText.element = binding.rbReason3.text.toString()
            }
            R.id.j_r4 -> {
                selectedIndex.element = 4
                binding.btnSend.alpha = 1f
                binding.edtOtherReason.visibility = View.GONE
                selectedText.element = binding.rbReason4.text.toString()
            }
            R.id.j_r5 -> {
                binding.btnSend.alpha = 1f
                selectedIndex.element = 5
                binding.edtOtherReason.visibility = View.GONE
                selectedText.element = binding.rbReason5.text.toString()
            }
            R.id.j_r6 -> {
                binding.btnSend.alpha = 1f
                selectedIndex.element = 6
                binding.edtOtherReason.visibility = View.GONE
                selectedText.element = binding.rbReason6.text.toString()
            }
            else -> {
                binding.btnSend.alpha = 1f
                selectedIndex.element = 7
                binding.edtOtherReason.visibility = View.VISIBLE
            }
        }

    }
}
