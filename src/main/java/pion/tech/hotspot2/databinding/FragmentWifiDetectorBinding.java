/*
 * Holds the views of the wifi detector layout. The same inflate-then-bind flow checks eight
 * required ids and throws NullPointerException naming the first one that is absent. The
 * constructor also fills six more fields with findViewById. These are not checked, so each stays
 * null when the layout has no view with that id. Callers of those six fields must therefore expect
 * null, while the eight bound through bind are always present.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.hotspot2.R;

/**
 * Only bind creates instances, so the eight constructor parameters are already known to be
 * non-null when the constructor runs.
 */
public final class FragmentWifiDetectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final LinearLayout deviceContainer;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final TextView txvDeviceName;

  @NonNull
  public final TextView txvStatus;

  // The found-device list screen's views (WifiDetectorFragment), looked up by id in
  // the ctor.
  public final TextView tvDeviceCount;
  public final TextView tvRescan;
  public final TextView tvSsid;
  public final RecyclerView rvMain;
  public final LinearLayout llNoDevice;
  /**
   * A separate field from adViewGroup, looked up by its own id. The two refer to the same view
   * only if the layout gives one view both roles.
   */
  public final FrameLayout adContainer;

  /**
   * Argument order must match the call in bind. Several parameters share a type, so a swap would
   * compile and bind the wrong view.
   */
  private FragmentWifiDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView btnBack, @NonNull ImageView btnReload,
      @NonNull LinearLayout deviceContainer, @NonNull ConstraintLayout layoutAds,
      @NonNull ConstraintLayout toolsBar, @NonNull TextView txvDeviceName,
      @NonNull TextView txvStatus) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnBack = btnBack;
    this.btnReload = btnReload;
    this.deviceContainer = deviceContainer;
    this.layoutAds = layoutAds;
    this.toolsBar = toolsBar;
    this.txvDeviceName = txvDeviceName;
    this.txvStatus = txvStatus;
    // Plain findViewById can match rootView itself as well as its descendants. It returns null
    // rather than throwing when the id is absent, so this constructor never fails on these six
    // ids.
    this.tvDeviceCount = rootView.findViewById(R.id.tvDeviceCount);
    this.tvRescan = rootView.findViewById(R.id.tvRescan);
    this.tvSsid = rootView.findViewById(R.id.tvSsid);
    this.rvMain = rootView.findViewById(R.id.rvMain);
    this.llNoDevice = rootView.findViewById(R.id.llNoDevice);
    this.adContainer = rootView.findViewById(R.id.adContainer);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_wifi_detector, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiDetectorBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below. id then still holds the id that was not
    // found.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReload;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.deviceContainer;
      LinearLayout deviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      ConstraintLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.txvDeviceName;
      TextView txvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceName == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentWifiDetectorBinding((ConstraintLayout) rootView, adViewGroup, btnBack,
          btnReload, deviceContainer, layoutAds, toolsBar, txvDeviceName, txvStatus);
    }
    // The message names the missing resource in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
