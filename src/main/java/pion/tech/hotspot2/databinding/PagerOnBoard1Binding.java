/*
 * Holds the view binding for the first onboarding page, whose one required child is textView1.
 * inflate inflates the page layout detached, attaches it to the parent only when asked, and passes
 * the root to bind. bind finds textView1 or throws, naming its id.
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

/**
 * View binding of pager_on_board_1. 
 */
public final class PagerOnBoard1Binding implements ViewBinding {
  /**
   * The page root; bind casts the inflated view to ConstraintLayout, so the layout must have one
   * at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  public PagerOnBoard1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnBoard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerOnBoard1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PagerOnBoard1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent is required, since addView is called on it directly.
    View root = inflater.inflate(R.layout.pager_on_board_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerOnBoard1Binding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // With one view to find, the block either builds the binding or breaks with id holding
    // textView1's id for the message.
    missingId: {
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      return new PagerOnBoard1Binding((ConstraintLayout) rootView, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
