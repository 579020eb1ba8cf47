/*
 * Gives typed access to the native-ad onboarding page. inflate loads the layout and bind resolves
 * its three required children, throwing if any one is absent, so every returned instance holds
 * non-null views.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.hotspot2.R;

public final class FragmentOnBoardNativeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final TextView txvSwipe;

  private FragmentOnBoardNativeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull FrameLayout layoutAds, @NonNull TextView txvSwipe) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.layoutAds = layoutAds;
    this.txvSwipe = txvSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardNativeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardNativeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the view is added by hand below instead, so passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_on_board_native_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardNativeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in order. The first null breaks out of the labeled block while id
    // still holds that view's id, so the error names the first missing view.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.txvSwipe;
      TextView txvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (txvSwipe == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentOnBoardNativeScreenBinding((ConstraintLayout) rootView, adViewGroup,
          layoutAds, txvSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
