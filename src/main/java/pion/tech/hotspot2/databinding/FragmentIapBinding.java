/*
 * Declares the typed binding for fragment_iap. It holds the layout's buttons, containers and text
 * views by field and keeps three bindable values: the strings GiaGach and GiaThat and the Boolean
 * IsNoAdsVersion. Static inflate and bind factories route through ViewDataBinding with the
 * fragment_iap layout id. Setters are abstract, so a concrete subclass must record and apply each
 * change, while the getters only return the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;

/**
 * All view fields are final, so one binding instance serves one inflated view tree for its whole
 * life.
 */
public abstract class FragmentIapBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final FrameLayout btnIncludeAdsVersion;

  @NonNull
  public final FrameLayout btnNoAdVersion;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Null until the matching setter runs; the getter then returns the value as stored.
   */
  @Bindable
  protected String mGiaGach;

  @Bindable
  protected String mGiaThat;

  @Bindable
  protected Boolean mIsNoAdsVersion;

  /**
   * Views arrive from a concrete subclass in this parameter order. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected FragmentIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, ImageView btnCancel, LinearLayout btnContainer,
      FrameLayout btnIncludeAdsVersion, FrameLayout btnNoAdVersion, LinearLayout priceContainer,
      TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnContainer = btnContainer;
    this.btnIncludeAdsVersion = btnIncludeAdsVersion;
    this.btnNoAdVersion = btnNoAdVersion;
    this.priceContainer = priceContainer;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the app's default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding class are left to ViewDataBinding, keyed by
    // R.layout.fragment_iap.
    return ViewDataBinding.<FragmentIapBinding>inflateInternal(inflater, R.layout.fragment_iap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIapBinding>inflateInternal(inflater, R.layout.fragment_iap, null, false, component);
  }

  public static FragmentIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_iap layout.
    return (FragmentIapBinding)bind(component, view, R.layout.fragment_iap);
  }

  /**
   * Left abstract so the subclass can flag the change and request a rebind.
   */
  public abstract void setGiaGach(@Nullable String GiaGach);

  @Nullable
  public String getGiaGach() {
    return mGiaGach;
  }

  public abstract void setGiaThat(@Nullable String GiaThat);

  @Nullable
  public String getGiaThat() {
    return mGiaThat;
  }

  public abstract void setIsNoAdsVersion(@Nullable Boolean IsNoAdsVersion);

  /**
   * Returns the stored Boolean itself, which may be null, and does not unbox it to false.
   */
  @Nullable
  public Boolean getIsNoAdsVersion() {
    return mIsNoAdsVersion;
  }
}
