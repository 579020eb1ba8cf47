/*
 * Binds a layout with a ConstraintLayout root and four views found by resource id, with no binding
 * variables. The public constructor has mapBindings fill a five-slot array. The private
 * constructor reads the slots, clears the root's tag, stores the binding on the root and requests
 * one rebind. executeBindings only clears the dirty mask, so that rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class CardGroupBindingImpl extends PlainBinding {
    /**
     * Maps each view's resource id to its slot in the array that mapBindings returns, using
     * indices 1 to 4; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work mask, read and written under this object's monitor: -1 marks every bit dirty
     * and 0 means nothing is pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362258, 1);
        sparseIntArray.put(2131362880, 2);
        sparseIntArray.put(2131362014, 3);
        sparseIntArray.put(2131362004, 4);
    }

    public CardGroupBindingImpl(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private CardGroupBindingImpl(View view, Object[] bindings) {
        super(view, 0, null);
        LinearLayout secondGroup = (LinearLayout) bindings[4];
        LinearLayout firstGroup = (LinearLayout) bindings[3];
        ImageView iconView = (ImageView) bindings[1];
        TextView titleView = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Leaves exactly one bit set, so hasPendingBindings reports true until the rebind
        // requested next runs executeBindings.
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
