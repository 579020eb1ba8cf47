/*
 * Base for a signal row binding. It holds an icon and a container passed in by the subclass, plus
 * three public fields: a nullable connection flag, a signal strength and a label.
 * WifiSignalBindingImpl reads these fields when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment;

public abstract class WifiSignalBinding extends ViewDataBinding {
    public static final int INITIAL_STATE = 0;
    public final LinearLayout container;
    public Boolean isConnected;
    public final ImageView signalIcon;
    public WifiFragment.WifiSignalStrength signalStrength;
    public String label;

    public WifiSignalBinding(View view, ImageView imageView, LinearLayout linearLayout) {
        super(null, view, 0);
        this.signalIcon = imageView;
        this.container = linearLayout;
    }
}
