/*
 * Gives typed access to the rate button and text, several images, five star icons, five plus icons
 * and the content text of dialog_home_device_found_limit_layout. Every inflate overload ends in
 * the three-argument form, which inflates the layout and passes the root to bind. bind resolves
 * all sixteen child views one by one and builds the binding only when every lookup succeeds; the
 * first failed lookup ends the search and throws with that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pion.tech.hotspot2.R;

/**
 * View binding of dialog_home_device_found_limit_layout. 
 */
public final class DialogHomeDeviceFoundLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView imgTop;

  /**
   * ivStar1 to ivStar5 are separate fields and the binding holds no array of them, so a loop over
   * the stars needs a list built from these fields.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  /**
   * imgPlus1 to imgPlus5 follow the same pattern and are looked up after the stars, so a layout
   * missing both a star and a plus icon reports the star.
   */
  @NonNull
  public final ImageView imgPlus1;

  @NonNull
  public final ImageView imgPlus2;

  @NonNull
  public final ImageView imgPlus3;

  @NonNull
  public final ImageView imgPlus4;

  @NonNull
  public final ImageView imgPlus5;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameters follow the same order as the lookups in bind; since all seventeen share only a few
   * types, swapping two ImageView arguments compiles but wires the wrong views.
   */
  public DialogHomeDeviceFoundLimitLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRate, @NonNull TextView tvRate, @NonNull ImageView ivImage, @NonNull ImageView ivCancel, @NonNull ImageView imgTop, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5, @NonNull ImageView imgPlus1, @NonNull ImageView imgPlus2, @NonNull ImageView imgPlus3, @NonNull ImageView imgPlus4, @NonNull ImageView imgPlus5, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.tvRate = tvRate;
    this.ivImage = ivImage;
    this.ivCancel = ivCancel;
    this.imgTop = imgTop;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.imgPlus1 = imgPlus1;
    this.imgPlus2 = imgPlus2;
    this.imgPlus3 = imgPlus3;
    this.imgPlus4 = imgPlus4;
    this.imgPlus5 = imgPlus5;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeDeviceFoundLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeDeviceFoundLimitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogHomeDeviceFoundLimitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only supplies layout params;
    // attaching is left to the addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_home_device_found_limit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeDeviceFoundLimitLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is named in the exception.
    int id;
    // id is overwritten before each lookup, so at a break it holds exactly the id that failed; the
    // order of the sixteen checks decides which missing id is reported first.
    missingId: {
      id = R.id.btnRate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }
      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }
      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }
      id = R.id.ivStar1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }
      id = R.id.ivStar2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }
      id = R.id.ivStar3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }
      id = R.id.ivStar4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }
      id = R.id.ivStar5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }
      id = R.id.imgPlus1;
      ImageView imgPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus1 == null) {
        break missingId;
      }
      id = R.id.imgPlus2;
      ImageView imgPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus2 == null) {
        break missingId;
      }
      id = R.id.imgPlus3;
      ImageView imgPlus3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus3 == null) {
        break missingId;
      }
      id = R.id.imgPlus4;
      ImageView imgPlus4 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus4 == null) {
        break missingId;
      }
      id = R.id.imgPlus5;
      ImageView imgPlus5 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus5 == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups returned a view; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogHomeDeviceFoundLimitLayoutBinding((ConstraintLayout) rootView, btnRate, tvRate, ivImage, ivCancel, imgTop, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, imgPlus1, imgPlus2, imgPlus3, imgPlus4, imgPlus5, tvContent);
    }
    // Example: if only imgPlus3 is absent, the first ten lookups and those for imgPlus1 and
    // imgPlus2 succeed, id holds R.id.imgPlus3, and the message names
    // pion.tech.hotspot2:id/imgPlus3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
