/*
 * Abstract data-binding base for a titled row. It stores seven views from a subclass and three
 * String fields, subtitle, title and value, which the subclass's binding pass reads.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledItemBaseBinding extends ViewDataBinding {
    /**
     * NO_ID is a public constant with the value 0.
     */
    public static final int NO_ID = 0;

    public final ImageView ivIcon;
    public final FrameLayout frameMiddle;
    public final FrameLayout frameStart;
    public final FrameLayout frameEnd;
    public final FrameLayout frameActionRow;
    public final TextView tvTitle;
    public final TextView tvValue;
    public String subtitleText;
    public String titleText;
    public String valueText;

    public TitledItemBaseBinding(View root, FrameLayout frameStart, FrameLayout frameEnd,
                                     ImageView ivIcon, TextView tvTitle, FrameLayout frameMiddle,
                                     FrameLayout frameActionRow, TextView tvValue) {
        // Passes no binding component and zero observed fields to ViewDataBinding.
        super(null, root, 0);
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.frameMiddle = frameMiddle;
        this.frameActionRow = frameActionRow;
        this.tvValue = tvValue;
    }
}
