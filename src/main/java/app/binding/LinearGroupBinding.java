/*
 * Inflates a layout with a LinearLayout root and binds its views by id, failing at once if a
 * required child is absent. inflate looks up the children one at a time and updates missingId
 * before each lookup, so the exception names the first id not found. The binding is built only
 * when all four children are present. The constructor also looks up further rows on the root with
 * findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import pion.tech.hotspot2.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearGroupBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout buttonView;
    public final LinearLayout frameCard1;
    public final LinearLayout frameCard2;
    public final View divider;
    // The password row popup: leftPanel is the root; its Open / Delete / Rename rows and the line under Open.
    public final LinearLayout leftPanel;
    public final LinearLayout llOpen;
    public final LinearLayout llDelete;
    public final LinearLayout llRename;
    public final View view1;

    public LinearGroupBinding(LinearLayout rootView, LinearLayout buttonView, LinearLayout frameCard1, LinearLayout frameCard2, View divider) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.frameCard1 = frameCard1;
        this.frameCard2 = frameCard2;
        this.divider = divider;
        this.leftPanel = rootView;
        this.llOpen = rootView.findViewById(R.id.llOpen);
        this.llDelete = rootView.findViewById(R.id.llDelete);
        this.llRename = rootView.findViewById(R.id.llRename);
        this.view1 = rootView.findViewById(R.id.view1);
    }

    public static LinearGroupBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // which the final cast expects to be a LinearLayout.
        View root = inflater.inflate(R.layout.btn_2_card_in_linear, null, false);
        // Holds the id of the lookup in progress. For example, if buttonView and frameCard1 are
        // found but frameCard2 is not, missingId is R.id.frameCard2 when the exception is thrown.
        int missingId = R.id.buttonView;
        LinearLayout buttonView = (LinearLayout) ViewBindings.findChildViewById(root, R.id.buttonView);
        if (buttonView != null) {
            missingId = R.id.frameCard1;
            LinearLayout frameCard1 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.frameCard1);
            if (frameCard1 != null) {
                missingId = R.id.frameCard2;
                LinearLayout frameCard2 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.frameCard2);
                if (frameCard2 != null) {
                    missingId = R.id.vLine;
                    View vLine = ViewBindings.findChildViewById(root, R.id.vLine);
                    if (vLine != null) {
                        return new LinearGroupBinding((LinearLayout) root, buttonView, frameCard1, frameCard2, vLine);
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
