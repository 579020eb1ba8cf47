package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.r_2;

/**
 * Holds a title, a hint and an editable input field. Each field is set once.
 */
public abstract class InputFieldBinding extends r_2 {

    public final EditText inputField;
    public final TextView titleView;
    public final TextView hintView;

    public InputFieldBinding(View view, TextView titleView, TextView hintView, EditText inputField) {
        super(view, 0, null);
        this.titleView = titleView;
        this.hintView = hintView;
        this.inputField = inputField;
    }
}
