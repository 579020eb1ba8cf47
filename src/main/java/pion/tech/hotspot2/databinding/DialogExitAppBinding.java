/*
 * Gives typed access to the cancel and exit buttons and the ad container views of dialog_exit_app.
 * All inflate overloads reach the three-argument form, which inflates the layout, adds it to a
 * parent if asked, and passes the root to bind. bind resolves four views in order and either
 * builds the binding or throws, naming the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of dialog_exit_app. 
 */
public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  /**
   * Both ad views are required ids: a layout lacking either makes bind throw, so bind never yields
   * a binding with these fields null.
   */
  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final FrameLayout viewGroupAds;

  public DialogExitAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnExit, @NonNull CardView layoutAds, @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.layoutAds = layoutAds;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself; when parent is non-null it only takes the
    // parent's layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so with both btnCancel and btnExit absent the exception names
      // btnCancel.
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
      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }
      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }
      return new DialogExitAppBinding((ConstraintLayout) rootView, btnCancel, btnExit, layoutAds, viewGroupAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
