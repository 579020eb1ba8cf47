/*
 * Binds the data-safety dialog layout, exposing a FrameLayout card and a WebView under a
 * ConstraintLayout root. inflate always builds a detached view and attaches it only on request.
 * bind then resolves the card before the web view and throws a NullPointerException naming
 * whichever id is found missing first.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.hotspot2.R;

public final class DialogDataSafetyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final WebView webView;

  private DialogDataSafetyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cardView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the parent's layout params for the root while the
    // flag alone decides attaching.
    View root = inflater.inflate(R.layout.dialog_data_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataSafetyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The constructor is private, so instances come only from bind, and both fields are non-null
      // once the binding is built.
      return new DialogDataSafetyBinding((ConstraintLayout) rootView, cardView, webView);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
