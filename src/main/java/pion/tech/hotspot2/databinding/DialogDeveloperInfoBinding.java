/*
 * Gives typed access to the developer text and close button of dialog_developer_info. Both short
 * inflate overloads pass attachToParent false to the three-argument form, which inflates the
 * layout and hands the root to bind. bind looks up the two views and builds the binding, or throws
 * if either is missing.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of dialog_developer_info. 
 */
public final class DialogDeveloperInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txvDeveloper;

  @NonNull
  public final ImageView btnClose;

  public DialogDeveloperInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txvDeveloper, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.txvDeveloper = txvDeveloper;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes cannot be turned into layout params, so the
    // caller must supply them when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogDeveloperInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_developer_info, parent, false);
    // A null parent with attachToParent true reaches addView and throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperInfoBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.txvDeveloper;
      TextView txvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (txvDeveloper == null) {
        break missingId;
      }
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      return new DialogDeveloperInfoBinding((ConstraintLayout) rootView, txvDeveloper, btnClose);
    }
    // Reached only after a break, when id holds the id whose lookup returned null; getResourceName
    // turns it into the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
