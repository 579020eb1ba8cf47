/*
 * Gives typed access to the cancel and exit buttons and the ad card and container of
 * dialog_home_exit_confirm_layout, whose root is a FrameLayout. The inflate overloads all reach
 * the three-argument form, which inflates the layout and hands the root to bind. bind looks up
 * four views in order and builds the binding only when all are present; otherwise it throws,
 * naming the first id not found.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of dialog_home_exit_confirm_layout. 
 */
public final class DialogHomeExitConfirmLayoutBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the ConstraintLayout roots of the other dialog bindings here, so
   * getRoot returns a FrameLayout and bind's cast needs a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final CardView cardAds;

  @NonNull
  public final FrameLayout viewGroupAds;

  public DialogHomeExitConfirmLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnExit, @NonNull CardView cardAds, @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.cardAds = cardAds;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeExitConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeExitConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogHomeExitConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_exit_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeExitConfirmLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }
      id = R.id.cardAds;
      CardView cardAds = ViewBindings.findChildViewById(rootView, id);
      if (cardAds == null) {
        break missingId;
      }
      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }
      // The cast is checked only here, after every child lookup, so a layout with the right
      // children but another root type fails at this point with ClassCastException.
      return new DialogHomeExitConfirmLayoutBinding((FrameLayout) rootView, btnCancel, btnExit, cardAds, viewGroupAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
