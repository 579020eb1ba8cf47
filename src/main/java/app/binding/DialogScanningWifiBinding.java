/*
 * Data binding for a layout that declares no variables and keeps no child views, so its whole
 * state is one dirty flag that the constructor and invalidateAll raise and executeBindings lowers.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_scanning_wifi (no variables; no view is used by the code, so only the root is kept).
 */
public class DialogScanningWifiBinding extends ViewDataBinding {
    public long mDirtyFlags;

    public DialogScanningWifiBinding(View root) {
        super(null, root, 0);
        // The root's plain tag is cleared before setRootTag ties this binding to the root view.
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every one is refused with false and nothing is
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
