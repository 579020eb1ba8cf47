/*
 * Binds seven checkboxes of a dialog to one Integer current value. The constructor maps the
 * inflated views, clears their tags and schedules a first bind. setCurrentValue stores the value,
 * sets dirty bit 1 and requests a rebind. executeBindings later hands that same value, with each
 * checkbox's own constant, to ViewExtensionsKt.bindChecked. Setters and the binding pass read and
 * write dirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pion.tech.hotspot2.databinding.DialogChooseLimitTimeBinding;
import pion.tech.hotspot2.util.ViewExtensionsKt;

public final class IntervalOptionsBinding extends DialogChooseLimitTimeBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // View id -> index in the bindings array for views without binding expressions.
    static {
        viewIdIndex.put(2131361958, 8);
        viewIdIndex.put(2131361959, 9);
    }

    /**
     * Bit 1 means the current value changed, bit 2 is the first full bind set by the constructor,
     * and -1 marks every bit dirty.
     */
    public long dirtyFlags;

    public IntervalOptionsBinding(View root) {
        // Collects 10 views from root into an array: slot 0 is the root layout, 1 to 7 the
        // checkboxes, and 8 and 9 the two text views looked up by id through viewIdIndex.
        this(root, mapBindings(null, root, 10, null, viewIdIndex));
    }

    private IntervalOptionsBinding(View root, Object[] objArr) {
        super(null, root, 0, (TextView) objArr[8], (TextView) objArr[9], (CheckBox) objArr[3], (CheckBox) objArr[5], (CheckBox) objArr[6],
                (CheckBox) objArr[4], (CheckBox) objArr[7], (CheckBox) objArr[2], (CheckBox) objArr[1]);
        TextView textView = (TextView) objArr[8];
        TextView textView2 = (TextView) objArr[9];
        dirtyFlags = -1L;
        this.cb15min.setTag(null);
        this.cb1h.setTag(null);
        this.cb2h.setTag(null);
        this.cb30min.setTag(null);
        this.cb3h.setTag(null);
        this.cb5min.setTag(null);
        this.cbNoLimit.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Replaces the -1 set above with bit 2 alone, which is inside mask 3, so the first
            // pass binds every checkbox.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setter that runs during this
            // pass sets a fresh bit and triggers another rebind.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num = this.mCurrentValue;
        // Mask 3 covers bit 1 (setCurrentValue) and bit 2 (first bind); a null value is passed on
        // to bindChecked as it is.
        if ((j & 3) != 0) {
            ViewExtensionsKt.bindChecked(this.cb15min, num, 15);
            ViewExtensionsKt.bindChecked(this.cb1h, num, 60);
            ViewExtensionsKt.bindChecked(this.cb2h, num, 120);
            ViewExtensionsKt.bindChecked(this.cb30min, num, 30);
            ViewExtensionsKt.bindChecked(this.cb3h, num, 180);
            ViewExtensionsKt.bindChecked(this.cb5min, num, 5);
            ViewExtensionsKt.bindChecked(this.cbNoLimit, num, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setCurrentValue(Integer num) {
        this.mCurrentValue = num;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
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
