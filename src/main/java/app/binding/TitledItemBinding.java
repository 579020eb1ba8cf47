/*
 * Binds the three String fields of TitledItemBaseBinding, title, value and subtitle, into three
 * text views of a ConstraintLayout row. The constructor maps 12 views, passes eight of them to the
 * base class, keeps the three bound text views as fields and marks dirty bit 8. executeBindings
 * then writes each String whose own bit or bit 8 is set. In this class only the constructor and
 * invalidateAll set flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitledItemBinding extends TitledItemBaseBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // View id -> index in the bindings array for views without binding expressions.
    static {
        viewIdIndex.put(2131362807, 4);
        viewIdIndex.put(2131361957, 5);
        viewIdIndex.put(2131362268, 6);
        viewIdIndex.put(2131361896, 7);
        viewIdIndex.put(2131362959, 8);
        viewIdIndex.put(2131361989, 9);
        viewIdIndex.put(2131362267, 10);
        viewIdIndex.put(2131361895, 11);
    }

    /**
     * Bits 1, 2 and 4 stand for title, value and subtitle, and bit 8 for the first full bind.
     */
    public long dirtyFlags;
    public final TextView tvSubtitle;
    public final TextView tvTitle2;
    public final TextView tvValue2;

    public TitledItemBinding(View root) {
        // Slot 0 is the root, 1 to 3 the bound text views, and 4 to 11 the views found by id
        // through viewIdIndex.
        this(root, mapBindings(null, root, 12, null, viewIdIndex));
    }

    private TitledItemBinding(View root, Object[] objArr) {
        // Passes slot 11 as frameStart, 7 as frameEnd, 5 as ivIcon, 9 as tvTitle, 10 as
        // frameMiddle, 6 as frameActionRow and 8 as tvValue.
        super(root, (FrameLayout) objArr[11], (FrameLayout) objArr[7], (ImageView) objArr[5], (TextView) objArr[9], (FrameLayout) objArr[10], (FrameLayout) objArr[6], (TextView) objArr[8]);
        FrameLayout frameLayout = (FrameLayout) objArr[11];
        FrameLayout frameLayout2 = (FrameLayout) objArr[7];
        ImageView imageView = (ImageView) objArr[5];
        TextView textView = (TextView) objArr[9];
        FrameLayout frameLayout3 = (FrameLayout) objArr[10];
        FrameLayout frameLayout4 = (FrameLayout) objArr[6];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[4];
        TextView textView2 = (TextView) objArr[8];
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[0];
        constraintLayout2.setTag(null);
        TextView textView3 = (TextView) objArr[1];
        this.tvTitle2 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) objArr[2];
        this.tvValue2 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) objArr[3];
        this.tvSubtitle = textView5;
        textView5.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set during this pass starts another
            // one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.titleText;
        String str2 = this.valueText;
        String str3 = this.subtitleText;
        long j2 = j & 10;
        long j3 = j & 12;
        // Masks 9, 10 and 12 each pair one field's bit with bit 8. For example, j = 8 passes all
        // three tests, while j = 2 only updates tvValue2.
        if ((j & 9) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle2, str);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.tvValue2, str2);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, str3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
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
