/*
 * Holds direct references to the views of the wifi detail layout, so callers do no repeated
 * lookups. inflate builds the layout and hands its root to bind. bind looks up 27 required child
 * ids in a fixed order and builds the instance only if all are found. The first missing id stops
 * the search and throws a NullPointerException that names that id's resource. Every field is final
 * and set once by the private constructor.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.hotspot2.R;

/**
 * Instances come only from bind, so every public field is non-null once construction succeeds.
 */
public final class FragmentWifiDetailBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot. bind casts it from the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bssidContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnConfig;

  @NonNull
  public final LinearLayout btnSpeedTest;

  @NonNull
  public final LinearLayout dnsContainer;

  @NonNull
  public final LinearLayout frequencyContainer;

  @NonNull
  public final LinearLayout gatewayContainer;

  @NonNull
  public final LinearLayout ipAddressContainer;

  @NonNull
  public final LinearLayout rssiContainer;

  /**
   * Declared as plain View, so bind accepts a view of any class for this id. view1 to view6 below
   * are declared the same way.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final TextView txvBssid;

  @NonNull
  public final TextView txvDns;

  @NonNull
  public final TextView txvFrequency;

  @NonNull
  public final TextView txvGateWay;

  @NonNull
  public final TextView txvIpAddress;

  @NonNull
  public final TextView txvRssi;

  @NonNull
  public final TextView txvStatus;

  @NonNull
  public final TextView txvType;

  @NonNull
  public final TextView txvWifiName;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Only bind calls this, after every argument has been checked for null. Many parameters share a
   * type, so swapping two arguments in bind would still compile while binding the wrong views.
   */
  private FragmentWifiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bssidContainer, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnConfig, @NonNull LinearLayout btnSpeedTest,
      @NonNull LinearLayout dnsContainer, @NonNull LinearLayout frequencyContainer,
      @NonNull LinearLayout gatewayContainer, @NonNull LinearLayout ipAddressContainer,
      @NonNull LinearLayout rssiContainer, @NonNull View splitView,
      @NonNull ConstraintLayout toolsBar, @NonNull TextView txvBssid, @NonNull TextView txvDns,
      @NonNull TextView txvFrequency, @NonNull TextView txvGateWay, @NonNull TextView txvIpAddress,
      @NonNull TextView txvRssi, @NonNull TextView txvStatus, @NonNull TextView txvType,
      @NonNull TextView txvWifiName, @NonNull LinearLayout typeContainer, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.bssidContainer = bssidContainer;
    this.btnBack = btnBack;
    this.btnConfig = btnConfig;
    this.btnSpeedTest = btnSpeedTest;
    this.dnsContainer = dnsContainer;
    this.frequencyContainer = frequencyContainer;
    this.gatewayContainer = gatewayContainer;
    this.ipAddressContainer = ipAddressContainer;
    this.rssiContainer = rssiContainer;
    this.splitView = splitView;
    this.toolsBar = toolsBar;
    this.txvBssid = txvBssid;
    this.txvDns = txvDns;
    this.txvFrequency = txvFrequency;
    this.txvGateWay = txvGateWay;
    this.txvIpAddress = txvIpAddress;
    this.txvRssi = txvRssi;
    this.txvStatus = txvStatus;
    this.txvType = txvType;
    this.txvWifiName = txvWifiName;
    this.typeContainer = typeContainer;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to build
    // LayoutParams from, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater returns the parent
    // rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_wifi_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block. Any break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.bssidContainer;
      // findChildViewById returns null when no view has the id, which drives the break. The result
      // is cast to the declared type, so a view of another class with this id throws
      // ClassCastException.
      LinearLayout bssidContainer = ViewBindings.findChildViewById(rootView, id);
      if (bssidContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfig;
      LinearLayout btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btnSpeedTest;
      LinearLayout btnSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedTest == null) {
        break missingId;
      }

      id = R.id.dnsContainer;
      LinearLayout dnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dnsContainer == null) {
        break missingId;
      }

      id = R.id.frequencyContainer;
      LinearLayout frequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (frequencyContainer == null) {
        break missingId;
      }

      id = R.id.gatewayContainer;
      LinearLayout gatewayContainer = ViewBindings.findChildViewById(rootView, id);
      if (gatewayContainer == null) {
        break missingId;
      }

      id = R.id.ipAddressContainer;
      LinearLayout ipAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressContainer == null) {
        break missingId;
      }

      id = R.id.rssiContainer;
      LinearLayout rssiContainer = ViewBindings.findChildViewById(rootView, id);
      if (rssiContainer == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      ConstraintLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.txvBssid;
      TextView txvBssid = ViewBindings.findChildViewById(rootView, id);
      if (txvBssid == null) {
        break missingId;
      }

      id = R.id.txvDns;
      TextView txvDns = ViewBindings.findChildViewById(rootView, id);
      if (txvDns == null) {
        break missingId;
      }

      id = R.id.txvFrequency;
      TextView txvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txvFrequency == null) {
        break missingId;
      }

      id = R.id.txvGateWay;
      TextView txvGateWay = ViewBindings.findChildViewById(rootView, id);
      if (txvGateWay == null) {
        break missingId;
      }

      id = R.id.txvIpAddress;
      TextView txvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvIpAddress == null) {
        break missingId;
      }

      id = R.id.txvRssi;
      TextView txvRssi = ViewBindings.findChildViewById(rootView, id);
      if (txvRssi == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvType;
      TextView txvType = ViewBindings.findChildViewById(rootView, id);
      if (txvType == null) {
        break missingId;
      }

      id = R.id.txvWifiName;
      TextView txvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (txvWifiName == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. rootView must itself be a ConstraintLayout, or
      // this cast throws.
      return new FragmentWifiDetailBinding((ConstraintLayout) rootView, bssidContainer, btnBack,
          btnConfig, btnSpeedTest, dnsContainer, frequencyContainer, gatewayContainer,
          ipAddressContainer, rssiContainer, splitView, toolsBar, txvBssid, txvDns, txvFrequency,
          txvGateWay, txvIpAddress, txvRssi, txvStatus, txvType, txvWifiName, typeContainer, view1,
          view2, view3, view4, view5, view6);
    }
    // getResourceName gives the full "package:id/name" form. Example: a layout without txvDns
    // produces "Missing required view with ID: ...:id/txvDns".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
