/*
 * Wraps the dialog_update_ui_language layout. Its root is a FrameLayout and it exposes no child
 * views, so binding only checks the root and casts it.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pion.tech.hotspot2.R;

public final class DialogUpdateUiLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogUpdateUiLanguageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateUiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateUiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params and the view is attached below when asked. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_update_ui_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateUiLanguageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with "rootView" as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, the cast throws ClassCastException.
    return new DialogUpdateUiLanguageBinding((FrameLayout) rootView);
  }
}
