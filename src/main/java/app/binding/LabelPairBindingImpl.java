/*
 * Binds a layout with a ConstraintLayout root and five mapped slots, with no variables. Slot 4
 * becomes the first label and slot 3 the second, slot 1 is an ImageView and slot 2 a TextView, and
 * slot 0 is the root. Construction sets one pending bit and requests a rebind, and executeBindings
 * only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class LabelPairBindingImpl extends LabelPairBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The first two ids are the same as the first two in CardGroupBindingImpl's table, but ids
        // 3 and 4 differ, so each class keeps its own map.
        sparseIntArray.put(2131362258, 1);
        sparseIntArray.put(2131362880, 2);
        sparseIntArray.put(2131362838, 3);
        sparseIntArray.put(2131362835, 4);
    }

    public LabelPairBindingImpl(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private LabelPairBindingImpl(View view, Object[] bindings) {
        // Slot 4 is passed first, so swapping these would swap firstLabel with secondLabel and
        // also tvCancel with tvProgress.
        super(view,
                (TextView) bindings[4],
                (TextView) bindings[3]);
        ImageView imageView = (ImageView) bindings[1];
        TextView titleView = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Leaves one bit set so that hasPendingBindings is true until the rebind requested next
        // runs.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
