/*
 * Holds the views of onboarding layouts that share one binding type, and variant records which
 * layout produced the binding. The caller passes in every view, and they are stored as given.
 * getRoot branches on variant but returns rootLayout in every case, so any variant value gives the
 * same root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pion.tech.hotspot2.customview.LoadingViewOnboard;
import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
    // selects which of the layouts sharing this binding is represented
    public final int variant;
    public final FrameLayout frameOne;
    public final FrameLayout frameThree;
    public final FrameLayout frameTwo;
    public final ImageView iconView;
    public final LoadingViewOnboard loadingView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    /**
     * The parameter order differs from the field order: frameTwo comes before iconView and
     * frameThree, so callers must follow the parameter list.
     */
    public OnboardingBinding(ConstraintLayout rootLayout, FrameLayout frameOne, FrameLayout frameTwo, ImageView iconView, FrameLayout frameThree, LoadingViewOnboard loadingView, TextView titleView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.iconView = iconView;
        this.frameThree = frameThree;
        this.loadingView = loadingView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
