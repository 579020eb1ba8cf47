package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.r_2;

/**
 * Holds two labels. Both are final and are set at construction.
 */
public abstract class LabelPairBinding extends r_2 {
    public final TextView firstLabel;
    public final TextView secondLabel;

    public LabelPairBinding(View view, TextView textView, TextView textView2) {
        super(view, 0, null);
        this.firstLabel = textView;
        this.secondLabel = textView2;
    }
}
