/*
 * Wraps the views of the pager_on_board_3 layout so callers get typed fields instead of repeated
 * ID lookups. Both inflate overloads build the view tree from that layout and hand its root to
 * bind. bind finds the background view and the text view by ID, then either builds the binding or
 * throws with the name of the first ID it could not find. getRoot returns the ConstraintLayout
 * that both views were found under.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.customview.OnBoardPagerBackground;

public final class PagerOnBoard3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnBoardPagerBackground onBoardPagerBackground;

  @NonNull
  public final TextView textView3;

  private PagerOnBoard3Binding(@NonNull ConstraintLayout rootView,
      @NonNull OnBoardPagerBackground onBoardPagerBackground, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.onBoardPagerBackground = onBoardPagerBackground;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnBoard3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerOnBoard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done below with addView, so passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_on_board_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerOnBoard3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, so the code
    // after the block runs only when a view is missing.
    missingId: {
      id = R.id.onBoardPagerBackground;
      OnBoardPagerBackground onBoardPagerBackground = ViewBindings.findChildViewById(rootView, id);
      if (onBoardPagerBackground == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new PagerOnBoard3Binding((ConstraintLayout) rootView, onBoardPagerBackground,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
