/*
 * Declares the data-limit dialog binding: seven checkboxes for limit choices, a cancel button, a
 * choose button and a bindable Integer currentValue. The class is abstract, and setCurrentValue is
 * left to a subclass that records the value and schedules a rebind. The static inflate and bind
 * methods go through ViewDataBinding, which creates the concrete subclass for
 * R.layout.dialog_choose_limit_data.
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

public abstract class DialogChooseLimitDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChoose;

  @NonNull
  public final CheckBox cb100MB;

  @NonNull
  public final CheckBox cb1GB;

  @NonNull
  public final CheckBox cb300MB;

  @NonNull
  public final CheckBox cb3GB;

  @NonNull
  public final CheckBox cb500MB;

  @NonNull
  public final CheckBox cb5GB;

  @NonNull
  public final CheckBox cbNoLimit;

  /**
   * Holds the chosen limit and may be null. The subclass setter writes it together with a rebind
   * request.
   */
  @Bindable
  protected Integer mCurrentValue;

  protected DialogChooseLimitDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnChoose, CheckBox cb100MB, CheckBox cb1GB, CheckBox cb300MB,
      CheckBox cb3GB, CheckBox cb500MB, CheckBox cb5GB, CheckBox cbNoLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChoose = btnChoose;
    this.cb100MB = cb100MB;
    this.cb1GB = cb1GB;
    this.cb300MB = cb300MB;
    this.cb3GB = cb3GB;
    this.cb500MB = cb500MB;
    this.cb5GB = cb5GB;
    this.cbNoLimit = cbNoLimit;
  }

  public abstract void setCurrentValue(@Nullable Integer currentValue);

  @Nullable
  public Integer getCurrentValue() {
    return mCurrentValue;
  }

  @NonNull
  public static DialogChooseLimitDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChooseLimitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseLimitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, attaching to root only when attachToRoot
    // is true. The returned object is the subclass tied to this layout.
    return ViewDataBinding.<DialogChooseLimitDataBinding>inflateInternal(inflater, R.layout.dialog_choose_limit_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChooseLimitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseLimitDataBinding>inflateInternal(inflater, R.layout.dialog_choose_limit_data, null, false, component);
  }

  public static DialogChooseLimitDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseLimitDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view.
    return (DialogChooseLimitDataBinding)bind(component, view, R.layout.dialog_choose_limit_data);
  }
}
