package pion.tech.hotspot2.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds an icon-only control (its first child) and the word laid over it (the other children, not clickable, so a
 * press falls through to the control). The word shows only while the control does: when the screen hides or shows
 * the control, the word follows.
 */
class LabeledIconFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        getChildAt(0)?.let { follow(it.visibility) }
    }

    override fun onChildVisibilityChanged(child: View, oldVisibility: Int, newVisibility: Int) {
        super.onChildVisibilityChanged(child, oldVisibility, newVisibility)
        if (child === getChildAt(0)) follow(newVisibility)
    }

    private fun follow(visibility: Int) {
        for (i in 1 until childCount) getChildAt(i).visibility = visibility
    }
}
