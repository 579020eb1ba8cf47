package clickspans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import spanunits.ClickSpanUnit

/** ClickableSpan of a ClickSpanUnit: link colour, no underline, click to the unit's listener. */
class UnitClickSpan(private val unit: ClickSpanUnit) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (unit.enabled) unit.clickListener?.invoke(widget as? TextView, unit)
    }

    override fun updateDrawState(ds: TextPaint) {
        if (unit.linkColor != 0) ds.color = unit.linkColor
        ds.isUnderlineText = false
    }
}
