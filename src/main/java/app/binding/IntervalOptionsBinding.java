package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pion.tech.hotspot2.util.ViewExtensionsKt;

/**
 * Checkbox list of seven fixed option values. Each box is bound through bindChecked against
 * selectedValue and its own constant.
 */
public final class IntervalOptionsBinding extends IntervalOptionsBaseBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // View id -> index in the bindings array for views without binding expressions.
    static {
        viewIdIndex.put(2131361958, 8);
        viewIdIndex.put(2131361959, 9);
    }

    public long dirtyFlags;

    public IntervalOptionsBinding(View root) {
        // Ten slots: slot 0 is the root, 1 to 7 are the option boxes, and 8 and 9 are the two text
        // views from viewIdIndex.
        Object[] objArr = d(root, 10, viewIdIndex);
        TextView textView = (TextView) objArr[8];
        TextView textView2 = (TextView) objArr[9];
        super(root, textView, textView2, (CheckBox) objArr[3], (CheckBox) objArr[5], (CheckBox) objArr[6],
                (CheckBox) objArr[4], (CheckBox) objArr[7], (CheckBox) objArr[2], (CheckBox) objArr[1]);
        dirtyFlags = -1L;
        this.cbOption15.setTag(null);
        this.cbOption60.setTag(null);
        this.cbOption120.setTag(null);
        this.cbOption30.setTag(null);
        this.cbOption180.setTag(null);
        this.cbOption5.setTag(null);
        this.cbOption0.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        g(root);
        synchronized (this) {
            // Bit 2 marks the first full bind, and setSelectedValue adds bit 1. Either one makes
            // (j & 3) nonzero.
            this.dirtyFlags = 2L;
        }
        e();
    }

    @Override
    public final void a() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num = this.selectedValue;
        if ((j & 3) != 0) {
            // Each box is paired with its own constant: 0, 5, 15, 30, 60, 120 or 180. A null
            // selectedValue is passed through as it is.
            ViewExtensionsKt.bindChecked(this.cbOption15, num, 15);
            ViewExtensionsKt.bindChecked(this.cbOption60, num, 60);
            ViewExtensionsKt.bindChecked(this.cbOption120, num, 120);
            ViewExtensionsKt.bindChecked(this.cbOption30, num, 30);
            ViewExtensionsKt.bindChecked(this.cbOption180, num, 180);
            ViewExtensionsKt.bindChecked(this.cbOption5, num, 5);
            ViewExtensionsKt.bindChecked(this.cbOption0, num, 0);
        }
    }

    @Override
    public final boolean b() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * The field is written before the bit is set under the lock, so a rebind that sees bit 1 also
     * sees the new value.
     */
    @Override
    public final void setSelectedValue(Integer num) {
        this.selectedValue = num;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        e();
    }
}
