/*
 * Declares the typed binding for fragment_hot_spot. It holds the views that other code reaches by
 * field and stores six bindable values: the hotspot and limit switches and the usage and limit
 * texts. Static inflate and bind factories go through ViewDataBinding with the fragment_hot_spot
 * layout id. Setters are abstract, so a concrete subclass stores each value, marks it dirty and
 * pushes it into the views, while the getters here only read back what was last set.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.customview.SwitchButtonCustom;

/**
 * Views are final and assigned once in the constructor, so a binding stays tied to one inflated
 * view tree.
 */
public abstract class FragmentHotSpotBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnConfigTime;

  @NonNull
  public final ConstraintLayout btnConfigUsage;

  @NonNull
  public final LinearLayout btnHowToUse;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final TableLayout configContainer;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final SwitchButtonCustom swLimitConfig;

  @NonNull
  public final SwitchButtonCustom swWifiHotspot;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final TextView txvConfigTime;

  @NonNull
  public final TextView txvUsage;

  /**
   * Each bindable value is null until its setter runs. The getters then return exactly that value,
   * with no conversion.
   */
  @Bindable
  protected String mCurrentDataUsing;

  @Bindable
  protected String mCurrentTimeUsing;

  @Bindable
  protected Boolean mIsConfigOn;

  @Bindable
  protected Boolean mIsHotspotOn;

  @Bindable
  protected String mLimitData;

  @Bindable
  protected String mLimitTime;

  /**
   * Called by a concrete subclass with views taken from the mapped tree. _localFieldCount is the
   * number of observable fields that subclass watches.
   */
  protected FragmentHotSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewGroup, ImageView btnBack, ConstraintLayout btnConfigTime,
      ConstraintLayout btnConfigUsage, LinearLayout btnHowToUse, LinearLayout btnSetting,
      TableLayout configContainer, FrameLayout layoutAds, SwitchButtonCustom swLimitConfig,
      SwitchButtonCustom swWifiHotspot, ConstraintLayout toolsBar, TextView txvConfigTime,
      TextView txvUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGroup = adViewGroup;
    this.btnBack = btnBack;
    this.btnConfigTime = btnConfigTime;
    this.btnConfigUsage = btnConfigUsage;
    this.btnHowToUse = btnHowToUse;
    this.btnSetting = btnSetting;
    this.configContainer = configContainer;
    this.layoutAds = layoutAds;
    this.swLimitConfig = swLimitConfig;
    this.swWifiHotspot = swWifiHotspot;
    this.toolsBar = toolsBar;
    this.txvConfigTime = txvConfigTime;
    this.txvUsage = txvUsage;
  }

  @NonNull
  public static FragmentHotSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHotSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and ViewDataBinding picks the concrete binding
    // class for it.
    return ViewDataBinding.<FragmentHotSpotBinding>inflateInternal(inflater, R.layout.fragment_hot_spot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHotSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHotSpotBinding>inflateInternal(inflater, R.layout.fragment_hot_spot, null, false, component);
  }

  public static FragmentHotSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotSpotBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated fragment_hot_spot view. The cast assumes view is
    // the root of that layout.
    return (FragmentHotSpotBinding)bind(component, view, R.layout.fragment_hot_spot);
  }

  /**
   * Abstract so the subclass can flag the change and rebind. The value may be null.
   */
  public abstract void setCurrentDataUsing(@Nullable String CurrentDataUsing);

  /**
   * Reads the field directly and does not run a pending rebind first.
   */
  @Nullable
  public String getCurrentDataUsing() {
    return mCurrentDataUsing;
  }

  public abstract void setCurrentTimeUsing(@Nullable String CurrentTimeUsing);

  @Nullable
  public String getCurrentTimeUsing() {
    return mCurrentTimeUsing;
  }

  public abstract void setIsConfigOn(@Nullable Boolean IsConfigOn);

  @Nullable
  public Boolean getIsConfigOn() {
    return mIsConfigOn;
  }

  public abstract void setIsHotspotOn(@Nullable Boolean IsHotspotOn);

  @Nullable
  public Boolean getIsHotspotOn() {
    return mIsHotspotOn;
  }

  public abstract void setLimitData(@Nullable String LimitData);

  @Nullable
  public String getLimitData() {
    return mLimitData;
  }

  public abstract void setLimitTime(@Nullable String LimitTime);

  @Nullable
  public String getLimitTime() {
    return mLimitTime;
  }
}
