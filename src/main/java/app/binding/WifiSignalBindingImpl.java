/*
 * Renders one network row from the three public fields of WifiSignalBinding: the label text, a
 * marker shown only while connected, and a signal icon chosen from the strength. Bits 1, 2 and 4
 * of mDirtyFlags stand for connection, strength and label, and bit 8 marks the first pass.
 * executeBindings copies and clears the mask, then updates only the views whose own bit or bit 8
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment;
import pion.tech.hotspot2.util.ViewExtensionsKt;

public final class WifiSignalBindingImpl extends WifiSignalBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView0;
    public final TextView mboundView1;
    public final ImageView mboundView2;
    public final ImageView mboundView3;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids for the container and the icon, in slots 4 and 5; slots 0 to 3 hold the root, the
        // text view and two images, kept as mboundView fields.
        sparseIntArray.put(2131362301, 4);
        sparseIntArray.put(2131362000, 5);
    }

    public WifiSignalBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private WifiSignalBindingImpl(View view, Object[] bindings) {
        super(view, (ImageView) bindings[5], (LinearLayout) bindings[4]);
        this.mDirtyFlags = -1L;

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 8 belongs to every mask below (9, 10 and 12), so the first rebind sets the text,
            // the visibility and the icon together.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean connected = this.isConnected;
        WifiFragment.WifiSignalStrength strength = this.signalStrength;
        String text = this.label;
        // Starts as View.VISIBLE (0). For example, if isConnected is null or false, safeUnbox
        // gives false and visibility becomes 8, View.GONE, which hides mboundView2.
        int visibility = 0;
        long connectedFlags = dirtyFlags & 9;
        if (connectedFlags != 0) {
            boolean connectedValue = safeUnbox(connected);
            if (connectedFlags != 0) {
                // These bits change only the local copy. 32 and 16 share no bit with 9, 10 or 12,
                // so the later tests give the same result.
                dirtyFlags |= connectedValue ? 32L : 16L;
            }
            if (!connectedValue) {
                visibility = 8;
            }
        }
        long signalFlags = dirtyFlags & 10;
        // 12 is 4 | 8, so a label change or the first pass refreshes the text.
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 9) != 0) {
            this.mboundView2.setVisibility(visibility);
        }
        if (signalFlags != 0) {
            // setSignalIcon decides which icon each strength value gets, and this class passes the
            // current field, which is null until it is assigned.
            ViewExtensionsKt.setSignalIcon(this.mboundView3, strength);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = -1L;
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
