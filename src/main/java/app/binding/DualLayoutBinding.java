/*
 * Wraps either of two layouts in one view binding: one has a FrameLayout root and the other a
 * ConstraintLayout root. Each constructor records which layout it received in variant and keeps
 * the root and one content view. getRoot uses variant only to choose the cast.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {
    // 0: root is a FrameLayout, 1: root is a ConstraintLayout
    public final int variant;
    /**
     * Holds the FrameLayout in variant 0 and the EditText in variant 1.
     */
    public final View contentView;
    public final ViewGroup rootView;

    public DualLayoutBinding(FrameLayout rootView, TextView titleView, TextView footerView, CardView cardView, FrameLayout contentLayout) {
        this.variant = 0;
        this.rootView = rootView;
        this.contentView = contentLayout;
    }

    public DualLayoutBinding(ConstraintLayout rootView, TextView titleView, TextView footerView, ImageView iconView, EditText inputField, TextView itemCounterView) {
        this.variant = 1;
        this.rootView = rootView;
        this.contentView = inputField;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
