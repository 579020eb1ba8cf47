/*
 * Gives typed access to the onboarding pager screen, a FrameLayout that holds a background
 * ImageView and a ViewPager2. inflate loads the layout and passes it to bind, which fails unless
 * both children are found.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pion.tech.hotspot2.R;

public final class FragmentOnBoardNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvBg;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOnBoardNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvBg,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imvBg = imvBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added manually, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_on_board_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardNewBinding bind(@NonNull View rootView) {
    int id;
    // imvBg is checked before viewPager, so when both are absent the message names only imvBg.
    missingId: {
      id = R.id.imvBg;
      ImageView imvBg = ViewBindings.findChildViewById(rootView, id);
      if (imvBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be the FrameLayout itself, otherwise the cast throws.
      return new FragmentOnBoardNewBinding((FrameLayout) rootView, imvBg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
