/*
 * Base for a binding with a title, a hint and an EditText. The constructor takes the two TextViews
 * first and the EditText last.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {

    public final EditText inputField;
    public final TextView titleView;
    public final TextView hintView;

    public InputFieldBinding(View view, TextView titleView, TextView hintView, EditText inputField) {
        super(null, view, 0);
        this.titleView = titleView;
        this.hintView = hintView;
        this.inputField = inputField;
    }
}
