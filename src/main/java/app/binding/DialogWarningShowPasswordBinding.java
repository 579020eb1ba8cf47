package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;

/**
 * Binding of dialog_warning_show_password (layout 0x7f0d0053, the close dialog HiltCloseDialogFragment
 * shows): root ConstraintLayout, the picture (slot 1) and the close button ivClose (slot 2).
 */
public class DialogWarningShowPasswordBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivWarning, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
    }

    public final ImageView ivClose;
    public long mDirtyFlags;

    public DialogWarningShowPasswordBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private DialogWarningShowPasswordBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.ivClose = (ImageView) bindings[2];
        // All flag bits are set first, then the root's plain tag is cleared, then the root tag is
        // set, and only then are the flags narrowed to 1 and a rebind requested.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
