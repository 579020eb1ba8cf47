/*
 * Gives typed access to the views of dialog_input_password_wifi: a network name, a password field,
 * a toggle for showing the password, and cancel and connect buttons. Construction runs from
 * inflate to bind to the constructor. bind checks the five children in a fixed order and throws on
 * the first one that is absent, so every public field of a returned binding is non-null.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of dialog_input_password_wifi. 
 */
public final class DialogInputPasswordWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txvWifiSSID;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConnect;

  /**
   * Only assigns fields; the non-null guarantee comes from bind, so direct callers must supply
   * views that already exist.
   */
  public DialogInputPasswordWifiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txvWifiSSID, @NonNull EditText edtPassword, @NonNull ImageView btnShowPassword, @NonNull TextView btnCancel, @NonNull TextView btnConnect) {
    this.rootView = rootView;
    this.txvWifiSSID = txvWifiSSID;
    this.edtPassword = edtPassword;
    this.btnShowPassword = btnShowPassword;
    this.btnCancel = btnCancel;
    this.btnConnect = btnConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Both shorter overloads default attachToParent to false, which leaves the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogInputPasswordWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters to the inflated root; attaching is
    // done separately below so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.dialog_input_password_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordWifiBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below with id naming the
    // missing view; the search order is txvWifiSSID, edtPassword, btnShowPassword, btnCancel,
    // btnConnect.
    missingId: {
      id = R.id.txvWifiSSID;
      TextView txvWifiSSID = ViewBindings.findChildViewById(rootView, id);
      if (txvWifiSSID == null) {
        break missingId;
      }
      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }
      id = R.id.btnShowPassword;
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnConnect;
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }
      return new DialogInputPasswordWifiBinding((ConstraintLayout) rootView, txvWifiSSID, edtPassword, btnShowPassword, btnCancel, btnConnect);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
