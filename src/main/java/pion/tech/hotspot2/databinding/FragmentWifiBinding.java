/*
 * Declares the data-binding contract for the Wi-Fi screen. It holds thirteen public view
 * references and four bindable state values: a WifiFragment.WifiSignalStrength and three Booleans
 * for connected, needs-password and enabled. Each value has a getter and an abstract setter for a
 * concrete binding to implement. The static inflate and bind methods route through ViewDataBinding
 * with the fragment_wifi layout, using the default DataBindingComponent unless one is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.customview.SwitchButtonCustom;
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment;

public abstract class FragmentWifiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final FrameLayout adViewGroupCollapsible;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCurrentWifiInfo;

  @NonNull
  public final ImageView btnQrCode;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final FrameLayout layoutAdsCollapsible;

  @NonNull
  public final LinearLayout listScannedWifiContainer;

  @NonNull
  public final LinearLayout myNetWorkContainer;

  @NonNull
  public final LinearLayout scanningView;

  @NonNull
  public final SwitchButtonCustom swWifiConnected;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final TextView txvNameWifiConnected;

  /**
   * The state uses boxed or object types, so each getter returns null until its setter runs.
   * Callers that unbox the Booleans must handle that null.
   */
  @Bindable
  protected WifiFragment.WifiSignalStrength mWifiSignalStrength;

  @Bindable
  protected Boolean mIsWifiConnected;

  @Bindable
  protected Boolean mIsWifiNeedPassword;

  @Bindable
  protected Boolean mIsWifiEnable;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass the
   * thirteen views in exactly this order.
   */
  protected FragmentWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewGroup, FrameLayout adViewGroupCollapsible, ImageView btnBack,
      ImageView btnCurrentWifiInfo, ImageView btnQrCode, ConstraintLayout layoutAds,
      FrameLayout layoutAdsCollapsible, LinearLayout listScannedWifiContainer,
      LinearLayout myNetWorkContainer, LinearLayout scanningView,
      SwitchButtonCustom swWifiConnected, ConstraintLayout toolsBar,
      TextView txvNameWifiConnected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGroup = adViewGroup;
    this.adViewGroupCollapsible = adViewGroupCollapsible;
    this.btnBack = btnBack;
    this.btnCurrentWifiInfo = btnCurrentWifiInfo;
    this.btnQrCode = btnQrCode;
    this.layoutAds = layoutAds;
    this.layoutAdsCollapsible = layoutAdsCollapsible;
    this.listScannedWifiContainer = listScannedWifiContainer;
    this.myNetWorkContainer = myNetWorkContainer;
    this.scanningView = scanningView;
    this.swWifiConnected = swWifiConnected;
    this.toolsBar = toolsBar;
    this.txvNameWifiConnected = txvNameWifiConnected;
  }

  /**
   * A subclass stores the value in mWifiSignalStrength and schedules a view update. The getter
   * below only reads that field.
   */
  public abstract void setWifiSignalStrength(
      @Nullable WifiFragment.WifiSignalStrength WifiSignalStrength);

  @Nullable
  public WifiFragment.WifiSignalStrength getWifiSignalStrength() {
    return mWifiSignalStrength;
  }

  public abstract void setIsWifiConnected(@Nullable Boolean isWifiConnected);

  @Nullable
  public Boolean getIsWifiConnected() {
    return mIsWifiConnected;
  }

  public abstract void setIsWifiNeedPassword(@Nullable Boolean isWifiNeedPassword);

  @Nullable
  public Boolean getIsWifiNeedPassword() {
    return mIsWifiNeedPassword;
  }

  public abstract void setIsWifiEnable(@Nullable Boolean isWifiEnable);

  @Nullable
  public Boolean getIsWifiEnable() {
    return mIsWifiEnable;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_wifi layout id decides which concrete binding class inflateInternal creates.
    return ViewDataBinding.<FragmentWifiBinding>inflateInternal(inflater, R.layout.fragment_wifi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root's layout parameters are not taken from any
    // parent.
    return ViewDataBinding.<FragmentWifiBinding>inflateInternal(inflater, R.layout.fragment_wifi, null, false, component);
  }

  public static FragmentWifiBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for the fragment_wifi layout id is a
    // FragmentWifiBinding.
    return (FragmentWifiBinding)bind(component, view, R.layout.fragment_wifi);
  }
}
