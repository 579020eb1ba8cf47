/*
 * Gives typed access to the nineteen required child views of a screen that shows a password, its
 * security level, its character-count settings, copy, share and regenerate buttons, and two ad
 * frames. inflate builds the layout and hands its root to bind. bind finds each child by id in
 * field order. It then either returns an instance whose fields are all final or throws, naming the
 * first id it could not find. getRoot gives the ConstraintLayout that a fragment returns as its
 * view.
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
 * View binding of fragment_result_generate_password. 
 */
public final class FragmentResultGeneratePasswordBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView tvPasswordResult;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final ImageView ivCheckSecurityLevel;

  @NonNull
  public final TextView tvSecurityLevel;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtCapitalizeLetter;

  @NonNull
  public final TextView txtLowercaseLetter;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtSymbolism;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView tvReGenerate;

  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final FrameLayout adViewGroup;

  /**
   * Stores the views as given, without checks; bind is the path that confirms each one was found,
   * so a direct caller must pass real views from the same tree.
   */
  public FragmentResultGeneratePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivHistory, @NonNull ImageView ivMore, @NonNull TextView tvCategoryTitle, @NonNull TextView txtId, @NonNull TextView tvPasswordResult, @NonNull TextView txtPassword, @NonNull ImageView ivCheckSecurityLevel, @NonNull TextView tvSecurityLevel, @NonNull TextView txtQuantity, @NonNull TextView txtCapitalizeLetter, @NonNull TextView txtLowercaseLetter, @NonNull TextView txtNumber, @NonNull TextView txtSymbolism, @NonNull TextView btnCopy, @NonNull TextView btnShare, @NonNull TextView tvReGenerate, @NonNull FrameLayout adPlaceholder, @NonNull FrameLayout adViewGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivHistory = ivHistory;
    this.ivMore = ivMore;
    this.tvCategoryTitle = tvCategoryTitle;
    this.txtId = txtId;
    this.tvPasswordResult = tvPasswordResult;
    this.txtPassword = txtPassword;
    this.ivCheckSecurityLevel = ivCheckSecurityLevel;
    this.tvSecurityLevel = tvSecurityLevel;
    this.txtQuantity = txtQuantity;
    this.txtCapitalizeLetter = txtCapitalizeLetter;
    this.txtLowercaseLetter = txtLowercaseLetter;
    this.txtNumber = txtNumber;
    this.txtSymbolism = txtSymbolism;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.tvReGenerate = tvReGenerate;
    this.adPlaceholder = adPlaceholder;
    this.adViewGroup = adViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view to return from onCreateView or to
    // attach.
    return rootView;
  }

  @NonNull
  public static FragmentResultGeneratePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes get no
    // parent to resolve against and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultGeneratePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent only supplies layout params here; the root is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentResultGeneratePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, because LayoutInflater returns the parent instead of
    // the inflated root when it attaches, and bind needs the root itself. Passing the parent still
    // lets the root's layout_ attributes be resolved against it.
    View root = inflater.inflate(R.layout.fragment_result_generate_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The lookup runs after any attach, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Expects a root inflated from this layout, and that root must be a ConstraintLayout; otherwise
   * the cast at the end throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentResultGeneratePasswordBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the resource that was being sought. The block never ends normally, because its last
    // statement returns.
    missingId: {
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. It
      // yields null when no view has this id or when the root is not a ViewGroup.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }
      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }
      id = R.id.tvPasswordResult;
      TextView tvPasswordResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordResult == null) {
        break missingId;
      }
      id = R.id.txtPassword;
      TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }
      id = R.id.ivCheckSecurityLevel;
      ImageView ivCheckSecurityLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckSecurityLevel == null) {
        break missingId;
      }
      id = R.id.tvSecurityLevel;
      TextView tvSecurityLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityLevel == null) {
        break missingId;
      }
      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }
      id = R.id.txtCapitalizeLetter;
      TextView txtCapitalizeLetter = ViewBindings.findChildViewById(rootView, id);
      if (txtCapitalizeLetter == null) {
        break missingId;
      }
      id = R.id.txtLowercaseLetter;
      TextView txtLowercaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (txtLowercaseLetter == null) {
        break missingId;
      }
      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }
      id = R.id.txtSymbolism;
      TextView txtSymbolism = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbolism == null) {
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
      id = R.id.tvReGenerate;
      TextView tvReGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvReGenerate == null) {
        break missingId;
      }
      id = R.id.adPlaceholder;
      FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }
      // Reached only when all nineteen lookups found a view, so every @NonNull field is filled.
      return new FragmentResultGeneratePasswordBinding((ConstraintLayout) rootView, btnBack, ivHistory, ivMore, tvCategoryTitle, txtId, tvPasswordResult, txtPassword, ivCheckSecurityLevel, tvSecurityLevel, txtQuantity, txtCapitalizeLetter, txtLowercaseLetter, txtNumber, txtSymbolism, btnCopy, btnShare, tvReGenerate, adPlaceholder, adViewGroup);
    }
    // Turns the numeric id into its full resource name, qualified by package and type, so the
    // message names the view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that omits any of these ids fails here the first time bind runs on it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
