/*
 * Shows four on/off states as rows drawn either faded or at full opacity, some with a two-state
 * icon. Each Boolean field of ToggleBinding owns one dirty bit: 1 for hidden, 2 for connected, 4
 * for secure and 8 for enabled, and bit 16 marks the first pass. executeBindings copies and clears
 * the mask under the lock, then computes an alpha and a drawable for each group whose bit or bit
 * 16 is set, and applies them to that group's views. setVariable recognises no ids, so new field
 * values reach the views after invalidateAll sets every bit and requests a rebind.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;

public final class WifiDetailBindingImpl extends ToggleBinding {
    /**
     * Maps the ids of the two panels and the icon to slots 13 to 15, the views handed to
     * ToggleBinding.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The mboundView fields are the per-group views: 1 to 3 follow connected, 4 to 6 enabled, 7 to
     * 9 secure and 10 to 12 hidden.
     */
    public final TextView mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final ImageView mboundView12;
    public final TextView mboundView2;
    public final ImageView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final ImageView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final ImageView mboundView9;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361984, 13);
        sparseIntArray.put(2131362001, 14);
        sparseIntArray.put(2131361960, 15);
    }

    public WifiDetailBindingImpl(View view) {
        this(view, mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private WifiDetailBindingImpl(View view, Object[] bindings) {
        // Slot 15 is the icon, and slots 13 and 14 are the left and right panels, in the order
        // ToggleBinding expects.
        super(view,
                (ImageView) bindings[15],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[14]);
        this.mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Only bit 16 is set, but every group mask below includes 16, so the first rebind
            // computes and applies all four groups; for example, 16 & 17 = 16.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        float hiddenAlpha;
        Drawable connectedDrawable;
        Drawable secureDrawable;
        float connectedAlpha;
        long dirtyFlags;
        // Copying and clearing the mask together under the lock keeps any bits marked during this
        // pass for the next rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean hidden = this.isHidden;
        Boolean connected = this.isConnected;
        Boolean secure = this.isSecure;
        Boolean enabled = this.isEnabled;
        // 17 is 1 | 16, so this group runs when either the hidden bit or the first-pass bit is
        // set.
        long hiddenFlags = dirtyFlags & 17;
        if (hiddenFlags != 0) {
            // safeUnbox gives false for a null Boolean, so an unset field counts as off.
            boolean hiddenValue = safeUnbox(hidden);
            if (hiddenFlags != 0) {
                // These higher bits change only the local copy. They share no bit with the masks
                // 17, 18, 20 and 24, so they do not change which groups are applied below.
                dirtyFlags = hiddenValue ? dirtyFlags | 65536 : dirtyFlags | 32768;
            }
            // On gives full opacity and off gives 0.3. The 0.0 in the else branch is never
            // applied, because the apply step uses the same mask.
            hiddenAlpha = hiddenValue ? 1.0f : 0.3f;
        } else {
            hiddenAlpha = 0.0f;
        }
        long connectedFlags = 18 & dirtyFlags;
        if (connectedFlags != 0) {
            boolean connectedValue = safeUnbox(connected);
            if (connectedFlags != 0) {
                dirtyFlags = connectedValue ? dirtyFlags | 320 : dirtyFlags | 160;
            }
            // The same 1.0 or 0.3 choice applies here. The icon for mboundView3 is one of two
            // drawables picked by the same flag and loaded with that view's context.
            float alpha = connectedValue ? 1.0f : 0.3f;
            if (connectedValue) {
                connectedDrawable = AppCompatResources.getDrawable(this.mboundView3.getContext(), 2131230991);
            } else {
                connectedDrawable = AppCompatResources.getDrawable(this.mboundView3.getContext(), 2131230992);
            }
            connectedAlpha = alpha;
        } else {
            connectedDrawable = null;
            connectedAlpha = 0.0f;
        }
        // 20 is 4 | 16, which selects the secure group; its icon is loaded with mboundView9's
        // context.
        long secureFlags = 20 & dirtyFlags;
        float secureAlpha;
        if (secureFlags != 0) {
            boolean secureValue = safeUnbox(secure);
            if (secureFlags != 0) {
                dirtyFlags = secureValue ? dirtyFlags | 20480 : dirtyFlags | 10240;
            }
            Context context = this.mboundView9.getContext();
            secureDrawable = secureValue ? AppCompatResources.getDrawable(context, 2131230991) : AppCompatResources.getDrawable(context, 2131230992);
            secureAlpha = secureValue ? 1.0f : 0.3f;
        } else {
            secureDrawable = null;
            secureAlpha = 0.0f;
        }
        // 24 is 8 | 16, which selects the enabled group that drives mboundView4 to mboundView6.
        long enabledFlags = 24 & dirtyFlags;
        float enabledAlpha;
        Drawable enabledDrawable;
        if (enabledFlags != 0) {
            boolean enabledValue = safeUnbox(enabled);
            if (enabledFlags != 0) {
                dirtyFlags = enabledValue ? dirtyFlags | 263168 : dirtyFlags | 131584;
            }
            enabledAlpha = enabledValue ? 1.0f : 0.3f;
            enabledDrawable = enabledValue ? AppCompatResources.getDrawable(this.mboundView6.getContext(), 2131230991) : AppCompatResources.getDrawable(this.mboundView6.getContext(), 2131230992);
        } else {
            enabledDrawable = null;
            enabledAlpha = 0.0f;
        }
        // A group's views are updated only when its mask matched, so unchanged groups keep their
        // last values; for example, a mask of 2 alone touches only mboundView1 to mboundView3.
        if ((18 & dirtyFlags) != 0) {
            // Alpha is set only when getBuildSdkInt() is at least 11. The drawable on mboundView3 is set
            // either way.
            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(connectedAlpha);
                this.mboundView2.setAlpha(connectedAlpha);
            }
            this.mboundView3.setImageDrawable(connectedDrawable);
        }
        // The hidden group has no icon, so nothing is applied to it when getBuildSdkInt() is below 11.
        if ((dirtyFlags & 17) != 0 && getBuildSdkInt() >= 11) {
            // The hidden group's three views only change opacity here.
            this.mboundView10.setAlpha(hiddenAlpha);
            this.mboundView11.setAlpha(hiddenAlpha);
            this.mboundView12.setAlpha(hiddenAlpha);
        }
        if ((dirtyFlags & 24) != 0) {
            // View.setAlpha exists from API level 11, which is why every alpha call is guarded
            // this way.
            if (getBuildSdkInt() >= 11) {
                this.mboundView4.setAlpha(enabledAlpha);
                this.mboundView5.setAlpha(enabledAlpha);
            }
            this.mboundView6.setImageDrawable(enabledDrawable);
        }
        if ((20 & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.mboundView7.setAlpha(secureAlpha);
                this.mboundView8.setAlpha(secureAlpha);
            }
            this.mboundView9.setImageDrawable(secureDrawable);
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
