/*
 * Base for a binding with two TextViews, each stored under two field names. firstLabel and
 * tvCancel refer to one view, and secondLabel and tvProgress refer to the other.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelPairBinding extends ViewDataBinding {
    public final TextView firstLabel;
    public final TextView secondLabel;
    /** Names CancelCountdownDialog uses: firstLabel is its cancel link, secondLabel its countdown. */
    public final TextView tvCancel;
    public final TextView tvProgress;

    public LabelPairBinding(View view, TextView textView, TextView textView2) {
        super(null, view, 0);
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.tvCancel = textView;
        this.tvProgress = textView2;
    }
}
