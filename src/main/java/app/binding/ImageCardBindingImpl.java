/*
 * Binds a card layout with a ConstraintLayout root, with no variables. mapBindings fills six slots
 * from five resource ids: slot 5 becomes container, slot 1 becomes icon and slot 4 becomes footer,
 * while slots 2 and 3 are TextViews. Slot 0 is the root, and its tag is cleared before the binding
 * is stored on the view and a rebind is requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ImageCardBindingImpl extends ImageCardBinding {

    /**
     * Five ids map to slots 1 to 5, so the array passed to mapBindings has size 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362251, 1);
        sparseIntArray.put(2131362881, 2);
        sparseIntArray.put(2131362870, 3);
        sparseIntArray.put(2131362267, 4);
        sparseIntArray.put(2131361895, 5);
    }

    public ImageCardBindingImpl(View bindingRoot) {
        this(bindingRoot, mapBindings(null, bindingRoot, 6, null, sViewsWithIds));
    }

    private ImageCardBindingImpl(View bindingRoot, Object[] bindings) {
        // The arguments follow the base constructor's order of container, icon and footer, not the
        // slot order.
        super(bindingRoot, (FrameLayout) bindings[5], (ImageView) bindings[1], (FrameLayout) bindings[4]);
        TextView subtitleView = (TextView) bindings[3];
        TextView titleView = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(bindingRoot);
        // Marks one pending bit, while invalidateAll later sets every bit with -1.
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
