// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): the clickable span built from a SpecialClickableUnit.
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

public class CustomClickableSpan extends ClickableSpan {
    private final SpecialClickableUnit unit;

    public CustomClickableSpan(SpecialClickableUnit unit) {
        this.unit = unit;
    }

    public Object getTag() {
        return unit.getTag();
    }

    @Override
    public void onClick(View widget) {
        if (unit.getListener() != null) unit.getListener().onClick(unit.getTextView(), this);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(unit.isShowUnderline());
    }
}
