/*
 * Abstract data-binding base for fragment_home, exposing the home screen's entry rows, settings
 * icon, device labels, ad containers and toolbar. The fifteen views passed to the constructor come
 * from the subclass. Eight more are fetched by id from the root during construction; those carry
 * no @NonNull and hold null wherever the inflated layout lacks the id. Instances come from the
 * static inflate and bind methods, which go through ViewDataBinding with the fragment_home layout
 * id and the default binding component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;

/**
 * Base class for fragment_home (FragmentHomeBindingImpl maps the views; the layout has no
 * variables). The fields after txvStatus are the newer home's views (password tools, purchase
 * entry, top ad slot); they are looked up by id from the root, since the Impl does not map them.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final FrameLayout adViewGroupBannerCollapsible;

  @NonNull
  public final LinearLayout allViewContainer;

  @NonNull
  public final LinearLayout btnHotspot;

  @NonNull
  public final LinearLayout btnRouterManager;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout btnSpeedTest;

  @NonNull
  public final LinearLayout btnWifi;

  @NonNull
  public final LinearLayout btnWifiDetector;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final FrameLayout layoutAdsBannerCollapsible;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final TextView txvDeviceName;

  @NonNull
  public final TextView txvStatus;

  public final ImageView ivBgMain;

  public final TextView tvDeviceModel;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility are available
   * without a cast.
   */
  public final View btnGeneratePassword;

  public final View btnWifiPassword;

  public final ImageView ivIap;

  public final View adLoadingView;

  public final View adLoadingViewTop;

  public final FrameLayout adViewGroupTop;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewGroup, FrameLayout adViewGroupBannerCollapsible, LinearLayout allViewContainer,
      LinearLayout btnHotspot, LinearLayout btnRouterManager, ImageView btnSetting,
      LinearLayout btnSpeedTest, LinearLayout btnWifi, LinearLayout btnWifiDetector,
      LinearLayout infoContainer, CardView layoutAds, FrameLayout layoutAdsBannerCollapsible,
      ConstraintLayout toolsBar, TextView txvDeviceName, TextView txvStatus) {
    // Java requires super to be the first statement; it records the binding component, root and
    // local field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGroup = adViewGroup;
    this.adViewGroupBannerCollapsible = adViewGroupBannerCollapsible;
    this.allViewContainer = allViewContainer;
    this.btnHotspot = btnHotspot;
    this.btnRouterManager = btnRouterManager;
    this.btnSetting = btnSetting;
    this.btnSpeedTest = btnSpeedTest;
    this.btnWifi = btnWifi;
    this.btnWifiDetector = btnWifiDetector;
    this.infoContainer = infoContainer;
    this.layoutAds = layoutAds;
    this.layoutAdsBannerCollapsible = layoutAdsBannerCollapsible;
    this.toolsBar = toolsBar;
    this.txvDeviceName = txvDeviceName;
    this.txvStatus = txvStatus;
    // These lookups search the root's subtree once, at construction; views added to the hierarchy
    // later are not picked up.
    this.ivBgMain = _root.findViewById(R.id.ivBgMain);
    this.tvDeviceModel = _root.findViewById(R.id.tvDeviceModel);
    this.btnGeneratePassword = _root.findViewById(R.id.btnGeneratePassword);
    this.btnWifiPassword = _root.findViewById(R.id.btnWifiPassword);
    this.ivIap = _root.findViewById(R.id.ivIap);
    this.adLoadingView = _root.findViewById(R.id.adLoadingView);
    this.adLoadingViewTop = _root.findViewById(R.id.adLoadingViewTop);
    this.adViewGroupTop = _root.findViewById(R.id.adViewGroupTop);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view; the cast assumes the view came from fragment_home, which is
    // the layout id bind is given.
    return (FragmentHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
