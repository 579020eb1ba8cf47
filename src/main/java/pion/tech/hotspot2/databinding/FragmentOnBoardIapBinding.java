/*
 * Declares the typed view fields and three bindable values for the fragment_on_board_iap
 * data-binding layout, and leaves the setters to a concrete subclass. Every inflate and bind path
 * ends in ViewDataBinding, which is called through inflateInternal or bind with this layout id.
 * The overloads without a component fill in DataBindingUtil's default one. The getters only return
 * the protected fields, and those fields start as null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.customview.OnBoardProgressView;

public abstract class FragmentOnBoardIapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LinearLayout btnGetStart;

  @NonNull
  public final FrameLayout btnIncludeAdsVersion;

  @NonNull
  public final FrameLayout btnNoAdVersion;

  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final OnBoardProgressView progressView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  /**
   * Protected so that a subclass setter can store the value the matching getter returns; the
   * Boolean getter hands back null as is rather than turning it into false.
   */
  @Bindable
  protected Boolean mIsNoAdsVersion;

  @Bindable
  protected String mGiaThat;

  @Bindable
  protected String mGiaGach;

  /**
   * Stores the views exactly as given, with no null checks, so the NonNull promise on each field
   * depends on what the caller passes; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentOnBoardIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewGroup, TextView btnApply, ImageView btnCancel, LinearLayout btnContainer,
      LinearLayout btnGetStart, FrameLayout btnIncludeAdsVersion, FrameLayout btnNoAdVersion,
      CardView layoutAds, LinearLayout priceContainer, OnBoardProgressView progressView,
      TextView textView4, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGroup = adViewGroup;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnContainer = btnContainer;
    this.btnGetStart = btnGetStart;
    this.btnIncludeAdsVersion = btnIncludeAdsVersion;
    this.btnNoAdVersion = btnNoAdVersion;
    this.layoutAds = layoutAds;
    this.priceContainer = priceContainer;
    this.progressView = progressView;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  public abstract void setIsNoAdsVersion(@Nullable Boolean isNoAdsVersion);

  @Nullable
  public Boolean getIsNoAdsVersion() {
    return mIsNoAdsVersion;
  }

  public abstract void setGiaThat(@Nullable String giaThat);

  @Nullable
  public String getGiaThat() {
    return mGiaThat;
  }

  public abstract void setGiaGach(@Nullable String giaGach);

  @Nullable
  public String getGiaGach() {
    return mGiaGach;
  }

  @NonNull
  public static FragmentOnBoardIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnBoardIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through unchanged, and inflateInternal inflates fragment_on_board_iap,
    // attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentOnBoardIapBinding>inflateInternal(inflater, R.layout.fragment_on_board_iap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnBoardIapBinding>inflateInternal(inflater, R.layout.fragment_on_board_iap, null, false, component);
  }

  public static FragmentOnBoardIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnBoardIapBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id and its result is cast to this type, so view
    // should be the root of a fragment_on_board_iap layout.
    return (FragmentOnBoardIapBinding)bind(component, view, R.layout.fragment_on_board_iap);
  }
}
