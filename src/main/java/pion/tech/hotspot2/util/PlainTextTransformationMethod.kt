package pion.tech.hotspot2.util

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class PlainTextTransformationMethod: TransformationMethod {
    /**
     * Returns null for every input instead of a changed copy of source.
     */
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        return null
    }

    /**
     * Focus changes are ignored.
     */
    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {}
}
