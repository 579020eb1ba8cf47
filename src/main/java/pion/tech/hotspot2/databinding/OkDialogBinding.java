/*
 * Holds the views of the OK dialog: a confirm text, a content text and an optional title. bind
 * requires textOk and textContent and throws, naming the first one missing. The title is looked up
 * in the constructor instead and may be absent.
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
 * View binding of dialog_ok. 
 */
public final class OkDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textContent;

  /**
   * This is null when the layout has no view with id textTitle, since the constructor's plain
   * findViewById does not fail.
   */
  @Nullable
  public final TextView textTitle;

  /**
   * An int passed through unchanged; bind uses the three-argument constructor, so every binding it
   * builds has type 0.
   */
  public final int type;

  public OkDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textOk, @NonNull TextView textContent, int type) {
    this.rootView = rootView;
    this.textOk = textOk;
    this.textContent = textContent;
    this.type = type;
    this.textTitle = rootView.findViewById(R.id.textTitle);
  }

  public OkDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textOk, @NonNull TextView textContent) {
    this(rootView, textOk, textContent, 0);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent's layout parameters apply; the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkDialogBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id; the root must be a
    // ConstraintLayout for the cast below.
    missingId: {
      id = R.id.textOk;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }
      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }
      return new OkDialogBinding((ConstraintLayout) rootView, textOk, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
