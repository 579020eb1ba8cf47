// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): a piece of text with colour, style and click.
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {
    private final String text;
    private int textColor;
    private int textStyle = -1;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SpecialTextUnit setTextStyle(int style) {
        this.textStyle = style;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit unit) {
        this.clickableUnit = unit;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public SpecialClickableUnit getClickableUnit() {
        return clickableUnit;
    }
}
