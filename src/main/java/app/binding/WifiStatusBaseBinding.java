/*
 * Abstract data-binding base for a Wi-Fi status layout. It stores eight views from a subclass,
 * including a SwitchButtonCustom toggle, and four state fields: the enabled flag, details
 * visibility, signal visibility and signal strength. Three of those fields have abstract setters,
 * which the subclass implements by storing the value and scheduling a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.customview.SwitchButtonCustom;
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment;

public abstract class WifiStatusBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ImageView ivSignal;
    public final FrameLayout frameSignal;
    public final FrameLayout frameWifi;
    public final ImageView ivWifiIcon;
    public final LinearLayout layoutSignal;
    public final SwitchButtonCustom switchWifi;
    public final LinearLayout layoutDetails;
    public final TextView tvWifiTitle;
    /**
     * A null Boolean in these fields is read as false by the subclass's binding pass.
     */
    public Boolean wifiEnabled;
    public Boolean detailsVisible;
    public Boolean signalVisible;
    public WifiFragment.WifiSignalStrength signalStrength;

    public WifiStatusBaseBinding(View root, FrameLayout frameWifi,
                                     ImageView ivWifiIcon, ImageView ivSignal, FrameLayout frameSignal,
                                     LinearLayout layoutDetails, LinearLayout layoutSignal,
                                     SwitchButtonCustom switchWifi, TextView tvWifiTitle) {
        // Passes no binding component and zero observed fields to ViewDataBinding.
        super(null, root, 0);
        this.frameWifi = frameWifi;
        this.ivWifiIcon = ivWifiIcon;
        this.ivSignal = ivSignal;
        this.frameSignal = frameSignal;
        this.layoutDetails = layoutDetails;
        this.layoutSignal = layoutSignal;
        this.switchWifi = switchWifi;
        this.tvWifiTitle = tvWifiTitle;
    }

    public abstract void setDetailsVisible(Boolean value);

    public abstract void setSignalVisible(Boolean value);

    public abstract void setSignalStrength(WifiFragment.WifiSignalStrength value);
}
