/*
 * Binds the layout_ads_native_medium layout to a holder with the same seven typed views and field
 * names as the home medium binding. inflate produces the tree and bind resolves every id in order.
 * bind then returns a new holder or throws on the first id it cannot find. The resulting object
 * has only final fields and exposes its root ConstraintLayout through getRoot.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.hotspot2.R;

/**
 * Instances come only from bind, so holding one guarantees all seven views were found under its
 * root.
 */
public final class LayoutAdsNativeMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adAppIcon;

  @NonNull
  public final CardView adAppIconContainer;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ConstraintLayout mView;

  @NonNull
  public final TextView txvAds;

  private LayoutAdsNativeMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adAppIcon, @NonNull CardView adAppIconContainer,
      @NonNull TextView adBody, @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull ConstraintLayout mView, @NonNull TextView txvAds) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAppIconContainer = adAppIconContainer;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.mView = mView;
    this.txvAds = txvAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsNativeMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // container LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by the explicit addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ads_native_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeMediumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is exited either by returning a holder or by breaking out with id set to the first
    // view not found, which the code after the block reports.
    missingId: {
      id = R.id.ad_app_icon;
      FrameLayout adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_app_icon_container;
      CardView adAppIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconContainer == null) {
        break missingId;
      }

      id = R.id.ad_body;
      // The found view is cast to TextView at this assignment, so an ad_body of another widget
      // type throws ClassCastException rather than reaching the report below.
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.mView;
      ConstraintLayout mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.txv_ads;
      TextView txvAds = ViewBindings.findChildViewById(rootView, id);
      if (txvAds == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here; the root must still be a ConstraintLayout or this
      // cast throws.
      return new LayoutAdsNativeMediumBinding((ConstraintLayout) rootView, adAppIcon,
          adAppIconContainer, adBody, adCallToAction, adHeadline, mView, txvAds);
    }
    // Turns the numeric id into its readable form, such as pion.tech.hotspot2:id/txv_ads when that
    // view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
