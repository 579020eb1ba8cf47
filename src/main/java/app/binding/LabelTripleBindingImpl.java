package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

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

    /**
     * Only clears the flags. No view is updated.
     */
    @Override
    public final void a() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean b() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The views are passed in directly. mDirtyFlags is never assigned here, so it starts at 0 and
     * b() returns false.
     */
    public LabelTripleBindingImpl(View view, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(view, firstLabel, secondLabel, thirdLabel);
    }
}
