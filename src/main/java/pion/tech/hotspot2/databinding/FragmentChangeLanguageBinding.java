/*
 * Binds the fragment_change_language screen: a back icon, a title, a RecyclerView for the language
 * list and an OK button under a ConstraintLayout root. All inflate overloads reach the
 * three-argument form, which inflates detached, attaches on request and then calls bind. bind
 * resolves the four views in order and throws naming the first missing one, so a returned binding
 * never carries nulls.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of fragment_change_language. 
 */
public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView txvTittle;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final TextView btnOk;

  /**
   * Takes views already checked by bind; the public fields are final, so a binding keeps pointing
   * at these views for its whole lifetime.
   */
  public FragmentChangeLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView txvTittle, @NonNull RecyclerView rcvLanguage, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.txvTittle = txvTittle;
    this.rcvLanguage = rcvLanguage;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout parameters until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // For instance, a layout lacking rcvLanguage leaves id at R.id.rcvLanguage when the block
    // exits, and btnOk is never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.txvTittle;
      TextView txvTittle = ViewBindings.findChildViewById(rootView, id);
      if (txvTittle == null) {
        break missingId;
      }
      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      // Requires the root to be a ConstraintLayout; otherwise the cast throws.
      return new FragmentChangeLanguageBinding((ConstraintLayout) rootView, btnBack, txvTittle, rcvLanguage, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
