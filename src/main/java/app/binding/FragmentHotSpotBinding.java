/*
 * Declares the views and six bound values of the fragment_hot_spot data-binding layout for a
 * subclass to fill in. The constructor only stores the views it is given. The values start null
 * and change through the six abstract setters, which the set wrappers under the layout's variable
 * names forward to, while the matching getters read the plain fields back. inflate and bind go
 * through DataBindingUtil, which picks the concrete class for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.customview.SwitchButtonCustom;

/**
 * Base of the fragment_hot_spot binding (SwitchSettingBinding implements it). Fields follow the
 * constructor order SwitchSettingBinding passes. The values are plain fields; the abstract setters
 * store them and schedule a rebind. The get/setIsHotspotOn ... pairs give the same values under the
 * layout's variable names.
 */
public abstract class FragmentHotSpotBinding extends ViewDataBinding {
    public final FrameLayout adViewGroup;
    public final FrameLayout adViewGroupTop;
    public final ImageView btnBack;
    public final ConstraintLayout btnConfigTime;
    public final ConstraintLayout btnConfigUsage;
    public final LinearLayout btnHowToUse;
    public final LinearLayout btnSetting;
    public final TableLayout configContainer;
    public final ImageView ivToggleHotspot;
    public final FrameLayout layoutAds;
    public final FrameLayout layoutAdsTop;
    /**
     * Not constructor arguments: they are set below to the same FrameLayout objects as layoutAds
     * and layoutAdsTop, so each shimmer name and its ad layout name reach one view.
     */
    public final FrameLayout shimmerView;
    public final FrameLayout shimmerViewTop;
    public final SwitchButtonCustom swLimitConfig;
    public final TextView tvHotspotDetail;
    public final TextView txvConfigTime;
    public final TextView txvUsage;

    /**
     * Backing values, null until set: detailValue holds currentDataUsing, statusValue
     * currentTimeUsing, footerText limitData, headerText limitTime, switchChecked isConfigOn and
     * active isHotspotOn. Writing these public fields directly bypasses the abstract setters and
     * their rebind.
     */
    public String detailValue;
    public String statusValue;
    public String footerText;
    public String headerText;
    public Boolean switchChecked;
    public Boolean active;

    protected FragmentHotSpotBinding(View root, FrameLayout adViewGroup, FrameLayout adViewGroupTop, ImageView btnBack,
            ConstraintLayout btnConfigTime, ConstraintLayout btnConfigUsage, LinearLayout btnHowToUse,
            LinearLayout btnSetting, TableLayout configContainer, ImageView ivToggleHotspot, FrameLayout layoutAds,
            FrameLayout layoutAdsTop, SwitchButtonCustom swLimitConfig, TextView tvHotspotDetail,
            TextView txvConfigTime, TextView txvUsage) {
        // No binding component and zero observable local fields go to ViewDataBinding; the values
        // here are plain fields, not observables.
        super(null, root, 0);
        this.adViewGroup = adViewGroup;
        this.adViewGroupTop = adViewGroupTop;
        this.btnBack = btnBack;
        this.btnConfigTime = btnConfigTime;
        this.btnConfigUsage = btnConfigUsage;
        this.btnHowToUse = btnHowToUse;
        this.btnSetting = btnSetting;
        this.configContainer = configContainer;
        this.ivToggleHotspot = ivToggleHotspot;
        this.layoutAds = layoutAds;
        this.layoutAdsTop = layoutAdsTop;
        this.shimmerView = layoutAds;
        this.shimmerViewTop = layoutAdsTop;
        this.swLimitConfig = swLimitConfig;
        this.tvHotspotDetail = tvHotspotDetail;
        this.txvConfigTime = txvConfigTime;
        this.txvUsage = txvUsage;
    }

    /** Remaining data of the running session (currentDataUsing). */
    public abstract void setRemainingData(String value);

    /** Remaining time of the running session (currentTimeUsing). */
    public abstract void setRemainingTime(String value);

    /** Whether the limits are on (isConfigOn). */
    public abstract void setConfigOn(Boolean value);

    /** Whether the hotspot is on (isHotspotOn). */
    public abstract void setHotspotEnabled(Boolean value);

    /** The data limit text (limitData). */
    public abstract void setDataUsage(String value);

    /** The time limit text (limitTime). */
    public abstract void setTimeLimit(String value);

    public String getCurrentDataUsing() { return detailValue; }
    /**
     * Each layout-named setter only forwards, so the subclass setter alone decides storage and
     * rebinding; setLimitTime("30 min") calls setTimeLimit, and getLimitTime returns whatever that
     * setter left in headerText.
     */
    public void setCurrentDataUsing(String value) { setRemainingData(value); }
    public String getCurrentTimeUsing() { return statusValue; }
    public void setCurrentTimeUsing(String value) { setRemainingTime(value); }
    public Boolean getIsConfigOn() { return switchChecked; }
    public void setIsConfigOn(Boolean value) { setConfigOn(value); }
    public Boolean getIsHotspotOn() { return active; }
    public void setIsHotspotOn(Boolean value) { setHotspotEnabled(value); }
    public String getLimitData() { return footerText; }
    public void setLimitData(String value) { setDataUsage(value); }
    public String getLimitTime() { return headerText; }
    public void setLimitTime(String value) { setTimeLimit(value); }

    /**
     * DataBindingUtil.inflate looks up the binding class registered for
     * R.layout.fragment_hot_spot, so the result is that subclass; attachToRoot true adds the view
     * to root.
     */
    public static FragmentHotSpotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hot_spot, root, attachToRoot);
    }

    /**
     * No parent and no attach, so the root's layout attributes get no parent LayoutParams.
     */
    public static FragmentHotSpotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * DataBindingUtil.bind returns the binding already tied to the view if there is one, otherwise
     * makes one through the same mapper lookup.
     */
    public static FragmentHotSpotBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
