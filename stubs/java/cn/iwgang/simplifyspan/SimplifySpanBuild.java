// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): builds a Spannable from plain and special text units.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class SimplifySpanBuild {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        if (text != null) builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        int start = builder.length();
        builder.append(unit.getText() == null ? "" : unit.getText());
        int end = builder.length();
        if (unit.getTextColor() != 0) {
            builder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.getTextStyle() >= 0) {
            builder.setSpan(new StyleSpan(unit.getTextStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.getClickableUnit() != null) {
            builder.setSpan(new CustomClickableSpan(unit.getClickableUnit()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (unit.getClickableUnit().getTextView() != null) {
                unit.getClickableUnit().getTextView().setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
