/*
 * Resolves an inflated layout's root view to its generated ViewDataBinding class for the data
 * binding runtime that calls these overrides. A layout resource id is first mapped through
 * LAYOUT_IDS to a small case index. getDataBinder then checks the root view's tag against that
 * layout's expected "layout/<name>_0" string before it builds the binding; it throws on a missing
 * or mismatched tag and returns null for ids it does not know. getLayoutId goes the other way,
 * from a tag to a resource id, by reflection on R.layout, and convertBrIdToString reflects over BR
 * to name a binding id. collectDependencies supplies two further mappers alongside this one.
 */
package pion.tech.hotspot2;

import com.makeramen.roundedimageview.RoundedImageView;

import app.binding.RoundedCardBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CardGroupBindingImpl;
import app.binding.DialogRenamePasswordBinding;
import app.binding.DialogScanningWifiBinding;
import app.binding.DialogTutorialTryAgainUnlockPasswordBinding;
import app.binding.DialogUnlockFeatureShowPasswordBinding;
import app.binding.DialogUnlockingWifiBinding;
import app.binding.DialogWarningShowPasswordBinding;
import app.binding.IconLabelBindingImpl;
import app.binding.IconTextBindingImpl;
import app.binding.ImageCardBindingImpl;
import app.binding.LabelPairBindingImpl;
import app.binding.LabelTripleBindingImpl;
import app.binding.LottieAnimBindingImpl;
import app.binding.OnBoardDetailBinding;
import app.binding.SwitchSettingBinding;
import app.binding.WifiDetailBindingImpl;
import app.binding.WifiSignalBindingImpl;


