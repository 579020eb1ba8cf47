/*
 * Gives typed access to the seven required views of a full-screen onboarding page: an inner
 * layout, an ad view group, a banner container, an indicator text, a more icon, and id and
 * password texts. inflate builds the layout and hands its root to bind, which looks each id up
 * below the root in field order. bind then returns a filled instance with final fields or throws,
 * naming the first id it could not find.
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
 * View binding of onboard_full. 
 */
public final class OnboardFullBinding implements ViewBinding {
  /**
   * The outermost view of the layout, distinct from rootLayout, which bind finds among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById never matches the root itself, so this id must belong to a ConstraintLayout
   * nested below the top view, or bind throws.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPassword;

  public OnboardFullBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout adViewGroup, @NonNull FrameLayout bannerContainer, @NonNull TextView tvIndicator, @NonNull ImageView ivMore, @NonNull TextView tvId, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.adViewGroup = adViewGroup;
    this.bannerContainer = bannerContainer;
    this.tvIndicator = tvIndicator;
    this.ivMore = ivMore;
    this.tvId = tvId;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OnboardFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.onboard_full, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardFullBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // A failed lookup breaks out with id still set to that view's id, and the throw below reports
    // it.
    missingId: {
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }
      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }
      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; with any other root it throws
      // ClassCastException after all lookups pass.
      return new OnboardFullBinding((ConstraintLayout) rootView, rootLayout, adViewGroup, bannerContainer, tvIndicator, ivMore, tvId, tvPassword);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
