/*
 * Holds the views of one Wi-Fi network row and shows a network's name, lock state and signal
 * strength in them. inflate inflates the layout and passes the root to bind, which looks up each
 * required child by id and throws if one is missing. Each setter keeps its value for the getter
 * and updates its view at once. btnWifiInfo gets no value from this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of item_wifi_network. Variables nameWifi, isWifiLock, wifiSignalStrength are applied to the views when set.
 */
public final class ItemWifiNetworkBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mView;

  @NonNull
  public final TextView txvNameWifi;

  @NonNull
  public final ImageView imvLock;

  @NonNull
  public final ImageView imvSignal;

  @NonNull
  public final ImageView btnWifiInfo;

  public ItemWifiNetworkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mView, @NonNull TextView txvNameWifi, @NonNull ImageView imvLock, @NonNull ImageView imvSignal, @NonNull ImageView btnWifiInfo) {
    this.rootView = rootView;
    this.mView = mView;
    this.txvNameWifi = txvNameWifi;
    this.imvLock = imvLock;
    this.imvSignal = imvSignal;
    this.btnWifiInfo = btnWifiInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * These hold the last values set and are returned by the getters; nothing reads them from the
   * views.
   */
  private String nameWifi;
  private Boolean isWifiLock;
  private pion.tech.hotspot2.framework.presentation.wifi.WifiFragment.WifiSignalStrength wifiSignalStrength;

  public String getNameWifi() {
    return nameWifi;
  }

  public void setNameWifi(String value) {
    nameWifi = value;
    txvNameWifi.setText(value);
  }

  public Boolean getIsWifiLock() {
    return isWifiLock;
  }

  /** The lock icon shows only for networks that need a password. */
  public void setIsWifiLock(Boolean value) {
    isWifiLock = value;
    // Boolean.TRUE.equals treats null like false, so an unknown lock state hides the icon; GONE
    // also frees the space the icon took.
    imvLock.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
  }

  public pion.tech.hotspot2.framework.presentation.wifi.WifiFragment.WifiSignalStrength getWifiSignalStrength() {
    return wifiSignalStrength;
  }

  public void setWifiSignalStrength(pion.tech.hotspot2.framework.presentation.wifi.WifiFragment.WifiSignalStrength value) {
    wifiSignalStrength = value;
    // How the strength maps to a drawable is decided by setSignalIcon; this setter only stores the
    // value and forwards it.
    pion.tech.hotspot2.util.ViewExtensionsKt.setSignalIcon(imvSignal, value);
  }

  @NonNull
  public static ItemWifiNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemWifiNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the parent's layout parameters apply; when
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_wifi_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiNetworkBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // Setting id before each lookup means a break leaves the id of the first missing view; the
    // constructor runs only after all five views are found.
    missingId: {
      id = R.id.mView;
      LinearLayout mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }
      id = R.id.txvNameWifi;
      TextView txvNameWifi = ViewBindings.findChildViewById(rootView, id);
      if (txvNameWifi == null) {
        break missingId;
      }
      id = R.id.imvLock;
      ImageView imvLock = ViewBindings.findChildViewById(rootView, id);
      if (imvLock == null) {
        break missingId;
      }
      id = R.id.imvSignal;
      ImageView imvSignal = ViewBindings.findChildViewById(rootView, id);
      if (imvSignal == null) {
        break missingId;
      }
      id = R.id.btnWifiInfo;
      ImageView btnWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiInfo == null) {
        break missingId;
      }
      return new ItemWifiNetworkBinding((FrameLayout) rootView, mView, txvNameWifi, imvLock, imvSignal, btnWifiInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
