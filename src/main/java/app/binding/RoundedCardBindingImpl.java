/*
 * Implements the card binding with no variables. The constructor only stores the three views the
 * caller passes, so mDirtyFlags starts at 0 and hasPendingBindings is false until invalidateAll
 * sets it to -1 and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedCardBindingImpl extends RoundedCardBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362213, 1);
        sparseIntArray.put(2131362907, 2);
    }

    public RoundedCardBindingImpl(View root, RoundedImageView photo, ConstraintLayout cardLayout, TextView titleView) {
        super(root, photo, cardLayout, titleView);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // -1 sets every bit, so hasPendingBindings is true until executeBindings resets the mask
        // to 0.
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
