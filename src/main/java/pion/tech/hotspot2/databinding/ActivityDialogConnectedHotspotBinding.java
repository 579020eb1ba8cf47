/*
 * Gives typed access to the title, body and OK views of activity_dialog_connected_hotspot. Each
 * inflate overload passes through the three-argument form, which inflates the layout and hands the
 * root to bind. bind looks up every required view by id and either builds the binding or throws,
 * naming the first id it could not find.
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
 * View binding of activity_dialog_connected_hotspot. 
 */
public final class ActivityDialogConnectedHotspotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvBody;

  @NonNull
  public final TextView btnOk;

  /**
   * Stores the views as given; callers normally reach it through bind, which has already checked
   * that none is null.
   */
  public ActivityDialogConnectedHotspotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txvTitle, @NonNull TextView txvBody, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.txvTitle = txvTitle;
    this.txvBody = txvBody;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogConnectedHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogConnectedHotspotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityDialogConnectedHotspotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards still lets a non-null parent supply layout
    // params for the root, while attachToParent alone decides attachment; with attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dialog_connected_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogConnectedHotspotBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // The labelled block lets any failed lookup break out past the return and go straight to the
    // throw below.
    missingId: {
      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }
      id = R.id.txvBody;
      TextView txvBody = ViewBindings.findChildViewById(rootView, id);
      if (txvBody == null) {
        break missingId;
      }
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      return new ActivityDialogConnectedHotspotBinding((ConstraintLayout) rootView, txvTitle, txvBody, btnOk);
    }
    // Example: if txvBody is absent, id still holds R.id.txvBody and the message ends with a name
    // like pion.tech.hotspot2:id/txvBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
