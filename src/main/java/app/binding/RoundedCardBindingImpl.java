package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Receives its views ready-made instead of reading them from a bindings array.
 */
public final class RoundedCardBindingImpl extends RoundedCardBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362213, 1);
        sparseIntArray.put(2131362907, 2);
    }

    /**
     * mDirtyFlags is never assigned here, so it starts at 0 and b() returns false until something
     * sets it.
     */
    public RoundedCardBindingImpl(View root, RoundedImageView photo, ConstraintLayout cardLayout, TextView titleView) {
        super(root, photo, cardLayout, titleView);
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
