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
public final class TimeoutOptionsBinding extends TimeoutOptionsBaseBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // View id -> index in the bindings array for views without binding expressions.
    static {
        viewIdIndex.put(2131361958, 8);
        viewIdIndex.put(2131361959, 9);
    }

    public long dirtyFlags;

    public TimeoutOptionsBinding(View root) {
        // Ten slots: slot 0 is the root, 1 to 7 are the option boxes, and 8 and 9 are the two text
        // views from viewIdIndex.
        Object[] objArr = d(root, 10, viewIdIndex);
        TextView textView = (TextView) objArr[8];
        TextView textView2 = (TextView) objArr[9];
        super(root, textView, textView2, (CheckBox) objArr[2], (CheckBox) objArr[5], (CheckBox) objArr[3],
                (CheckBox) objArr[6], (CheckBox) objArr[4], (CheckBox) objArr[7], (CheckBox) objArr[1]);
        dirtyFlags = -1L;
        this.cbOption100.setTag(null);
        this.cbOption1024.setTag(null);
        this.cbOption300.setTag(null);
        this.cbOption3072.setTag(null);
        this.cbOption500.setTag(null);
        this.cbOption5120.setTag(null);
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

    /**
     * selectedValue is read once after the flags are cleared, so all seven boxes see the same
     * value. A setter running meanwhile sets bit 1 again, which leaves it for another pass.
     */
    @Override
    public final void a() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num = this.selectedValue;
        if ((j & 3) != 0) {
            // Each box is paired with its own constant: 0, 100, 300, 500, 1024, 3072 or 5120. A
            // null selectedValue is passed through as it is.
            ViewExtensionsKt.bindChecked(this.cbOption100, num, 100);
            ViewExtensionsKt.bindChecked(this.cbOption1024, num, 1024);
            ViewExtensionsKt.bindChecked(this.cbOption300, num, 300);
            ViewExtensionsKt.bindChecked(this.cbOption3072, num, 3072);
            ViewExtensionsKt.bindChecked(this.cbOption500, num, 500);
            ViewExtensionsKt.bindChecked(this.cbOption5120, num, 5120);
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
