/*
 * Base for a binding that holds two FrameLayouts and an ImageView. The constructor takes them in
 * the order container, icon, footer and passes no component and zero fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final FrameLayout footer;
    public final ImageView icon;

    public ImageCardBinding(View view, FrameLayout container, ImageView icon, FrameLayout footer) {
        super(null, view, 0);
        this.container = container;
        this.icon = icon;
        this.footer = footer;
    }
}
