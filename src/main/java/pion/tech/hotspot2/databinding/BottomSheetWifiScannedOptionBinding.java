/*
 * Binds the scanned Wi-Fi option sheet, which carries only a close button and a detail button on a
 * ConstraintLayout root. bind looks up both by id and throws a NullPointerException naming the
 * first absent id. The inflate overloads funnel into bind, and the public constructor lets callers
 * build an instance without any lookup.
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

public final class BottomSheetWifiScannedOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnWifiDetail;

  public BottomSheetWifiScannedOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnWifiDetail) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWifiDetail = btnWifiDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWifiScannedOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWifiScannedOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.bottom_sheet_wifi_scanned_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWifiScannedOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: any null lookup jumps past the return to the
    // code that turns id into a resource name.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnWifiDetail;
      TextView btnWifiDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiDetail == null) {
        break missingId;
      }

      return new BottomSheetWifiScannedOptionBinding((ConstraintLayout) rootView, btnClose,
          btnWifiDetail);
    }
    // getResourceName itself throws if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
