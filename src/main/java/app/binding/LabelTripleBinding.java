package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.r_2;

/**
 * Holds three labels, assigned in parameter order to firstLabel, secondLabel and thirdLabel.
 */
public abstract class LabelTripleBinding extends r_2 {
    public static final int INITIAL_STATE = 0;

    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    public LabelTripleBinding(View view, TextView textView, TextView textView2, TextView textView3) {
        super(view, 0, null);
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
    }
}
