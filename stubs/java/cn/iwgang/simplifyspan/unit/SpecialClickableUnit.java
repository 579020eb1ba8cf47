// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): makes a text unit clickable inside a TextView.
package cn.iwgang.simplifyspan.unit;

import android.widget.TextView;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {
    private final TextView textView;
    private final OnClickableSpanListener listener;
    private Object tag;
    private boolean showUnderline;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        this.textView = textView;
        this.listener = listener;
    }

    public SpecialClickableUnit setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public SpecialClickableUnit showUnderline() {
        this.showUnderline = true;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isShowUnderline() {
        return showUnderline;
    }

    public TextView getTextView() {
        return textView;
    }

    public OnClickableSpanListener getListener() {
        return listener;
    }
}
