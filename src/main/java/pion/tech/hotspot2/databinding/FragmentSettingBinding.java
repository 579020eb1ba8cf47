/*
 * Gives typed access to the settings screen: the root layout, a back button, nine LinearLayout
 * rows, the toolbar and a version label. inflate creates the layout from its resource and passes
 * the root to bind. bind looks up each of the twelve child views in a fixed order and builds the
 * binding only when all are found. Otherwise it throws for the first absent id. Callers read the
 * public final fields after that.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.hotspot2.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The nine LinearLayout fields are rows found by id in bind. They are final and non-null because
   * bind refuses to construct the binding if any of them is absent.
   */
  @NonNull
  public final LinearLayout btnDataSafety;

  @NonNull
  public final LinearLayout btnDeveloper;

  @NonNull
  public final LinearLayout btnGDPR;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnOpenInspector;

  @NonNull
  public final LinearLayout btnPermission;

  @NonNull
  public final LinearLayout btnPolicy;

  @NonNull
  public final LinearLayout btnResetGDPR;

  @NonNull
  public final LinearLayout btnResetIap;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final TextView txvVersion;

  /**
   * Only bind calls this, after every argument has been found; the parameter order must match the
   * call at the end of bind.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnDataSafety, @NonNull LinearLayout btnDeveloper,
      @NonNull LinearLayout btnGDPR, @NonNull LinearLayout btnLanguage,
      @NonNull LinearLayout btnOpenInspector, @NonNull LinearLayout btnPermission,
      @NonNull LinearLayout btnPolicy, @NonNull LinearLayout btnResetGDPR,
      @NonNull LinearLayout btnResetIap, @NonNull ConstraintLayout toolsBar,
      @NonNull TextView txvVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDataSafety = btnDataSafety;
    this.btnDeveloper = btnDeveloper;
    this.btnGDPR = btnGDPR;
    this.btnLanguage = btnLanguage;
    this.btnOpenInspector = btnOpenInspector;
    this.btnPermission = btnPermission;
    this.btnPolicy = btnPolicy;
    this.btnResetGDPR = btnResetGDPR;
    this.btnResetIap = btnResetIap;
    this.toolsBar = toolsBar;
    this.txvVersion = txvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root takes no layout parameters from one and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even on an attached root, so a layout lacking any required view still fails here
    // with the missing id.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several views are missing: btnBack
      // is checked first, txvVersion last.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDataSafety;
      LinearLayout btnDataSafety = ViewBindings.findChildViewById(rootView, id);
      if (btnDataSafety == null) {
        break missingId;
      }

      id = R.id.btnDeveloper;
      LinearLayout btnDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btnDeveloper == null) {
        break missingId;
      }

      id = R.id.btnGDPR;
      LinearLayout btnGDPR = ViewBindings.findChildViewById(rootView, id);
      if (btnGDPR == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnOpenInspector;
      LinearLayout btnOpenInspector = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenInspector == null) {
        break missingId;
      }

      id = R.id.btnPermission;
      LinearLayout btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      LinearLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnResetGDPR;
      LinearLayout btnResetGDPR = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGDPR == null) {
        break missingId;
      }

      id = R.id.btnResetIap;
      LinearLayout btnResetIap = ViewBindings.findChildViewById(rootView, id);
      if (btnResetIap == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      ConstraintLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.txvVersion;
      TextView txvVersion = ViewBindings.findChildViewById(rootView, id);
      if (txvVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnBack, btnDataSafety,
          btnDeveloper, btnGDPR, btnLanguage, btnOpenInspector, btnPermission, btnPolicy,
          btnResetGDPR, btnResetIap, toolsBar, txvVersion);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before
    // searching; getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
