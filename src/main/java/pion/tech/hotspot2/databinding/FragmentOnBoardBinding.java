/*
 * Gives the fragment_on_board layout's views typed fields. inflate builds the layout and passes it
 * to bind, which looks up seven required children in a fixed order and throws a
 * NullPointerException naming the first one missing. The constructor then adds two fields of its
 * own: one is a second name for the pager, and the other is an image view that may be null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.customview.OnBoardProgressView;

public final class FragmentOnBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final OnBoardProgressView progressView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewPager2 viewPager;

  /** Background image OnboardFragment loads into (looked up by id, not required). */
  public final ImageView ivBg;

  /** The same pager under the name OnboardFragment uses. */
  @NonNull
  public final ViewPager2 vpMain;

  private FragmentOnBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull TextView btnNext, @NonNull TextView btnOK,
      @NonNull FrameLayout layoutAds, @NonNull OnBoardProgressView progressView,
      @NonNull TextView textView2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnNext = btnNext;
    this.btnOK = btnOK;
    this.layoutAds = layoutAds;
    this.progressView = progressView;
    this.textView2 = textView2;
    this.viewPager = viewPager;
    // Both fields hold the same ViewPager2 object, so paging or adapter changes made through
    // either one are seen through the other.
    this.vpMain = viewPager;
    // findViewById returns null when the layout has no such view, and nothing checks the result
    // here, so code reading ivBg must handle null; the lookup can also match the root itself.
    this.ivBg = rootView.findViewById(R.id.ivBg);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; passing attachToParent as true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_on_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break carries the missing view's id to the error
    // message after the block.
    int id;
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.progressView;
      OnBoardProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentOnBoardBinding((ConstraintLayout) rootView, adViewGroup, btnNext, btnOK,
          layoutAds, progressView, textView2, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
