/*
 * Base for a binding that exposes one image view and one text view. It passes no component and
 * zero observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;

    public IconLabelBinding(View view, ImageView imageView, TextView textView) {
        super(null, view, 0);
        this.iconView = imageView;
        this.labelView = textView;
    }
}
