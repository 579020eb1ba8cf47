/*
 * Holds direct references to the views of fragment_generate_password: a back and a history icon, a
 * quantity label, a length seek bar, two strength labels, four option switches, the generate
 * button and two ad frames. The inflate overloads all end in the three-argument form, which
 * inflates the layout and hands the root to bind. bind finds each view by id in a fixed order and
 * either builds the binding or throws naming the first id it could not find. The binding only
 * holds views and sets no listeners or text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of fragment_generate_password. 
 */
public final class FragmentGeneratePasswordBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot and not as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final SeekBar seekBarLength;

  @NonNull
  public final TextView txtPasswordStrong;

  @NonNull
  public final TextView txtPasswordStrongSystem;

  /**
   * The four switches are looked up like every other view; this binding reads or sets none of
   * their states.
   */
  @NonNull
  public final SwitchCompat switchCapitalLetter;

  @NonNull
  public final SwitchCompat switchLowercaseLetter;

  @NonNull
  public final SwitchCompat switchNumber;

  @NonNull
  public final SwitchCompat switchSymbol;

  @NonNull
  public final TextView tvGenerate;

  /**
   * Both ad frames are required views, so bind fails if the layout lacks either one, whether or
   * not an ad is ever shown.
   */
  @NonNull
  public final FrameLayout adLoadingLayout;

  @NonNull
  public final FrameLayout adViewGroup;

  /**
   * Stores the views as given without checks; bind is the path that guarantees each one is
   * non-null.
   */
  public FragmentGeneratePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivHistory, @NonNull TextView txtQuantity, @NonNull SeekBar seekBarLength, @NonNull TextView txtPasswordStrong, @NonNull TextView txtPasswordStrongSystem, @NonNull SwitchCompat switchCapitalLetter, @NonNull SwitchCompat switchLowercaseLetter, @NonNull SwitchCompat switchNumber, @NonNull SwitchCompat switchSymbol, @NonNull TextView tvGenerate, @NonNull FrameLayout adLoadingLayout, @NonNull FrameLayout adViewGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivHistory = ivHistory;
    this.txtQuantity = txtQuantity;
    this.seekBarLength = seekBarLength;
    this.txtPasswordStrong = txtPasswordStrong;
    this.txtPasswordStrongSystem = txtPasswordStrongSystem;
    this.switchCapitalLetter = switchCapitalLetter;
    this.switchLowercaseLetter = switchLowercaseLetter;
    this.switchNumber = switchNumber;
    this.switchSymbol = switchSymbol;
    this.tvGenerate = tvGenerate;
    this.adLoadingLayout = adLoadingLayout;
    this.adViewGroup = adViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Both short overloads pass attachToParent false; the one-argument form also has no parent, so
   * the root's layout attributes get no parent LayoutParams.
   */
  @NonNull
  public static FragmentGeneratePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentGeneratePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply, with attach always false; attaching is
    // done below by addView, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_generate_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView by id; the order of the checks decides which id is
   * reported when several are missing, btnBack first and adViewGroup last.
   */
  @NonNull
  public static FragmentGeneratePasswordBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out of it, skipping the return, and id still
    // holds the id that was just tried.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }
      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }
      id = R.id.seekBarLength;
      SeekBar seekBarLength = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLength == null) {
        break missingId;
      }
      id = R.id.txtPasswordStrong;
      TextView txtPasswordStrong = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordStrong == null) {
        break missingId;
      }
      id = R.id.txtPasswordStrongSystem;
      TextView txtPasswordStrongSystem = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordStrongSystem == null) {
        break missingId;
      }
      id = R.id.switchCapitalLetter;
      SwitchCompat switchCapitalLetter = ViewBindings.findChildViewById(rootView, id);
      if (switchCapitalLetter == null) {
        break missingId;
      }
      id = R.id.switchLowercaseLetter;
      SwitchCompat switchLowercaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (switchLowercaseLetter == null) {
        break missingId;
      }
      id = R.id.switchNumber;
      SwitchCompat switchNumber = ViewBindings.findChildViewById(rootView, id);
      if (switchNumber == null) {
        break missingId;
      }
      id = R.id.switchSymbol;
      SwitchCompat switchSymbol = ViewBindings.findChildViewById(rootView, id);
      if (switchSymbol == null) {
        break missingId;
      }
      id = R.id.tvGenerate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }
      id = R.id.adLoadingLayout;
      FrameLayout adLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingLayout == null) {
        break missingId;
      }
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }
      // Reached only when all thirteen views were found; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentGeneratePasswordBinding((ConstraintLayout) rootView, btnBack, ivHistory, txtQuantity, seekBarLength, txtPasswordStrong, txtPasswordStrongSystem, switchCapitalLetter, switchLowercaseLetter, switchNumber, switchSymbol, tvGenerate, adLoadingLayout, adViewGroup);
    }
    // getResourceName gives the full package:type/name form, so a missing seek bar yields "Missing
    // required view with ID: <package>:id/seekBarLength".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
