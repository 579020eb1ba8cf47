/*
 * Holds the views of fragment_iap (back icon, main image, subscribe and two price labels, two
 * offer frames, cancel and apply buttons) plus the current offer choice. The inflate overloads end
 * in bind, which finds each view by id in order and throws on the first one missing.
 * setIsNoAdsVersion is the only code here that changes views: it stores the choice and sets both
 * offer frames' alpha at once, with no deferred rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of fragment_iap. 
 */
public final class FragmentIapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOldPrice;

  /**
   * The two offer frames whose alpha setIsNoAdsVersion swaps between 1.0 and 0.7.
   */
  @NonNull
  public final FrameLayout btnIncludeAdsVersion;

  @NonNull
  public final FrameLayout btnNoAdVersion;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnApply;

  /**
   * Stores the views unchecked; bind is the path that guarantees they are non-null.
   */
  public FragmentIapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivMain, @NonNull TextView tvSubscribe, @NonNull TextView tvPrice, @NonNull TextView tvOldPrice, @NonNull FrameLayout btnIncludeAdsVersion, @NonNull FrameLayout btnNoAdVersion, @NonNull TextView btnCancel, @NonNull TextView btnApply) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMain = ivMain;
    this.tvSubscribe = tvSubscribe;
    this.tvPrice = tvPrice;
    this.tvOldPrice = tvOldPrice;
    this.btnIncludeAdsVersion = btnIncludeAdsVersion;
    this.btnNoAdVersion = btnNoAdVersion;
    this.btnCancel = btnCancel;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null until setIsNoAdsVersion runs, so the getter can return null and the frames keep their
   * layout alpha until then.
   */
  private Boolean isNoAdsVersion;

  /** Which offer is chosen: the no-ads version when true. Dims the other offer. */
  public Boolean getIsNoAdsVersion() {
    return isNoAdsVersion;
  }

  public void setIsNoAdsVersion(Boolean value) {
    // The raw value, null included, is kept for the getter even though the alpha below treats null
    // as false.
    isNoAdsVersion = value;
    // Boolean.TRUE.equals maps null and false alike to false, so setIsNoAdsVersion(null) gives
    // no-ads 0.7 and include-ads 1.0, the same as false, while true gives no-ads 1.0 and
    // include-ads 0.7.
    boolean noAds = Boolean.TRUE.equals(value);
    btnNoAdVersion.setAlpha(noAds ? 1.0f : 0.7f);
    btnIncludeAdsVersion.setAlpha(noAds ? 0.7f : 1.0f);
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates with attach false and adds the root itself when asked, so attachToParent true with a
   * null parent throws in addView.
   */
  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from ivBack to btnApply; the first null breaks out of the labeled block with id
   * still set to that view's id.
   */
  @NonNull
  public static FragmentIapBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }
      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }
      id = R.id.btnIncludeAdsVersion;
      FrameLayout btnIncludeAdsVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnIncludeAdsVersion == null) {
        break missingId;
      }
      id = R.id.btnNoAdVersion;
      FrameLayout btnNoAdVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAdVersion == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }
      // Reached only when all nine views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentIapBinding((ConstraintLayout) rootView, ivBack, ivMain, tvSubscribe, tvPrice, tvOldPrice, btnIncludeAdsVersion, btnNoAdVersion, btnCancel, btnApply);
    }
    // getResourceName yields package:type/name, so a missing apply button gives "Missing required
    // view with ID: <package>:id/btnApply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
