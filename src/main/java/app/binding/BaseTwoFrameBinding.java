/*
 * Abstract data-binding base that only stores two FrameLayout slots, start and end, handed in by a
 * subclass after it has located them in its layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoFrameBinding extends ViewDataBinding {
    public final FrameLayout frameEnd;
    public final FrameLayout frameStart;

    public BaseTwoFrameBinding(View root, FrameLayout frameStart, FrameLayout frameEnd) {
        super(null, root, 0);
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
    }
}
