/*
 * Holds direct references to the splash layout's views without data binding. bind looks up six
 * required children by id and either returns a binding or throws if one is absent. Both inflate
 * overloads inflate fragment_splash and pass the result to bind, so every instance goes through
 * the same lookup. tvLoading and txvLoading are set from one constructor argument.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.framework.presentation.splash.LoadingView;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final RoundedImageView iconApp;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView txvAdsMayShow;

  @NonNull
  public final TextView txvLoading;

  /** The same text under the name SplashFragment uses. */
  @NonNull
  public final TextView tvLoading;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewGroup,
      @NonNull RoundedImageView iconApp, @NonNull FrameLayout layoutAds,
      @NonNull LoadingView loadingView, @NonNull TextView txvAdsMayShow,
      @NonNull TextView txvLoading) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.iconApp = iconApp;
    this.layoutAds = layoutAds;
    this.loadingView = loadingView;
    this.txvAdsMayShow = txvAdsMayShow;
    this.txvLoading = txvLoading;
    this.tvLoading = txvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and attached afterward. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the view that was
    // missing. When several views are absent, this order decides which one is reported.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.iconApp;
      RoundedImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.txvAdsMayShow;
      TextView txvAdsMayShow = ViewBindings.findChildViewById(rootView, id);
      if (txvAdsMayShow == null) {
        break missingId;
      }

      id = R.id.txvLoading;
      TextView txvLoading = ViewBindings.findChildViewById(rootView, id);
      if (txvLoading == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, adViewGroup, iconApp,
          layoutAds, loadingView, txvAdsMayShow, txvLoading);
    }
    // The resource name has the form package:id/name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
