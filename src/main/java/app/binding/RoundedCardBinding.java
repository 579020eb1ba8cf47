package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the card layout, its rounded photo and the title text. Subclasses pass all three views
 * directly to the constructor.
 */
public abstract class RoundedCardBinding extends r_2 {
    public static final int INITIAL_STATE = 0;
    public final ConstraintLayout cardLayout;
    public final RoundedImageView photo;
    public final TextView titleView;

    public RoundedCardBinding(View view, RoundedImageView photo, ConstraintLayout cardLayout, TextView titleView) {
        super(view, 0, null);
        this.photo = photo;
        this.cardLayout = cardLayout;
        this.titleView = titleView;
    }
}
