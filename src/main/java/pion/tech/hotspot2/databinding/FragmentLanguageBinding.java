/*
 * Gives the fragment_language layout's views typed fields, so callers avoid repeated lookups.
 * inflate builds the layout and passes it to bind, which looks up nine required children in a
 * fixed order and hands them to the private constructor; the constructor then fetches two top ad
 * containers itself. A missing view at either stage ends in a NullPointerException that names the
 * resource, so a constructed instance holds every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import pion.tech.hotspot2.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CardView exampleContainer;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final TextView txvExample;

  @NonNull
  public final TextView txvTittle;

  /** Top ad slot of the newer language layout (looked up by id, like the fields above). */
  @NonNull
  public final FrameLayout adViewGroupTop;

  @NonNull
  public final FrameLayout layoutAdsTop;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView btnBack, @NonNull TextView btnOk,
      @NonNull CardView exampleContainer, @NonNull FrameLayout layoutAds,
      @NonNull RecyclerView rcvLanguage, @NonNull ConstraintLayout toolsBar,
      @NonNull TextView txvExample, @NonNull TextView txvTittle) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.exampleContainer = exampleContainer;
    this.layoutAds = layoutAds;
    this.rcvLanguage = rcvLanguage;
    this.toolsBar = toolsBar;
    this.txvExample = txvExample;
    this.txvTittle = txvTittle;
    // Unlike the views bind passes in, these two are searched with rootView.findViewById, which
    // can also match the root itself. The error message is built before the check, so
    // getResourceName runs on every construction, even when the view is present.
    this.adViewGroupTop = Objects.requireNonNull(rootView.findViewById(R.id.adViewGroupTop),
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.adViewGroupTop)));
    this.layoutAdsTop = Objects.requireNonNull(rootView.findViewById(R.id.layoutAdsTop),
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layoutAdsTop)));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards; passing attachToParent as
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked up, so when a lookup returns null the break
    // carries that id to the message below. The first missing view in this order is the one
    // reported.
    int id;
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.exampleContainer;
      CardView exampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (exampleContainer == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      ConstraintLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.txvExample;
      TextView txvExample = ViewBindings.findChildViewById(rootView, id);
      if (txvExample == null) {
        break missingId;
      }

      id = R.id.txvTittle;
      TextView txvTittle = ViewBindings.findChildViewById(rootView, id);
      if (txvTittle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even after all nine lookups have succeeded.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, adViewGroup, btnBack, btnOk,
          exampleContainer, layoutAds, rcvLanguage, toolsBar, txvExample, txvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
