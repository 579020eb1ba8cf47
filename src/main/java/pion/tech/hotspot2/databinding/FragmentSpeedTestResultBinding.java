/*
 * Declares the data-binding contract for the speed-test result screen. It holds public references
 * to six views with ids, three bindable strings (ping, download, upload) with getters, and
 * abstract setters that a subclass implements to store a value and schedule a view update. All the
 * static inflate and bind methods route through ViewDataBinding with the
 * fragment_speed_test_result layout, using the default DataBindingComponent unless one is passed.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;

public abstract class FragmentSpeedTestResultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnRetest;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final TextView wifiName;

  /**
   * These fields are protected so the subclass setters can write them directly. Each getter
   * returns the last value given to its setter, or null before any call.
   */
  @Bindable
  protected String mPing;

  @Bindable
  protected String mDownload;

  @Bindable
  protected String mUpload;

  /**
   * The local field count goes to ViewDataBinding. Each view argument is stored in the field of
   * the same name, so a subclass must pass the views in this order.
   */
  protected FragmentSpeedTestResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewGroup, ImageView btnBack, TextView btnRetest,
      FrameLayout layoutAds, ConstraintLayout toolsBar, TextView wifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGroup = adViewGroup;
    this.btnBack = btnBack;
    this.btnRetest = btnRetest;
    this.layoutAds = layoutAds;
    this.toolsBar = toolsBar;
    this.wifiName = wifiName;
  }

  public abstract void setPing(@Nullable String ping);

  @Nullable
  public String getPing() {
    return mPing;
  }

  public abstract void setDownload(@Nullable String download);

  @Nullable
  public String getDownload() {
    return mDownload;
  }

  public abstract void setUpload(@Nullable String upload);

  @Nullable
  public String getUpload() {
    return mUpload;
  }

  @NonNull
  public static FragmentSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class inflateInternal creates and returns.
    return ViewDataBinding.<FragmentSpeedTestResultBinding>inflateInternal(inflater, R.layout.fragment_speed_test_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the root's layout parameters are not taken from
    // any parent.
    return ViewDataBinding.<FragmentSpeedTestResultBinding>inflateInternal(inflater, R.layout.fragment_speed_test_result, null, false, component);
  }

  public static FragmentSpeedTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedTestResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a FragmentSpeedTestResultBinding.
    return (FragmentSpeedTestResultBinding)bind(component, view, R.layout.fragment_speed_test_result);
  }
}
