package spanunits

import android.widget.TextView

/** A piece of text and the positions where it starts in the built string (SimplifySpan style). */
open class SpanUnit(val text: String) {
    var startPositions: IntArray? = null
}

/** Coloured / styled text (textStyle is a Typeface style), optionally clickable through clickUnit. */
class TextSpanUnit(text: String) : SpanUnit(text) {
    var textStyle: Int = 0
    var textColor: Int = 0
    var clickUnit: ClickSpanUnit? = null
}

/** Click part of a span: the TextView it lives in, its listener, a tag and the link colour. */
class ClickSpanUnit(text: String?) : SpanUnit(text ?: "") {
    var textView: TextView? = null
    var clickListener: ((TextView?, ClickSpanUnit) -> Unit)? = null
    var tag: Any? = null
    var enabled: Boolean = true
    var linkColor: Int = 0
}
