/*
 * View binding for a ConstraintLayout root with a content FrameLayout and a container group, built
 * from views the caller has already found.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentFrameBinding implements ViewBinding {
    public final int type;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContent;
    public final ViewGroup groupContainer;

    public ContentFrameBinding(ConstraintLayout rootLayout, FrameLayout frameContent, ViewGroup groupContainer, int type) {
        this.type = type;
        this.rootLayout = rootLayout;
        this.frameContent = frameContent;
        this.groupContainer = groupContainer;
    }

    @Override
    public final View getRoot() {
        // Every type value returns rootLayout, so getRoot gives the same view for type 0 and for
        // any other type.
        switch (type) {
            case 0: return rootLayout;
            default: return rootLayout;
        }
    }
}