import pion.tech.hotspot2.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Its only state is the static LAYOUT_IDS table, which is filled once when the class loads and is
 * only read within this class afterwards, so instances carry no fields of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding index used by b()
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(26);

  static {
    // Indices run from 1 to 27 with no gaps, and 0 is never used. SparseIntArray.get returns 0 for
    // an absent key, and getDataBinder treats 0 as unknown. A new layout needs a fresh index here
    // and a matching case in the switch below.
    LAYOUT_IDS.put(R.layout.bottom_sheet_wifi_info, 1);
    LAYOUT_IDS.put(R.layout.dialog_choose_limit_data, 2);
    LAYOUT_IDS.put(R.layout.dialog_choose_limit_time, 3);
    LAYOUT_IDS.put(R.layout.dialog_generating_password, 4);
    LAYOUT_IDS.put(R.layout.dialog_incorrect_password, 5);
    LAYOUT_IDS.put(R.layout.dialog_loading, 6);
    LAYOUT_IDS.put(R.layout.dialog_permission, 7);
    LAYOUT_IDS.put(R.layout.dialog_purchase_unlock, 8);
    LAYOUT_IDS.put(R.layout.dialog_purchase_wifi_password, 9);
    LAYOUT_IDS.put(R.layout.dialog_rename_password, 10);
    LAYOUT_IDS.put(R.layout.dialog_scanning_wifi, 11);
    LAYOUT_IDS.put(R.layout.dialog_tutorial_try_again_unlock_password, 12);
    LAYOUT_IDS.put(R.layout.dialog_unlock_feature_show_password, 13);
    LAYOUT_IDS.put(R.layout.dialog_unlocking_wifi, 14);
    LAYOUT_IDS.put(R.layout.dialog_warning_show_password, 15);
    LAYOUT_IDS.put(R.layout.fragment_home, 16);
    LAYOUT_IDS.put(R.layout.fragment_hot_spot, 17);
    LAYOUT_IDS.put(R.layout.fragment_on_board_iap, 18);
    LAYOUT_IDS.put(R.layout.fragment_on_board_welcome, 19);
    LAYOUT_IDS.put(R.layout.fragment_speed_test, 20);
    LAYOUT_IDS.put(R.layout.fragment_speed_test_result, 21);
    LAYOUT_IDS.put(R.layout.fragment_wifi, 22);
    LAYOUT_IDS.put(R.layout.item_language_layout, 23);
    LAYOUT_IDS.put(R.layout.item_wifi_detector, 24);
    LAYOUT_IDS.put(R.layout.item_wifi_network, 25);
    LAYOUT_IDS.put(R.layout.item_wifi_show_password, 26);
    LAYOUT_IDS.put(R.layout.fragment_iap, 27);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list with fresh mapper instances is built on every call, and the capacity of 2 matches
    // the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.test.dialognew.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_loading gives 6 and reaches case 6. An id not put in LAYOUT_IDS
    // gives the default 0, skips the whole block and ends in the null at the bottom.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check comes before the switch, so any known layout whose root carries no tag
      // fails here with a RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by String equality against exactly one expected value ending in
      // _0. A tag for another variant of the same layout, such as one ending in _1, is rejected
      // with an IllegalArgumentException that names the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/bottom_sheet_wifi_info_0".equals(tag)) {
            // Constructors in this switch take either the view alone or the component and the
            // view. For the view-only ones the component argument goes unused.
            return new OnBoardDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_wifi_info is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_choose_limit_data_0".equals(tag)) {
            return new DialogChooseLimitDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_limit_data is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_choose_limit_time_0".equals(tag)) {
            return new DialogChooseLimitTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_limit_time is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_generating_password_0".equals(tag)) {
            return new ImageCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_generating_password is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_incorrect_password_0".equals(tag)) {
            return new IconTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_incorrect_password is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LottieAnimBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new WifiDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_purchase_unlock_0".equals(tag)) {
            return new CardGroupBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_unlock is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_purchase_wifi_password_0".equals(tag)) {
            return new LabelPairBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_wifi_password is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_rename_password_0".equals(tag)) {
            return new DialogRenamePasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_password is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_scanning_wifi_0".equals(tag)) {
            return new DialogScanningWifiBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_scanning_wifi is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_tutorial_try_again_unlock_password_0".equals(tag)) {
            return new DialogTutorialTryAgainUnlockPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_tutorial_try_again_unlock_password is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_unlock_feature_show_password_0".equals(tag)) {
            return new DialogUnlockFeatureShowPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_feature_show_password is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_unlocking_wifi_0".equals(tag)) {
            return new DialogUnlockingWifiBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlocking_wifi is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_warning_show_password_0".equals(tag)) {
            // 3 slots: the root ConstraintLayout and two ImageViews; the binding maps them itself (mapBindings,
            // setRootTag and requestRebind are protected members of ViewDataBinding).
            return new DialogWarningShowPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_warning_show_password is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_home_0".equals(tag)) {
            // The binding maps the views itself (mapBindings and setRootTag are protected).
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_hot_spot_0".equals(tag)) {
            return new SwitchSettingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_spot is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_on_board_iap_0".equals(tag)) {
            return new FragmentOnBoardIapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_board_iap is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_on_board_welcome_0".equals(tag)) {
            return new FragmentOnBoardWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_board_welcome is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_speed_test_0".equals(tag)) {
            return new FragmentSpeedTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_speed_test_result_0".equals(tag)) {
            return new FragmentSpeedTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test_result is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_wifi_0".equals(tag)) {
            return new FragmentWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_language_layout_0".equals(tag)) {
            // The two child views are found by id under the root, and the root itself is cast to
            // ConstraintLayout, so a root of another type fails with ClassCastException.
            // findViewById yields null for an id that is absent.
            return new RoundedCardBindingImpl(view, (RoundedImageView) view.findViewById(R.id.imvFlag),
                (ConstraintLayout) view, (TextView) view.findViewById(R.id.txvNameCountry));
          }
          throw new IllegalArgumentException("The tag for item_language_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_wifi_detector_0".equals(tag)) {
            return new IconLabelBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_detector is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_wifi_network_0".equals(tag)) {
            return new WifiSignalBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_network is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_wifi_show_password_0".equals(tag)) {
            // 6 slots, indices 0 to 5; the binding maps them itself (mapBindings and setRootTag are protected).
            return new LabelTripleBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_show_password is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_iap_0".equals(tag)) {
            return new pion.tech.hotspot2.databinding.FragmentIapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_iap is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for the id. It is the result for every id
    // outside LAYOUT_IDS.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table lookup, so views[0] below is never read out of
    // range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout only the first view's tag is checked, and a present tag falls through
      // to the same null as an unknown id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags read "layout/<name>_0"; the name is looked up among this app's layouts.
    if (tag == null || !tag.startsWith("layout/")) {
      return 0;
    }
    // Example: "layout/dialog_loading_0" leaves "dialog_loading_0"; the last underscore is at
    // index 14, so the name becomes "dialog_loading".
    String name = tag.substring("layout/".length());
    // Only the segment after the last underscore is dropped, whatever it holds, so a tag with no
    // suffix such as "layout/fragment_home" is cut to "fragment". The cut > 0 test keeps the whole
    // name when there is no underscore or when the underscore is the first character.
    int cut = name.lastIndexOf('_');
    if (cut > 0) {
      name = name.substring(0, cut);
    }
    try {
      // The field is static, so getInt takes null as the receiver. A name with no public field in
      // R.layout throws NoSuchFieldException, which is caught below.
      return R.layout.class.getField(name).getInt(null);
    } catch (Exception e) {
      // Any reflection failure maps to 0, the same value as a tag without the layout/ prefix, so
      // callers cannot tell the two cases apart.
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // A linear scan over every public field of BR returns the name of the first field whose static
    // int value equals localId. Class.getFields returns fields in no particular order, so if two
    // fields held the same value, either name could come back.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure ends the whole scan with null rather than moving on to the next field.
        return null;
      }
    }
    // Reached when no field matches, for example for an id not declared in BR.
    return null;
  }
}
