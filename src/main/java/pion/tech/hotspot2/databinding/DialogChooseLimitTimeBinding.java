/*
 * Declares the time-limit dialog binding: seven duration checkboxes, a cancel button, a choose
 * button and a bindable Integer currentValue. The class is abstract; the subclass supplies
 * setCurrentValue, which stores the value and schedules a rebind. Every static inflate and bind
 * overload routes through ViewDataBinding with R.layout.dialog_choose_limit_time, so the object
 * returned is that layout's concrete subclass.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;

public abstract class DialogChooseLimitTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChoose;

  @NonNull
  public final CheckBox cb15min;

  @NonNull
  public final CheckBox cb1h;

  @NonNull
  public final CheckBox cb2h;

  @NonNull
  public final CheckBox cb30min;

  @NonNull
  public final CheckBox cb3h;

  @NonNull
  public final CheckBox cb5min;

  @NonNull
  public final CheckBox cbNoLimit;

  /**
   * The selected duration may be null. It is written through setCurrentValue so that a rebind
   * follows.
   */
  @Bindable
  protected Integer mCurrentValue;

  protected DialogChooseLimitTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnChoose, CheckBox cb15min, CheckBox cb1h, CheckBox cb2h,
      CheckBox cb30min, CheckBox cb3h, CheckBox cb5min, CheckBox cbNoLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChoose = btnChoose;
    this.cb15min = cb15min;
    this.cb1h = cb1h;
    this.cb2h = cb2h;
    this.cb30min = cb30min;
    this.cb3h = cb3h;
    this.cb5min = cb5min;
    this.cbNoLimit = cbNoLimit;
  }

  public abstract void setCurrentValue(@Nullable Integer currentValue);

  @Nullable
  public Integer getCurrentValue() {
    return mCurrentValue;
  }

  @NonNull
  public static DialogChooseLimitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without an explicit component, the default one from DataBindingUtil is used, and it may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChooseLimitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseLimitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, and the layout is attached to root only if attachToRoot is
    // true.
    return ViewDataBinding.<DialogChooseLimitTimeBinding>inflateInternal(inflater, R.layout.dialog_choose_limit_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChooseLimitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseLimitTimeBinding>inflateInternal(inflater, R.layout.dialog_choose_limit_time, null, false, component);
  }

  public static DialogChooseLimitTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseLimitTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding instantiates for the view.
    return (DialogChooseLimitTimeBinding)bind(component, view, R.layout.dialog_choose_limit_time);
  }
}
