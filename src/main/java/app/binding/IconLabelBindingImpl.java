/*
 * Binds a layout with a FrameLayout root, an icon and a label, with no variables. mapBindings
 * fills four slots from three resource ids: slot 0 is the root, and slots 2 and 3 go to the base
 * class as icon and label. Construction sets one pending bit and requests a rebind, and
 * executeBindings only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class IconLabelBindingImpl extends IconLabelBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array, kept so its tag can be cleared after mapping.
     */
    public final FrameLayout mboundView0;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362301, 1);
        sparseIntArray.put(2131362260, 2);
        sparseIntArray.put(2131362836, 3);
    }

    public IconLabelBindingImpl(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private IconLabelBindingImpl(View view, Object[] bindings) {
        super(view, (ImageView) bindings[2], (TextView) bindings[3]);
        LinearLayout labelContainer = (LinearLayout) bindings[1];
        this.mDirtyFlags = -1L;

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets one pending bit so hasPendingBindings stays true until the requested rebind clears
        // it.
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
