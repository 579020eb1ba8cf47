/*
 * Data binding for a layout with no binding expressions. It maps the inflated views and keeps the
 * two frames through BaseTwoFrameBinding, and its binding pass only clears the dirty flags.
 * setVariable accepts no variable and onFieldChange observes nothing, so in this class only the
 * constructor and invalidateAll mark the binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnBoardDetailBinding extends BaseTwoFrameBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // View id -> index in the bindings array for views without binding expressions.
    static {
        viewIdIndex.put(2131362810, 1);
        viewIdIndex.put(2131362857, 2);
        viewIdIndex.put(2131362286, 3);
        viewIdIndex.put(2131362858, 4);
        viewIdIndex.put(2131362846, 5);
        viewIdIndex.put(2131362852, 6);
        viewIdIndex.put(2131362886, 7);
        viewIdIndex.put(2131362267, 8);
        viewIdIndex.put(2131361895, 9);
    }

    public long dirtyFlags;

    public OnBoardDetailBinding(View root) {
        // Maps root into 10 slots; every view except the root at slot 0 is found by id through
        // viewIdIndex.
        this(root, mapBindings(null, root, 10, null, viewIdIndex));
    }

    private OnBoardDetailBinding(View root, Object[] objArr) {
        // Slot 9 becomes frameStart and slot 8 becomes frameEnd, following the argument order of
        // BaseTwoFrameBinding.
        super(root, (FrameLayout) objArr[9], (FrameLayout) objArr[8]);
        FrameLayout frameLayout = (FrameLayout) objArr[9];
        FrameLayout frameLayout2 = (FrameLayout) objArr[8];
        LinearLayout linearLayout = (LinearLayout) objArr[3];
        LinearLayout linearLayout2 = (LinearLayout) objArr[1];
        TextView textView = (TextView) objArr[5];
        TextView textView2 = (TextView) objArr[6];
        TextView textView3 = (TextView) objArr[2];
        TextView textView4 = (TextView) objArr[4];
        TextView textView5 = (TextView) objArr[7];
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 1 marks the first bind, so hasPendingBindings reports true until executeBindings
            // runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // With no expressions to evaluate, clearing the flags is all that ends the pending state.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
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
