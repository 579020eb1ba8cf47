/*
 * Concrete binding for the data-limit dialog. The constructor maps the inflated tree into ten
 * slots, passes them to the parent in its field order, then calls invalidateAll. Setters only mark
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, and it pushes currentValue to every checkbox when a value change or a
 * full invalidation is pending.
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

public class DialogChooseLimitDataBindingImpl extends DialogChooseLimitDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views found by id are listed here: btnCancel goes to slot 8 and btnChoose to slot 9,
     * while mapBindings fills slots 0 to 7 without this table.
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
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogChooseLimitDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogChooseLimitDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is alphabetical, but the slot numbers follow the layout: cb1GB comes
        // from slot 5 and cbNoLimit from slot 1. All seven boxes share one type, so a wrong index
        // would still compile and run but bind the wrong box.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[3]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[1]
        );
        this.cb100MB.setTag(null);
        this.cb1GB.setTag(null);
        this.cb300MB.setTag(null);
        this.cb3GB.setTag(null);
        this.cb500MB.setTag(null);
        this.cb5GB.setTag(null);
        this.cbNoLimit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending currentValue bit is replaced; 0x2
                // alone still passes the 0x3 test in executeBindings.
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
        // Only variable id 3 is accepted. Any other id returns false and leaves state untouched,
        // and a non-Integer value throws ClassCastException.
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
        // Copying and clearing under the lock means a setter that runs during binding sets fresh
        // bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer currentValue = mCurrentValue;

        // Example: after setCurrentValue(1024), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // all seven calls run. Each box is paired with its own constant, such as 1024 for cb1GB
        // and 0 for cbNoLimit, and a null currentValue is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
                    BindingAdapterKt.setCheckByValue(this.cb100MB, currentValue, 100);
                    BindingAdapterKt.setCheckByValue(this.cb1GB, currentValue, 1024);
                    BindingAdapterKt.setCheckByValue(this.cb300MB, currentValue, 300);
                    BindingAdapterKt.setCheckByValue(this.cb3GB, currentValue, 3072);
                    BindingAdapterKt.setCheckByValue(this.cb500MB, currentValue, 500);
                    BindingAdapterKt.setCheckByValue(this.cb5GB, currentValue, 5120);
                    BindingAdapterKt.setCheckByValue(this.cbNoLimit, currentValue, 0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): currentValue
        flag 1 (0x2L): null
    flag mapping end*/
}
