/*
 * Data-binding implementation for item_language_layout with a single variable, isSelect. Changes
 * are tracked in mDirtyFlags: bit 0x1 marks isSelect as changed and bit 0x2 is set by
 * invalidateAll. requestRebind schedules executeBindings, which takes a copy of the flags, clears
 * them, and applies the state to the root row if either bit was set.
 */
package pion.tech.hotspot2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.hotspot2.R;

/**
 * Maps item_language_layout. isSelect marks the chosen
 * language: its row is shown selected and at full opacity, the others dimmed.
 */
public class ItemLanguageLayoutBindingImpl extends ItemLanguageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The child views take slots 1 and 2 in the bindings array built by mapBindings; slot 0 is
        // the root, which the constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.imvFlag, 1);
        sViewsWithIds.put(R.id.txvNameCountry, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemLanguageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLanguageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.mView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 17 is handled; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (17 == variableId) {
            setIsSelect((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsSelect(@Nullable Boolean isSelect) {
        this.mIsSelect = isSelect;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there are no field
        // changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a setIsSelect that arrives during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null isSelect into false, so an unset row is unselected and drawn
            // at 0.6 alpha.
            boolean selected = safeUnbox(mIsSelect);
            this.mView.setSelected(selected);
            this.mView.setAlpha(selected ? 1.0f : 0.6f);
        }
    }
}
