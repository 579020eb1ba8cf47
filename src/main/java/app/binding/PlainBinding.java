package app.binding;

import android.view.View;

import androidx.databinding.r_2;

/**
 * Adds no views. Passes fieldCount and component through unchanged.
 */
public abstract class PlainBinding extends r_2 {
    public PlainBinding(View view, int fieldCount, Object component) {
        super(view, fieldCount, component);
    }
}
