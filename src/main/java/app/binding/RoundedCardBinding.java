/*
 * Base for a card binding with a rounded image, its ConstraintLayout and a title. The constructor
 * passes no component and zero observable fields to ViewDataBinding and stores the three views as
 * given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedCardBinding extends ViewDataBinding {
    public static final int INITIAL_STATE = 0;
    public final ConstraintLayout cardLayout;
    public final RoundedImageView photo;
    public final TextView titleView;

    public RoundedCardBinding(View view, RoundedImageView photo, ConstraintLayout cardLayout, TextView titleView) {
        super(null, view, 0);
        this.photo = photo;
        this.cardLayout = cardLayout;
        this.titleView = titleView;
    }
}
