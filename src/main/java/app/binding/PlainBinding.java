/*
 * Base binding with no view fields of its own. It reorders its arguments into ViewDataBinding's
 * order of component, view and field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(View view, int fieldCount, Object component) {
        super(component, view, fieldCount);
    }
}
