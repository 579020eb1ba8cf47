/*
 * Binds a layout with a ConstraintLayout root and three labels, with no variables. The
 * one-argument constructor maps six slots and chains through the four-argument constructor. It
 * passes slot 5 as firstLabel, slot 3 as secondLabel and slot 2 as thirdLabel, then clears the
 * root's tag, stores the binding on the root and requests one rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelTripleBindingImpl extends LabelTripleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362260, 1);
        sparseIntArray.put(2131362889, 2);
        sparseIntArray.put(2131362886, 3);
        sparseIntArray.put(2131361935, 4);
        sparseIntArray.put(2131362859, 5);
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

    /**
     * Used by the mapping constructor to set the label fields. Called directly, it stores the
     * three labels and nothing else, so mDirtyFlags keeps its default of 0.
     */
    public LabelTripleBindingImpl(View view, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(view, firstLabel, secondLabel, thirdLabel);
    }

    /**
     * Maps item_wifi_show_password: 6 slots, indices 0 to 5. Index 0 is the root ConstraintLayout,
     * whose plain tag is cleared after construction; slot 4 is a Barrier and slot 1 an ImageView.
     */
    public LabelTripleBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private LabelTripleBindingImpl(View view, Object[] bindings) {
        // The labels are in place before the dirty mask is set and the root is tagged.
        this(view, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets one pending bit so hasPendingBindings stays true until the requested rebind clears
        // it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
