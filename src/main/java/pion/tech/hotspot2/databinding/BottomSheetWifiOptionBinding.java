/*
 * Binds the Wi-Fi option bottom sheet by resolving its five text-view buttons from the sheet's
 * ConstraintLayout root and keeping them as final fields. Both inflate overloads delegate to bind,
 * which checks the views in a fixed order and stops at the first missing one. The constructor is
 * public, so callers can also build an instance from views they found themselves, with no id
 * checks.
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

public final class BottomSheetWifiOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnDisconnect;

  @NonNull
  public final TextView btnSpeedTest;

  @NonNull
  public final TextView btnWifiDetail;

  @NonNull
  public final TextView btnWifiDetector;

  public BottomSheetWifiOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnDisconnect, @NonNull TextView btnSpeedTest,
      @NonNull TextView btnWifiDetail, @NonNull TextView btnWifiDetector) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDisconnect = btnDisconnect;
    this.btnSpeedTest = btnSpeedTest;
    this.btnWifiDetail = btnWifiDetail;
    this.btnWifiDetector = btnWifiDetector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWifiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWifiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is a separate step, so bind always
    // receives the new root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_wifi_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWifiOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order. For example, if btnSpeedTest is absent, id still holds
    // R.id.btnSpeedTest when the block is left, so the thrown message names that resource, and
    // btnWifiDetail and btnWifiDetector are never searched.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDisconnect;
      TextView btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btnSpeedTest;
      TextView btnSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedTest == null) {
        break missingId;
      }

      id = R.id.btnWifiDetail;
      TextView btnWifiDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiDetail == null) {
        break missingId;
      }

      id = R.id.btnWifiDetector;
      TextView btnWifiDetector = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiDetector == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // here.
      return new BottomSheetWifiOptionBinding((ConstraintLayout) rootView, btnClose, btnDisconnect,
          btnSpeedTest, btnWifiDetail, btnWifiDetector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
