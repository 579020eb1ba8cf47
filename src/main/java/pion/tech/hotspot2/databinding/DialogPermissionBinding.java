/*
 * Binds the dialog_permission layout, made of a close icon and two tappable permission rows, and
 * adds four Boolean state properties. Two of them, isPostNotification and isWriteSetting, push
 * their value into the matching row's opacity when set. The other two are only stored and read
 * back. The views come from bind, which fails on the first missing id, so the setters can use the
 * row fields without null checks.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of dialog_permission. Variables isManageUser, isOverrideWifiConfig, isPostNotification, isWriteSetting.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnPostNotification;

  @NonNull
  public final LinearLayout btnWriteSetting;

  public DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull LinearLayout btnPostNotification, @NonNull LinearLayout btnWriteSetting) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPostNotification = btnPostNotification;
    this.btnWriteSetting = btnWriteSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * These backing values start as null and change only through the setters; nothing in this class
   * reads them except their getters.
   */
  private Boolean isManageUser;
  private Boolean isOverrideWifiConfig;
  private Boolean isPostNotification;
  private Boolean isWriteSetting;

  public Boolean getIsManageUser() {
    return isManageUser;
  }

  /**
   * Only records the value; no view reflects isManageUser.
   */
  public void setIsManageUser(Boolean value) {
    isManageUser = value;
  }

  public Boolean getIsOverrideWifiConfig() {
    return isOverrideWifiConfig;
  }

  /**
   * Like isManageUser, this is stored for the getter and has no effect on the layout.
   */
  public void setIsOverrideWifiConfig(Boolean value) {
    isOverrideWifiConfig = value;
  }

  public Boolean getIsPostNotification() {
    return isPostNotification;
  }

  /** A granted permission's row is shown at full opacity, a missing one dimmed. */
  public void setIsPostNotification(Boolean value) {
    isPostNotification = value;
    // Boolean.TRUE.equals treats null as not granted, so a null value dims the row to 0.3 instead
    // of throwing on unboxing.
    btnPostNotification.setAlpha(Boolean.TRUE.equals(value) ? 1.0f : 0.3f);
  }

  public Boolean getIsWriteSetting() {
    return isWriteSetting;
  }

  public void setIsWriteSetting(Boolean value) {
    isWriteSetting = value;
    // Uses the same mapping as the notification row: true gives alpha 1.0, while false or null
    // gives 0.3.
    btnWriteSetting.setAlpha(Boolean.TRUE.equals(value) ? 1.0f : 0.3f);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs layout parameters; attaching happens below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // The lookup order is btnClose, btnPostNotification, btnWriteSetting, and id at the break
    // names the first one that is absent.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnPostNotification;
      LinearLayout btnPostNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnPostNotification == null) {
        break missingId;
      }
      id = R.id.btnWriteSetting;
      LinearLayout btnWriteSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteSetting == null) {
        break missingId;
      }
      return new DialogPermissionBinding((ConstraintLayout) rootView, btnClose, btnPostNotification, btnWriteSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
