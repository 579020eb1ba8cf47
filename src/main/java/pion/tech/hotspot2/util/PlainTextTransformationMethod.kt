/*
 * Supplies a TransformationMethod that hands the source text back unchanged, so a view using it
 * shows its text unmasked.
 */
package pion.tech.hotspot2.util

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class PlainTextTransformationMethod: TransformationMethod {
    /**
     * Shows the text as it is (plain, not masked).
     */
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        return source
    }

    /**
     * Focus changes need no handling, since nothing here depends on focus.
     */
    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {}
}
