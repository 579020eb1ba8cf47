/*
 * Declares the data-binding contract for the speed-test screen: nine fixed view references plus
 * six bindable values. Download, upload and ping are held as text; speed, minimum speed and
 * maximum speed as integers. The values are read through plain getters while their setters are
 * abstract, so a concrete subclass decides how each change reaches the views. The static inflate
 * and bind overloads all funnel into ViewDataBinding with the fragment_speed_test layout, using
 * DataBindingUtil's default component unless one is passed.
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

public abstract class FragmentSpeedTestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final TextView wifiName;

  /**
   * These m-prefixed fields back the getters below. Being protected, they are written by the
   * subclass's setters, and each may be null.
   */
  @Bindable
  protected String mDownload;

  @Bindable
  protected Integer mMaxSpeed;

  @Bindable
  protected Integer mMinSpeed;

  @Bindable
  protected String mPing;

  @Bindable
  protected Integer mSpeed;

  @Bindable
  protected String mUpload;

  /**
   * _localFieldCount tells the parent class how many observable fields the subclass tracks; the
   * views arrive here already found by the subclass.
   */
  protected FragmentSpeedTestBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout adViewGroup, @NonNull ImageView btnBack,
      @NonNull TextView btnStart, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView2, @NonNull FrameLayout layoutAds,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout toolsBar,
      @NonNull TextView wifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGroup = adViewGroup;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.layoutAds = layoutAds;
    this.linearLayout = linearLayout;
    this.toolsBar = toolsBar;
    this.wifiName = wifiName;
  }

  @Nullable
  public Integer getMinSpeed() {
    return mMinSpeed;
  }

  /**
   * Implemented by the subclass; this class never writes mMinSpeed itself, and the same holds for
   * the other five setters.
   */
  public abstract void setMinSpeed(@Nullable Integer minSpeed);

  @Nullable
  public Integer getMaxSpeed() {
    return mMaxSpeed;
  }

  public abstract void setMaxSpeed(@Nullable Integer maxSpeed);

  @Nullable
  public Integer getSpeed() {
    return mSpeed;
  }

  public abstract void setSpeed(@Nullable Integer speed);

  @Nullable
  public String getPing() {
    return mPing;
  }

  public abstract void setPing(@Nullable String ping);

  @Nullable
  public String getUpload() {
    return mUpload;
  }

  public abstract void setUpload(@Nullable String upload);

  @Nullable
  public String getDownload() {
    return mDownload;
  }

  public abstract void setDownload(@Nullable String download);

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, as do the other overloads that take
    // none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. The cast to
    // FragmentSpeedTestBinding holds only if that layout is bound to a subclass of this type.
    return ViewDataBinding.<FragmentSpeedTestBinding>inflateInternal(inflater, R.layout.fragment_speed_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSpeedTestBinding>inflateInternal(inflater, R.layout.fragment_speed_test, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedTestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view that must have been inflated from fragment_speed_test; the returned
    // binding is cast to this type.
    return (FragmentSpeedTestBinding)bind(bindingComponent, view, R.layout.fragment_speed_test);
  }
}
