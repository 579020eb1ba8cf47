/*
 * Wraps the activity's main layout. It either inflates the layout or takes an existing root, then
 * looks up the fragment container and the text view by id and keeps them as final fields. Both
 * inflate overloads end in bind, which is the one place views are resolved, so a layout missing
 * either id fails when the binding is built rather than on first use.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.hotspot2.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerMain;

  @NonNull
  public final TextView viewShowOpenApp;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerMain, @NonNull TextView viewShowOpenApp) {
    this.rootView = rootView;
    this.fragmentContainerMain = fragmentContainerMain;
    this.viewShowOpenApp = viewShowOpenApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, even when a parent is given, so the parent still
    // supplies layout params. Attaching happens by hand below, and passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break the code below can name exactly
    // which view was absent.
    missingId: {
      id = R.id.fragmentContainerMain;
      FragmentContainerView fragmentContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMain == null) {
        break missingId;
      }

      id = R.id.viewShowOpenApp;
      TextView viewShowOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (viewShowOpenApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, fragmentContainerMain, viewShowOpenApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
