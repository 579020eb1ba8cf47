/*
 * Binds a layout with a ConstraintLayout root, an icon and several text views, with no variables.
 * mapBindings fills five slots: slot 1 becomes the icon, slot 4 becomes primaryLabel and slot 3
 * becomes secondaryLabel. The base-class argument order therefore differs from the slot order.
 * Construction tags the root and requests one rebind, and that rebind only clears the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class IconTextBindingImpl extends IconTextBinding {

    /**
     * Maps resource ids to slots 1 to 4, which is why the array size is 5; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362243, 1);
        sparseIntArray.put(2131362880, 2);
        sparseIntArray.put(2131362872, 3);
        sparseIntArray.put(2131362842, 4);
    }

    public IconTextBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private IconTextBindingImpl(View root, Object[] bindings) {
        // Slot 4 is passed before slot 3, so swapping them would swap the primary and secondary
        // labels.
        super(root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        TextView titleView = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Keeps one pending bit until executeBindings resets the mask to 0.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
