/*
 * Gives typed access to the permission onboarding page and its ten required children: the ad
 * containers, the navigation buttons, the progress view and the explanatory texts. inflate loads
 * the layout detached and passes the root to bind. bind resolves each child in a fixed order and
 * throws NullPointerException naming the first id it cannot find. A returned binding therefore
 * never holds a null view, and getRoot returns the root cast to ConstraintLayout.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.customview.OnBoardProgressView;

public final class FragmentOnBoardPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final LinearLayout btnGetStart;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnViewPermission;

  /**
   * Here layoutAds is a CardView, while the native-screen binding types the same id as a
   * FrameLayout. A view of another type under this id fails at the assignment in bind.
   */
  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final OnBoardProgressView progressView;

  @NonNull
  public final TextView txvBody;

  @NonNull
  public final TextView txvImportant;

  @NonNull
  public final TextView txvPermission;

  @NonNull
  public final TextView txvProvide;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded.
   */
  private FragmentOnBoardPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull LinearLayout btnGetStart,
      @NonNull TextView btnNext, @NonNull TextView btnViewPermission, @NonNull CardView layoutAds,
      @NonNull OnBoardProgressView progressView, @NonNull TextView txvBody,
      @NonNull TextView txvImportant, @NonNull TextView txvPermission,
      @NonNull TextView txvProvide) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnGetStart = btnGetStart;
    this.btnNext = btnNext;
    this.btnViewPermission = btnViewPermission;
    this.layoutAds = layoutAds;
    this.progressView = progressView;
    this.txvBody = txvBody;
    this.txvImportant = txvImportant;
    this.txvPermission = txvPermission;
    this.txvProvide = txvProvide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, so true
    // with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_on_board_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If btnNext and txvBody are both absent, only
    // btnNext is named, because the block exits at the first null and id keeps its value.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnGetStart;
      LinearLayout btnGetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStart == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnViewPermission;
      TextView btnViewPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPermission == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.progressView;
      OnBoardProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.txvBody;
      TextView txvBody = ViewBindings.findChildViewById(rootView, id);
      if (txvBody == null) {
        break missingId;
      }

      id = R.id.txvImportant;
      TextView txvImportant = ViewBindings.findChildViewById(rootView, id);
      if (txvImportant == null) {
        break missingId;
      }

      id = R.id.txvPermission;
      TextView txvPermission = ViewBindings.findChildViewById(rootView, id);
      if (txvPermission == null) {
        break missingId;
      }

      id = R.id.txvProvide;
      TextView txvProvide = ViewBindings.findChildViewById(rootView, id);
      if (txvProvide == null) {
        break missingId;
      }

      return new FragmentOnBoardPermissionBinding((ConstraintLayout) rootView, adViewGroup,
          btnGetStart, btnNext, btnViewPermission, layoutAds, progressView, txvBody, txvImportant,
          txvPermission, txvProvide);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and an
    // id the resources don't know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
