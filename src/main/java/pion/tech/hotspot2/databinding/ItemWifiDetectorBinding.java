/*
 * Holds the views of one Wi-Fi detector row and pushes device data into them. A row is built by
 * inflate, which inflates the layout and hands the root to bind. bind looks up each required child
 * by id and fails at once if one is absent. After that, each setter stores its value in a field
 * for the matching getter and writes it straight into its view, so the views show whatever was set
 * last.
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
 * View binding of item_wifi_detector. Variables deviceIp, deviceName, deviceType are applied to the views when set.
 */
public final class ItemWifiDetectorBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mView;

  /**
   * Filled from the view with id ivIcon, not from an id named after this field.
   */
  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final TextView txvDeviceName;

  @NonNull
  public final TextView txvDeviceIp;

  @NonNull
  public final TextView txvDeviceType;

  public ItemWifiDetectorBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mView, @NonNull ImageView imvDevice, @NonNull TextView txvDeviceName, @NonNull TextView txvDeviceIp, @NonNull TextView txvDeviceType) {
    this.rootView = rootView;
    this.mView = mView;
    this.imvDevice = imvDevice;
    this.txvDeviceName = txvDeviceName;
    this.txvDeviceIp = txvDeviceIp;
    this.txvDeviceType = txvDeviceType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * These fields only remember the last value set; nothing here reads them back from the views.
   */
  private String deviceIp;
  private String deviceName;
  private pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment.DeviceType deviceType;

  public String getDeviceIp() {
    return deviceIp;
  }

  public void setDeviceIp(String value) {
    deviceIp = value;
    txvDeviceIp.setText(value);
  }

  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String value) {
    deviceName = value;
    txvDeviceName.setText(value);
  }

  public pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment.DeviceType getDeviceType() {
    return deviceType;
  }

  /** Words for the types, in DeviceType's order: unknown, phone, PC, router. */
  private static final int[] TYPE_WORDS = {
      R.string.device_type_unknown, R.string.device_type_phone, R.string.device_type_pc, R.string.device_type_router};

  /** Shows the type's word (router / phone / unknown) and its icon. */
  public void setDeviceType(pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment.DeviceType value) {
    deviceType = value;
    // The enum's ordinal indexes TYPE_WORDS, so every DeviceType constant needs an entry at its
    // ordinal; a null type clears the label to an empty string.
    txvDeviceType.setText(value == null ? "" : rootView.getContext().getString(TYPE_WORDS[value.ordinal()]));
    // The icon is set by a separate helper, which receives the type even when it is null.
    pion.tech.hotspot2.util.BindingAdapterKt.setDeviceType(imvDevice, value);
  }

  @NonNull
  public static ItemWifiDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiDetectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemWifiDetectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters; attaching is done by hand
    // below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_wifi_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiDetectorBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first view
    // that was not found; only when all five are found is the row built.
    missingId: {
      id = R.id.mView;
      LinearLayout mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }
      id = R.id.ivIcon;
      ImageView imvDevice = ViewBindings.findChildViewById(rootView, id);
      if (imvDevice == null) {
        break missingId;
      }
      id = R.id.txvDeviceName;
      TextView txvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceName == null) {
        break missingId;
      }
      id = R.id.txvDeviceIp;
      TextView txvDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceIp == null) {
        break missingId;
      }
      id = R.id.txvDeviceType;
      TextView txvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (txvDeviceType == null) {
        break missingId;
      }
      return new ItemWifiDetectorBinding((FrameLayout) rootView, mView, imvDevice, txvDeviceName, txvDeviceIp, txvDeviceType);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
