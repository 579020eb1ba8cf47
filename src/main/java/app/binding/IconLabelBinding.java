package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.r_2;

/**
 * Holds an icon and its label. Both are fixed at construction.
 */
public abstract class IconLabelBinding extends r_2 {
    public final ImageView iconView;
    public final TextView labelView;

    public IconLabelBinding(View view, ImageView imageView, TextView textView) {
        super(view, 0, null);
        this.iconView = imageView;
        this.labelView = textView;
    }
}
