/*
 * Binds a layout with a ConstraintLayout root and one Lottie animation view, with no variables.
 * mapBindings fills two slots: the root in slot 0 and the animation view in slot 1, found through
 * the single mapped id. Construction clears the root's tag, stores the binding on the root, sets
 * one pending bit and requests a rebind that only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimBindingImpl extends PlainBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362732, 1);
    }

    public LottieAnimBindingImpl(View view) {
        // Size 2 covers slot 0 for the root and slot 1 for the single mapped id.
        this(view, mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private LottieAnimBindingImpl(View view, Object[] bindings) {
        super(view, 0, null);
        LottieAnimationView animationView = (LottieAnimationView) bindings[1];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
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
