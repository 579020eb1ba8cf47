package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

public final class LabelPairBindingImpl extends LabelPairBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot table. The count 5 passed below must exceed the largest slot, 4.
        sparseIntArray.put(2131362258, 1);
        sparseIntArray.put(2131362880, 2);
        sparseIntArray.put(2131362838, 3);
        sparseIntArray.put(2131362835, 4);
    }

    public LabelPairBindingImpl(View view) {
        this(view, r_2.d(view, 5, sViewsWithIds));
    }

    private LabelPairBindingImpl(View view, Object[] bindings) {
        // firstLabel comes from slot 4 and secondLabel from slot 3. Swapping them would swap the
        // labels that callers see.
        super(view,
                (TextView) bindings[4],
                (TextView) bindings[3]);
        ImageView imageView = (ImageView) bindings[1];
        TextView titleView = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        g(view);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        e();
    }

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
}
