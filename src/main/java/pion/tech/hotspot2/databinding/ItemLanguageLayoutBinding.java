/*
 * Abstract binding for the language list item layout. It exposes three view references and one
 * bindable Boolean, isSelect, kept in mIsSelect. Subclasses supply setIsSelect, and getIsSelect
 * reads the field, so it returns null until a setter stores a value. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_language_layout.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.hotspot2.R;

public abstract class ItemLanguageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imvFlag;

  @NonNull
  public final LinearLayout mView;

  @NonNull
  public final TextView txvNameCountry;

  protected ItemLanguageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imvFlag, LinearLayout mView, TextView txvNameCountry) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvFlag = imvFlag;
    this.mView = mView;
    this.txvNameCountry = txvNameCountry;
  }

  /**
   * Subclasses implement this and decide how the selection value reaches the views.
   */
  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  @NonNull
  public static ItemLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, filling in the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageLayoutBinding>inflateInternal(inflater, R.layout.item_language_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageLayoutBinding>inflateInternal(inflater, R.layout.item_language_layout, null, false, component);
  }

  public static ItemLanguageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class registered for this layout id. The cast fails if that
    // class is not an ItemLanguageLayoutBinding.
    return (ItemLanguageLayoutBinding)bind(component, view, R.layout.item_language_layout);
  }

  @Bindable
  protected Boolean mIsSelect;
}
