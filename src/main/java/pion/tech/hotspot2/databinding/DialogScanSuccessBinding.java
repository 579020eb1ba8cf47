/*
 * Binds the dialog_scan_success layout, either by inflating it or from an existing root view. It
 * finds the btnOk and txvBody text views by id and holds them, with the root ConstraintLayout, in
 * final fields. If a child view is missing, bind throws instead of returning a partial binding.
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

public final class DialogScanSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView txvBody;

  private DialogScanSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView txvBody) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txvBody = txvBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so parent only supplies layout
    // params here. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_scan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and leaves id set to the view that was not found,
    // so only a full set of views reaches the return.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txvBody;
      TextView txvBody = ViewBindings.findChildViewById(rootView, id);
      if (txvBody == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException.
      return new DialogScanSuccessBinding((ConstraintLayout) rootView, btnOk, txvBody);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
