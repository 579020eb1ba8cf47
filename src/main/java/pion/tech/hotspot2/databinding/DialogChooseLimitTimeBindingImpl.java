/*
 * Concrete binding for the time-limit dialog. The constructor maps the layout into ten slots,
 * hands them to the parent in alphabetical field order and then invalidates everything.
 * setCurrentValue and invalidateAll only set dirty bits and request a rebind. executeBindings
 * later drains those bits atomically and, if either bit is set, passes every checkbox,
 * currentValue and that box's own constant to setCheckByValue.
 */
package pion.tech.hotspot2.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.util.BindingAdapterKt;

public class DialogChooseLimitTimeBindingImpl extends DialogChooseLimitTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only the id-located views: btnCancel in slot 8 and btnChoose in slot 9. Slots 0 to 7
     * are filled by mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnChoose, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits start set, so hasPendingBindings is true until the first pass, even before
     * invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogChooseLimitTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogChooseLimitTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order while arguments are alphabetical; for example, cb5min comes
        // from slot 2 and cb3h from slot 7. A mismatched index would not fail, since all seven are
        // CheckBox; it would just wire the wrong box.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (CheckBox) bindings[3]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[1]
        );
        this.cb15min.setTag(null);
        this.cb1h.setTag(null);
        this.cb2h.setTag(null);
        this.cb30min.setTag(null);
        this.cb3h.setTag(null);
        this.cb5min.setTag(null);
        this.cbNoLimit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending 0x1, which is harmless because
                // 0x2 alone triggers the full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one handled. Other ids return false with no change, and a
        // non-Integer argument fails the cast.
        if (3 == variableId) {
            setCurrentValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentValue(@Nullable java.lang.Integer CurrentValue) {
        this.mCurrentValue = CurrentValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter called mid-pass re-marks the
        // binding instead of losing its update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer currentValue = mCurrentValue;

        // Example: setCurrentValue(60) leaves dirtyFlags at 0x1, and 0x1 & 0x3 = 1, so all seven
        // calls run, with cb1h paired with 60, cb2h with 120 and cbNoLimit with 0. A flags value
        // of 0 skips the block entirely.
        if ((dirtyFlags & 0x3L) != 0) {
                    BindingAdapterKt.setCheckByValue(this.cb15min, currentValue, 15);
                    BindingAdapterKt.setCheckByValue(this.cb1h, currentValue, 60);
                    BindingAdapterKt.setCheckByValue(this.cb2h, currentValue, 120);
                    BindingAdapterKt.setCheckByValue(this.cb30min, currentValue, 30);
                    BindingAdapterKt.setCheckByValue(this.cb3h, currentValue, 180);
                    BindingAdapterKt.setCheckByValue(this.cb5min, currentValue, 5);
                    BindingAdapterKt.setCheckByValue(this.cbNoLimit, currentValue, 0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): currentValue
        flag 1 (0x2L): null
    flag mapping end*/
}
