package pion.tech.hotspot2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t_2;

import app.binding.CardGroupBindingImpl;
import app.binding.DialogRenamePasswordBinding;
import app.binding.DialogScanningWifiBinding;
import app.binding.DialogTutorialTryAgainUnlockPasswordBinding;
import app.binding.DialogUnlockFeatureShowPasswordBinding;
import app.binding.DialogUnlockingWifiBinding;
import app.binding.DialogWarningShowPasswordBinding;
import app.binding.FragmentHomeBinding;
import app.binding.FragmentOnBoardIapBinding;
import app.binding.IconLabelBindingImpl;
import app.binding.IconTextBindingImpl;
import app.binding.ImageCardBindingImpl;
import app.binding.IntervalOptionsBinding;
import app.binding.LabelPairBindingImpl;
import app.binding.LabelTripleBindingImpl;
import app.binding.LottieAnimBindingImpl;
import app.binding.OnBoardDetailBinding;
import app.binding.OnBoardWelcomeBinding;
import app.binding.RoundedCardBindingImpl;
import app.binding.SignalGaugeBinding;
import app.binding.SwitchSettingBinding;
import app.binding.TimeoutOptionsBinding;
import app.binding.TitledItemBinding;
import app.binding.WifiDetailBindingImpl;
import app.binding.WifiSignalBindingImpl;
import app.binding.WifiStatusBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a layout resource id and an inflated root view to its generated binding. The root's tag
 * must read "layout/<name>_0" for the layout that id refers to.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding index used by b()
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(26);

  static {
    // Each index must equal a case label in b(). SparseIntArray.get returns 0 for an absent key,
    // so 0 is kept free to mean "layout not handled here" and no entry may use it. The capacity of
    // 26 matches the entry count.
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
  }

  @Override
  public final List a() {
    // The list holds exactly two other mappers, so the initial capacity is 2.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.test.dialognew.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(int layoutId, View view) {
    // Unknown layout ids yield 0, which skips the switch and falls through to the null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on a known layout fails here before any case is tried. A layout absent from
      // LAYOUT_IDS never reaches this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // String.equals against a literal means a non-String tag never matches. The "_0" suffix
          // must match the tag on the inflated root view. Any mismatch throws below instead of
          // returning null.
          if ("layout/bottom_sheet_wifi_info_0".equals(tag)) {
            return new OnBoardDetailBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for bottom_sheet_wifi_info is invalid. Received: "));
        }
        case  2: {
          if ("layout/dialog_choose_limit_data_0".equals(tag)) {
            return new TimeoutOptionsBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_choose_limit_data is invalid. Received: "));
        }
        case  3: {
          if ("layout/dialog_choose_limit_time_0".equals(tag)) {
            return new IntervalOptionsBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_choose_limit_time is invalid. Received: "));
        }
        case  4: {
          if ("layout/dialog_generating_password_0".equals(tag)) {
            return new ImageCardBindingImpl(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_generating_password is invalid. Received: "));
        }
        case  5: {
          if ("layout/dialog_incorrect_password_0".equals(tag)) {
            return new IconTextBindingImpl(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_incorrect_password is invalid. Received: "));
        }
        case  6: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LottieAnimBindingImpl(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_loading is invalid. Received: "));
        }
        case  7: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new WifiDetailBindingImpl(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_permission is invalid. Received: "));
        }
        case  8: {
          if ("layout/dialog_purchase_unlock_0".equals(tag)) {
            return new CardGroupBindingImpl(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_purchase_unlock is invalid. Received: "));
        }
        case  9: {
          if ("layout/dialog_purchase_wifi_password_0".equals(tag)) {
            return new LabelPairBindingImpl(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_purchase_wifi_password is invalid. Received: "));
        }
        case  10: {
          if ("layout/dialog_rename_password_0".equals(tag)) {
            return new DialogRenamePasswordBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_rename_password is invalid. Received: "));
        }
        case  11: {
          if ("layout/dialog_scanning_wifi_0".equals(tag)) {
            return new DialogScanningWifiBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_scanning_wifi is invalid. Received: "));
        }
        case  12: {
          if ("layout/dialog_tutorial_try_again_unlock_password_0".equals(tag)) {
            return new DialogTutorialTryAgainUnlockPasswordBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_tutorial_try_again_unlock_password is invalid. Received: "));
        }
        case  13: {
          if ("layout/dialog_unlock_feature_show_password_0".equals(tag)) {
            return new DialogUnlockFeatureShowPasswordBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_unlock_feature_show_password is invalid. Received: "));
        }
        case  14: {
          if ("layout/dialog_unlocking_wifi_0".equals(tag)) {
            return new DialogUnlockingWifiBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_unlocking_wifi is invalid. Received: "));
        }
        case  15: {
          if ("layout/dialog_warning_show_password_0".equals(tag)) {
            // The count passed here must cover every index read below. For this layout it is 3, so
            // indices 0 to 2, and index 0 is the root ConstraintLayout.
            Object[] bindings = ViewDataBinding.d(view, 3, DialogWarningShowPasswordBinding.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView1 = (ImageView) bindings[1];
            DialogWarningShowPasswordBinding binding = new DialogWarningShowPasswordBinding(view, imageView2);
            // Order matters here. All flag bits are set first, then the root's plain tag is
            // cleared, then g(view) runs, and only then are the flags narrowed to 1 and e() is
            // called. Cases 16 and 26 repeat this same order.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.g(view);
            // The narrowed flag value is written while holding the binding's own monitor, so code
            // that synchronizes on this binding sees the write.
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.e();
            return binding;
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for dialog_warning_show_password is invalid. Received: "));
        }
        case  16: {
          if ("layout/fragment_home_0".equals(tag)) {
            // 21 slots, indices 0 to 20. Each cast must match the view type at that index in the
            // layout, or a ClassCastException is thrown here.
            Object[] bindings = ViewDataBinding.d(view, 21, FragmentHomeBinding.sViewsWithIds);
            FrameLayout frameLayout20 = (FrameLayout) bindings[20];
            FrameLayout frameLayout7 = (FrameLayout) bindings[7];
            ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
            ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
            ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
            ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
            ImageView imageView3 = (ImageView) bindings[3];
            ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
            ConstraintLayout constraintLayout14 = (ConstraintLayout) bindings[14];
            ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
            ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
            LinearLayout linearLayout15 = (LinearLayout) bindings[15];
            ImageView imageView1 = (ImageView) bindings[1];
            ImageView imageView4 = (ImageView) bindings[4];
            FrameLayout frameLayout19 = (FrameLayout) bindings[19];
            FrameLayout frameLayout6 = (FrameLayout) bindings[6];
            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
            TextView textView16 = (TextView) bindings[16];
            TextView textView17 = (TextView) bindings[17];
            View view18 = (View) bindings[18];
            FragmentHomeBinding binding = new FragmentHomeBinding(view, frameLayout20, frameLayout7,
                constraintLayout11, constraintLayout9, constraintLayout12, imageView3, constraintLayout10,
                constraintLayout14, constraintLayout13, constraintLayout8, imageView1, imageView4,
                frameLayout19, frameLayout6, textView16, textView17, view18);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.g(view);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.e();
            return binding;
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for fragment_home is invalid. Received: "));
        }
        case  17: {
          if ("layout/fragment_hot_spot_0".equals(tag)) {
            return new SwitchSettingBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for fragment_hot_spot is invalid. Received: "));
        }
        case  18: {
          if ("layout/fragment_on_board_iap_0".equals(tag)) {
            return new FragmentOnBoardIapBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for fragment_on_board_iap is invalid. Received: "));
        }
        case  19: {
          if ("layout/fragment_on_board_welcome_0".equals(tag)) {
            return new OnBoardWelcomeBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for fragment_on_board_welcome is invalid. Received: "));
        }
        case  20: {
          if ("layout/fragment_speed_test_0".equals(tag)) {
            return new SignalGaugeBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for fragment_speed_test is invalid. Received: "));
        }
        case  21: {
          if ("layout/fragment_speed_test_result_0".equals(tag)) {
            return new TitledItemBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for fragment_speed_test_result is invalid. Received: "));
        }
        case  22: {
          if ("layout/fragment_wifi_0".equals(tag)) {
            return new WifiStatusBinding(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for fragment_wifi is invalid. Received: "));
        }
        case  23: {
          if ("layout/item_language_layout_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.d(view, 3, RoundedCardBindingImpl.sViewsWithIds);
            RoundedImageView roundedImageView1 = (RoundedImageView) bindings[1];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            RoundedCardBindingImpl binding = new RoundedCardBindingImpl(view, roundedImageView1, constraintLayout0, textView2);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // Unlike the other inline cases, this one does not call g(view). It stores the binding
            // on the root under a keyed tag, and the plain tag is cleared above. It also narrows
            // the flags to 2, not 1.
            view.setTag(2131362096, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 2L;
            }
            binding.e();
            return binding;
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for item_language_layout is invalid. Received: "));
        }
        case  24: {
          if ("layout/item_wifi_detector_0".equals(tag)) {
            return new IconLabelBindingImpl(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for item_wifi_detector is invalid. Received: "));
        }
        case  25: {
          if ("layout/item_wifi_network_0".equals(tag)) {
            return new WifiSignalBindingImpl(view);
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for item_wifi_network is invalid. Received: "));
        }
        case  26: {
          if ("layout/item_wifi_show_password_0".equals(tag)) {
            // 6 slots, indices 0 to 5. Index 0 is the root ConstraintLayout, whose plain tag is
            // cleared after construction.
            Object[] bindings = ViewDataBinding.d(view, 6, LabelTripleBindingImpl.sViewsWithIds);
            Barrier barrier4 = (Barrier) bindings[4];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView5 = (TextView) bindings[5];
            TextView textView3 = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            LabelTripleBindingImpl binding = new LabelTripleBindingImpl(view, textView5, textView3, textView2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.g(view);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.e();
            return binding;
          }
          throw new IllegalArgumentException(t_2.n(tag, "The tag for item_wifi_show_password is invalid. Received: "));
        }
      }
    }
    // Reached only for layouts absent from LAYOUT_IDS. Known layouts either return a binding or
    // throw.
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is always in range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with a null tag throws, just as in
      // b().
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built from a views array in this mapper. After the tag check, every path
    // returns null.
    return null;
  }
}
