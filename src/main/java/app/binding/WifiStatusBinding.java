/*
 * Binds four state fields of WifiStatusBaseBinding to views of a Wi-Fi status layout. Signal
 * visibility drives ivConnected, details visibility drives layoutDetailsContainer, signal strength
 * drives ivSignalIcon through ViewExtensionsKt.setSignalIcon, and the enabled flag sets the
 * switch's checked state. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then updates only the views whose bit, or the first-bind bit 16, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.customview.SwitchButtonCustom;
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment;
import pion.tech.hotspot2.util.ViewExtensionsKt;

public final class WifiStatusBinding extends WifiStatusBaseBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // View id -> index in the bindings array for views without binding expressions.
    static {
        viewIdIndex.put(2131362807, 5);
        viewIdIndex.put(2131361957, 6);
        viewIdIndex.put(2131361985, 7);
        viewIdIndex.put(2131362909, 8);
        viewIdIndex.put(2131361967, 9);
        viewIdIndex.put(2131362571, 10);
        viewIdIndex.put(2131362280, 11);
        viewIdIndex.put(2131362687, 12);
        viewIdIndex.put(2131362267, 13);
        viewIdIndex.put(2131361895, 14);
    }

    /**
     * Bit 1 is signal strength, 2 signal visibility, 4 Wi-Fi enabled, 8 details visibility and 16
     * the first bind; -1 marks all.
     */
    public long dirtyFlags;
    public final ImageView ivConnected;
    public final ImageView ivSignalIcon;
    public final LinearLayout layoutDetailsContainer;

    public WifiStatusBinding(View root) {
        // Slot 0 is the root, 1 to 4 the switch and the three bound views, and 5 to 14 the views
        // found by id through viewIdIndex.
        this(root, mapBindings(null, root, 15, null, viewIdIndex));
    }

    private WifiStatusBinding(View root, Object[] objArr) {
        // Slot 14 goes to frameWifi, 6 to ivWifiIcon, 9 to ivSignal, 13 to frameSignal, 11 to
        // layoutDetails, 12 to layoutSignal, 1 to switchWifi and 8 to tvWifiTitle.
        super(root, (FrameLayout) objArr[14], (ImageView) objArr[6], (ImageView) objArr[9], (FrameLayout) objArr[13], (LinearLayout) objArr[11], (LinearLayout) objArr[12],
                (SwitchButtonCustom) objArr[1], (TextView) objArr[8]);
        FrameLayout frameLayout = (FrameLayout) objArr[14];
        ImageView imageView = (ImageView) objArr[6];
        ImageView imageView2 = (ImageView) objArr[9];
        ImageView imageView3 = (ImageView) objArr[7];
        FrameLayout frameLayout2 = (FrameLayout) objArr[13];
        LinearLayout linearLayout = (LinearLayout) objArr[11];
        LinearLayout linearLayout2 = (LinearLayout) objArr[10];
        LinearLayout linearLayout3 = (LinearLayout) objArr[12];
        SwitchButtonCustom switchButtonCustom = (SwitchButtonCustom) objArr[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[5];
        TextView textView = (TextView) objArr[8];
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[0];
        constraintLayout2.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) objArr[2];
        this.layoutDetailsContainer = linearLayout4;
        linearLayout4.setTag(null);
        ImageView imageView4 = (ImageView) objArr[3];
        this.ivConnected = imageView4;
        imageView4.setTag(null);
        ImageView imageView5 = (ImageView) objArr[4];
        this.ivSignalIcon = imageView5;
        imageView5.setTag(null);
        // switchWifi is read from the base field, which the super call has just set from slot 1.
        this.switchWifi.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 16 sits outside every setter bit and is included in all four masks below, so the
            // first pass updates every view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets its bit
            // again and schedules another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WifiFragment.WifiSignalStrength wifiSignalStrength = this.signalStrength;
        Boolean bool = this.signalVisible;
        Boolean bool2 = this.wifiEnabled;
        Boolean bool3 = this.detailsVisible;
        // z stays false unless bit 4 or bit 16 is set; a null wifiEnabled also unboxes to false.
        boolean z = false;
        // 0 is View.VISIBLE, 8 is View.GONE
        int connectedVisibility = (j & 18) != 0 ? (ViewDataBinding.safeUnbox(bool) ? 0 : 8) : 0;
        if ((j & 20) != 0) {
            z = ViewDataBinding.safeUnbox(bool2);
        }
        // Example: with bit 8 set and detailsVisible null or false, this gives 8, hiding
        // layoutDetailsContainer; true gives 0.
        int detailsVisibility = (j & 24) != 0 ? (ViewDataBinding.safeUnbox(bool3) ? 0 : 8) : 0;
        if ((j & 24) != 0) {
            this.layoutDetailsContainer.setVisibility(detailsVisibility);
        }
        if ((j & 18) != 0) {
            this.ivConnected.setVisibility(connectedVisibility);
        }
        // Mask 17 is bit 1 plus bit 16; a null strength is passed on to setSignalIcon unchanged.
        if ((j & 17) != 0) {
            ViewExtensionsKt.setSignalIcon(this.ivSignalIcon, wifiSignalStrength);
        }
        if ((j & 20) != 0) {
            // Only bit 4 or bit 16 reaches this call.
            this.switchWifi.setChecked(z);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setDetailsVisible(Boolean bool) {
        this.detailsVisible = bool;
        synchronized (this) {
            // Each setter writes its field before setting its bit, so the scheduled pass sees the
            // new value.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setSignalVisible(Boolean bool) {
        this.signalVisible = bool;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setSignalStrength(WifiFragment.WifiSignalStrength wifiSignalStrength) {
        this.signalStrength = wifiSignalStrength;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
