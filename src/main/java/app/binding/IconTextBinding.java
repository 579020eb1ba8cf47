/*
 * Base for a binding with one ImageView and two TextViews. The subclass supplies the views, and
 * ViewDataBinding gets no component and zero observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    public IconTextBinding(View view, ImageView iconView, TextView primaryLabel, TextView secondaryLabel) {
        super(null, view, 0);
        this.iconView = iconView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
