/*
 * View binding whose root is either a LinearLayout row or a ConstraintLayout, chosen by the type
 * value set in the constructor.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SectionBinding implements ViewBinding {
    public final int type;
    public final ViewGroup rootView;

    /**
     * This constructor fixes type at 2, the LinearLayout case.
     */
    public SectionBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle) {
        type = 2;
        this.rootView = rootView;
    }

    /**
     * type must be 0 or 1 here: any other value sends getRoot to the LinearLayout cast, which
     * throws ClassCastException for a ConstraintLayout.
     */
    public SectionBinding(ConstraintLayout rootView, View content, int type) {
        this.type = type;
        this.rootView = rootView;
    }

    // Types 0 and 1 are rooted in a ConstraintLayout, every other type in a LinearLayout.
    @Override
    public final View getRoot() {
        switch (type) {
            case 0: return (ConstraintLayout) rootView;
            case 1: return (ConstraintLayout) rootView;
            default: return (LinearLayout) rootView;
        }
    }
}
