package pion.tech.hotspot2.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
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

    private val controlWatcher = ViewTreeObserver.OnPreDrawListener {
        val visibility = getChildAt(0)?.visibility
        if (visibility == null || (1 until childCount).all { getChildAt(it).visibility == visibility }) {
            true
        } else {
            follow(visibility)
            false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(controlWatcher)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(controlWatcher)
        super.onDetachedFromWindow()
    }

    private fun follow(visibility: Int) {
        for (i in 1 until childCount) getChildAt(i).visibility = visibility
    }
}
