package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Keeps no typed fields. Slot 1 must hold a LottieAnimationView and slot 0 a ConstraintLayout, or
 * construction throws ClassCastException.
 */
public final class LottieAnimBindingImpl extends PlainBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362732, 1);
    }

    public LottieAnimBindingImpl(View view) {
        this(view, r_2.d(view, 2, sViewsWithIds));
    }

    private LottieAnimBindingImpl(View view, Object[] bindings) {
        super(view, 0, null);
        LottieAnimationView animationView = (LottieAnimationView) bindings[1];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        g(view);
        synchronized (this) {
            // Stays non-zero until a() runs, and a() only clears it.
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
