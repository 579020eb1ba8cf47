/*
 * Gives typed access to the views of a scanning screen. bind checks seven required views. Nine
 * more are looked up by the constructor on its own: scan, rescan and view-device buttons, a device
 * count, three panel frames, an ad container and a row. inflate builds the layout and passes its
 * root to bind, which throws naming the first missing required id and otherwise calls the
 * constructor to fill the rest. The extra nine carry no null check, so each is null whenever the
 * inflated layout lacks it, and callers must test it before use.
 */
package app.binding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.skyfishjy.library.RippleBackground;
import pion.tech.hotspot2.R;

/**
 * View binding of fragment_wifi_same_scanner. 
 */
public final class FragmentWifiSameScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvDes;

  /**
   * A RippleBackground from a third-party ripple library; bind requires it like the plain views.
   */
  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final FrameLayout shimmerMetric;

  @NonNull
  public final FrameLayout adViewGroup;

  // The scan / result / start panels and their buttons, looked up by id in the ctor.
  public final TextView tvScan;
  public final TextView tvRescan;
  public final TextView tvViewDevice;
  public final TextView tvDeviceCount;
  public final FrameLayout flScanning;
  public final FrameLayout flScanResult;
  public final FrameLayout flStartScan;
  public final FrameLayout adContainer;
  public final LinearLayout llViewDevice;

  /**
   * The constructor does more than store its arguments: it also searches rootView for the nine
   * panel and button views. Building an instance directly therefore needs the full view tree
   * already below rootView.
   */
  public FragmentWifiSameScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvSsid, @NonNull TextView tvIpAddress, @NonNull TextView tvDes, @NonNull RippleBackground rippleBackground, @NonNull FrameLayout shimmerMetric, @NonNull FrameLayout adViewGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvSsid = tvSsid;
    this.tvIpAddress = tvIpAddress;
    this.tvDes = tvDes;
    this.rippleBackground = rippleBackground;
    this.shimmerMetric = shimmerMetric;
    this.adViewGroup = adViewGroup;
    // View.findViewById checks rootView itself and then its descendants and returns null when the
    // id is absent; a null result is stored as is.
    this.tvScan = rootView.findViewById(R.id.tvScan);
    this.tvRescan = rootView.findViewById(R.id.tvRescan);
    this.tvViewDevice = rootView.findViewById(R.id.tvViewDevice);
    this.tvDeviceCount = rootView.findViewById(R.id.tvDeviceCount);
    this.flScanning = rootView.findViewById(R.id.flScanning);
    this.flScanResult = rootView.findViewById(R.id.flScanResult);
    this.flStartScan = rootView.findViewById(R.id.flStartScan);
    this.adContainer = rootView.findViewById(R.id.adContainer);
    this.llViewDevice = rootView.findViewById(R.id.llViewDevice);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiSameScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiSameScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentWifiSameScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind and the constructor
    // both search.
    View root = inflater.inflate(R.layout.fragment_wifi_same_scanner, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiSameScannerBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // Each break leaves id on the required view that was not found; the nine optional views never
    // reach this path.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tvSsid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }
      id = R.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }
      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }
      id = R.id.shimmerMetric;
      FrameLayout shimmerMetric = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMetric == null) {
        break missingId;
      }
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }
      // Only the seven required views are passed in; the constructor then looks up the rest from
      // the same root.
      return new FragmentWifiSameScannerBinding((ConstraintLayout) rootView, btnBack, tvSsid, tvIpAddress, tvDes, rippleBackground, shimmerMetric, adViewGroup);
    }
    // The message carries the resource name of the first missing required id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
