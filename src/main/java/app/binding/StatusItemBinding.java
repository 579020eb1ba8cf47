/*
 * Abstract data-binding base for a status row. It stores eight views handed in by a subclass and
 * declares setters for the current value, subtitle, title and value text, which the subclass
 * implements. The public value fields are plain storage with no change tracking in this class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final FrameLayout frameAction;
    public final FrameLayout frameContainer;
    public final ImageView ivIcon;
    public final TextView tvMax;
    public final TextView tvMin;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvValue;
    public Integer currentValue;
    public String subtitleText;
    public String titleText;
    public Integer maxValue;
    public Integer minValue;
    public String valueText;

    public StatusItemBinding(View root, FrameLayout frameContainer, ImageView ivIcon, TextView tvTitle,
                                 FrameLayout frameAction, TextView tvSubtitle, TextView tvValue, TextView tvMin,
                                 TextView tvMax) {
        // Passes no binding component and zero observed fields to ViewDataBinding.
        super(null, root, 0);
        this.frameContainer = frameContainer;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.frameAction = frameAction;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
        this.tvMin = tvMin;
        this.tvMax = tvMax;
    }

    /**
     * Abstract: storing the value and any rebind are left to the subclass.
     */
    public abstract void setCurrentValue(Integer value);

    public abstract void setSubtitleText(String value);

    public abstract void setTitleText(String value);

    public abstract void setValueText(String value);
}
