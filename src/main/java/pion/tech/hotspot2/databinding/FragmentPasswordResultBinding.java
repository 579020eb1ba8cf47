/*
 * Binds fragment_password_result: the shown password with an incorrect-password notice, a QR image
 * with a download icon, copy, share and connect controls, and an ad card with its container.
 * Eleven views are required and resolved by bind, which throws on the first missing id. Two more,
 * tvWifiName and groupInvisibleWifiNoPassword, are looked up in the constructor with findViewById
 * and stay null when the layout lacks them. All inflate overloads end in bind, so both kinds of
 * view are resolved whenever a binding is built.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of fragment_password_result. 
 */
public final class FragmentPasswordResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvIncorrectPassword;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final FrameLayout adViewGroup;

  /** The network name, and the views hidden for an open network (looked up by id). */
  public final TextView tvWifiName;

  public final View groupInvisibleWifiNoPassword;

  /**
   * Besides storing the results of bind, the constructor queries rootView for the two optional
   * views, so building a binding by hand with a different rootView changes what those two fields
   * refer to.
   */
  public FragmentPasswordResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvPassword, @NonNull TextView tvIncorrectPassword, @NonNull ImageView ivQrCode, @NonNull ImageView ivDownload, @NonNull TextView btnCopy, @NonNull TextView btnShare, @NonNull TextView btnConnect, @NonNull TextView tvConnect, @NonNull CardView layoutAds, @NonNull FrameLayout adViewGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvPassword = tvPassword;
    this.tvIncorrectPassword = tvIncorrectPassword;
    this.ivQrCode = ivQrCode;
    this.ivDownload = ivDownload;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.btnConnect = btnConnect;
    this.tvConnect = tvConnect;
    this.layoutAds = layoutAds;
    this.adViewGroup = adViewGroup;
    // findViewById searches rootView and its descendants and returns null instead of throwing when
    // the id is absent, unlike the required views.
    this.tvWifiName = rootView.findViewById(R.id.tvWifiName);
    this.groupInvisibleWifiNoPassword = rootView.findViewById(R.id.groupInvisibleWifiNoPassword);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPasswordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout parameters; it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResultBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // The checks run in this order: btnBack, tvPassword, tvIncorrectPassword, ivQrCode,
    // ivDownload, btnCopy, btnShare, btnConnect, tvConnect, layoutAds, adViewGroup; for example, a
    // missing ivQrCode stops the search there and the message names ivQrCode.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }
      id = R.id.tvIncorrectPassword;
      TextView tvIncorrectPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectPassword == null) {
        break missingId;
      }
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }
      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }
      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.btnConnect;
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }
      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }
      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }
      // The cast to ConstraintLayout fails with ClassCastException for any other root type.
      return new FragmentPasswordResultBinding((ConstraintLayout) rootView, btnBack, tvPassword, tvIncorrectPassword, ivQrCode, ivDownload, btnCopy, btnShare, btnConnect, tvConnect, layoutAds, adViewGroup);
    }
    // This point is reached only through a break, so id always names a view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
