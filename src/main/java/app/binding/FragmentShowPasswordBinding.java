/*
 * Gives typed access to the five required views of a screen built around a RecyclerView list, with
 * a back button, a warning icon and two ad frames. inflate builds the layout and passes its root
 * to bind, which looks each id up in field order. bind then either returns a filled instance with
 * final fields or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of fragment_show_password. 
 */
public final class FragmentShowPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivWarning;

  /**
   * The list view; no adapter or layout manager is set here, so the caller must attach both before
   * any items show.
   */
  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final FrameLayout layoutAdsLoading;

  @NonNull
  public final FrameLayout adViewGroup;

  public FragmentShowPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivWarning, @NonNull RecyclerView rvWifi, @NonNull FrameLayout layoutAdsLoading, @NonNull FrameLayout adViewGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivWarning = ivWarning;
    this.rvWifi = rvWifi;
    this.layoutAdsLoading = layoutAdsLoading;
    this.adViewGroup = adViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentShowPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root instead of the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_show_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPasswordBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // Each failed lookup breaks out with id left at the view it was seeking, and the throw below
    // reports that id.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }
      id = R.id.rvWifi;
      RecyclerView rvWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvWifi == null) {
        break missingId;
      }
      id = R.id.layoutAdsLoading;
      FrameLayout layoutAdsLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsLoading == null) {
        break missingId;
      }
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentShowPasswordBinding((ConstraintLayout) rootView, btnBack, ivWarning, rvWifi, layoutAdsLoading, adViewGroup);
    }
    // Maps the int id to its resource name so the message shows the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
