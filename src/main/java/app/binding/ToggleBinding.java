/*
 * Base for a binding with an icon, two side panels and four nullable Boolean state fields.
 * WifiDetailBindingImpl reads those fields in executeBindings, so a value must be assigned before
 * a rebind runs for that rebind to use it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    public static final int INITIAL_STATE = 0;
    public final ImageView icon;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public Boolean isConnected;
    public Boolean isEnabled;
    public Boolean isHidden;
    public Boolean isSecure;

    public ToggleBinding(View view, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(null, view, 0);
        this.icon = imageView;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
    }
}
