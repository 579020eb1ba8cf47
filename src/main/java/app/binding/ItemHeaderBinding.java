/*
 * View binding for a header row that keeps a ConstraintLayout root and one label TextView as
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
    public final int type;
    public final ConstraintLayout rootLayout;
    public final TextView tvLabel;

    public ItemHeaderBinding(ConstraintLayout rootLayout, TextView tvLabel, TextView tvHeader, int type) {
        this.type = type;
        this.rootLayout = rootLayout;
        this.tvLabel = tvLabel;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so the type value does not change which view is the
        // root.
        switch (type) {
            case 0: return rootLayout;
            default: return rootLayout;
        }
    }
}
