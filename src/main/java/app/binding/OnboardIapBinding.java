/*
 * Gives typed access to a purchase-offer onboarding screen. bind requires eight of its views.
 * Eleven more are optional and may be left null by the constructor: an ad frame, a loading frame,
 * an ads-version text, a send button, a reason text field and six reason checkboxes. inflate
 * builds the layout and passes its root to bind, which throws naming the first missing required id
 * and otherwise calls the constructor. The optional fields are marked @Nullable, which lets this
 * class bind a layout that lacks them, and callers must check each one before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * View binding of onboard_iap. 
 */
public final class OnboardIapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvSubscribe;

  @Nullable
  public final FrameLayout adViewGroup;

  @Nullable
  public final FrameLayout loadingView;

  @Nullable
  public final TextView tvUseAdsVersion;

  @Nullable
  public final TextView btnSend;

  @Nullable
  public final EditText edtOtherReason;

  /**
   * Declared as CheckBox, so several reasons can be ticked at once; nothing here makes them
   * exclusive.
   */
  @Nullable
  public final CheckBox rbReason1;

  @Nullable
  public final CheckBox rbReason2;

  @Nullable
  public final CheckBox rbReason3;

  @Nullable
  public final CheckBox rbReason4;

  @Nullable
  public final CheckBox rbReason5;

  @Nullable
  public final CheckBox rbOtherReason;

  /**
   * Besides storing the eight required views, the constructor searches rootView for the eleven
   * optional ones, so it needs the full tree already below rootView.
   */
  public OnboardIapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivMain, @NonNull FrameLayout frameThree, @NonNull TextView tvNext, @NonNull TextView tvPrice, @NonNull TextView tvSkip, @NonNull TextView tvStrikePrice, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMain = ivMain;
    this.frameThree = frameThree;
    this.tvNext = tvNext;
    this.tvPrice = tvPrice;
    this.tvSkip = tvSkip;
    this.tvStrikePrice = tvStrikePrice;
    this.tvSubscribe = tvSubscribe;
    // findViewById on rootView returns null for an absent id, and that null is stored as is.
    this.adViewGroup = rootView.findViewById(R.id.adViewGroup);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.tvUseAdsVersion = rootView.findViewById(R.id.tvUseAdsVersion);
    this.btnSend = rootView.findViewById(R.id.btnSend);
    this.edtOtherReason = rootView.findViewById(R.id.edtOtherReason);
    this.rbReason1 = rootView.findViewById(R.id.rbReason1);
    this.rbReason2 = rootView.findViewById(R.id.rbReason2);
    this.rbReason3 = rootView.findViewById(R.id.rbReason3);
    this.rbReason4 = rootView.findViewById(R.id.rbReason4);
    this.rbReason5 = rootView.findViewById(R.id.rbReason5);
    this.rbOtherReason = rootView.findViewById(R.id.rbOtherReason);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OnboardIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which both bind and the
    // constructor search.
    View root = inflater.inflate(R.layout.onboard_iap, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardIapBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // A failed lookup breaks out with id set to that view. The optional views are never looked up
    // here, so they never cause the throw.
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
      id = R.id.frameThree;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }
      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }
      id = R.id.tvStrikePrice;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }
      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }
      // Reached once all eight required views exist; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new OnboardIapBinding((ConstraintLayout) rootView, ivBack, ivMain, frameThree, tvNext, tvPrice, tvSkip, tvStrikePrice, tvSubscribe);
    }
    // The message names the first missing required id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
