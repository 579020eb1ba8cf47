package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import pion.tech.hotspot2.R;
import util.ViewUtils;
import viewbinding.BaseBinding;

public final class LinearGroupBinding implements BaseBinding {
    public final LinearLayout rootView;
    public final LinearLayout buttonView;
    public final LinearLayout frameCard1;
    public final LinearLayout frameCard2;
    public final View divider;

    public LinearGroupBinding(LinearLayout rootView, LinearLayout buttonView, LinearLayout frameCard1, LinearLayout frameCard2, View divider) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.frameCard1 = frameCard1;
        this.frameCard2 = frameCard2;
        this.divider = divider;
    }

    /**
     * Inflates without a parent and without attaching, so the caller places the returned root.
     * Throws NullPointerException naming the first required view that was not found.
     */
    public static LinearGroupBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.btn_2_card_in_linear, null, false);
        // Updated before each lookup, so on failure it holds the id of the view that was not
        // found.
        int missingId = R.id.buttonView;
        LinearLayout buttonView = (LinearLayout) ViewUtils.findChildViewById(R.id.buttonView, root);
        if (buttonView != null) {
            missingId = R.id.frameCard1;
            LinearLayout frameCard1 = (LinearLayout) ViewUtils.findChildViewById(R.id.frameCard1, root);
            if (frameCard1 != null) {
                missingId = R.id.frameCard2;
                LinearLayout frameCard2 = (LinearLayout) ViewUtils.findChildViewById(R.id.frameCard2, root);
                if (frameCard2 != null) {
                    missingId = R.id.vLine;
                    View vLine = ViewUtils.findChildViewById(R.id.vLine, root);
                    if (vLine != null) {
                        // The inflated root must be a LinearLayout, or this cast throws.
                        return new LinearGroupBinding((LinearLayout) root, buttonView, frameCard1, frameCard2, vLine);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
