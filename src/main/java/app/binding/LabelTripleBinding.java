/*
 * Base for a binding that stores three TextViews in constructor order. It passes no component and
 * zero observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelTripleBinding extends ViewDataBinding {
    public static final int INITIAL_STATE = 0;

    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    public LabelTripleBinding(View view, TextView textView, TextView textView2, TextView textView3) {
        super(null, view, 0);
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
    }
}
