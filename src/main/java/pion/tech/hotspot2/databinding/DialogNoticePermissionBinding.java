/*
 * Wraps the dialog_notice_permission layout: a message TextView and an OK button under a
 * ConstraintLayout root. inflate creates the view tree and delegates to bind. bind looks up
 * textView and then btnOk, and throws a NullPointerException naming the first id it cannot find.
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
 * View binding of dialog_notice_permission. 
 */
public final class DialogNoticePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView btnOk;

  /**
   * Assigns the views as given; the non-null guarantee on them is established by bind, not here.
   */
  public DialogNoticePermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.textView = textView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only when asked, so the method returns
    // a binding over the layout's own root, not over parent.
    View root = inflater.inflate(R.layout.dialog_notice_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticePermissionBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // If textView is missing, btnOk is never looked up and the message names textView.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      // The root must itself be a ConstraintLayout or this cast throws.
      return new DialogNoticePermissionBinding((ConstraintLayout) rootView, textView, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
