/*
 * Implements the fragment_hot_spot binding. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies listeners with the variable's id and schedules a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose inputs changed.
 * Flag 0x40 stands for a full invalidation and is part of every mask, so invalidateAll refreshes
 * every bound view.
 */
package pion.tech.hotspot2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;

public class FragmentHotSpotBindingImpl extends FragmentHotSpotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only slots 9 to 16 are listed here. Slots 1 to 8, which hold the views that receive
        // values, are filled by mapBindings without entries in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolsBar, 9);
        sViewsWithIds.put(R.id.btnBack, 10);
        sViewsWithIds.put(R.id.btnSetting, 11);
        sViewsWithIds.put(R.id.btnHowToUse, 12);
        sViewsWithIds.put(R.id.btnConfigUsage, 13);
        sViewsWithIds.put(R.id.btnConfigTime, 14);
        sViewsWithIds.put(R.id.layoutAds, 15);
        sViewsWithIds.put(R.id.adViewGroup, 16);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentHotSpotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 and indices 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentHotSpotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example,
        // swWifiHotspot is slot 1 and swLimitConfig is slot 3.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TableLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[15]
                , (pion.tech.hotspot2.customview.SwitchButtonCustom) bindings[3]
                , (pion.tech.hotspot2.customview.SwitchButtonCustom) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        // Clears tags on the root and on every view that receives values; setRootTag then links
        // the root to this binding.
        this.configContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.swLimitConfig.setTag(null);
        this.swWifiHotspot.setTag(null);
        this.txvConfigTime.setTag(null);
        this.txvUsage.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 6. Every mask in executeBindings includes 0x40, so the next pass
            // updates all bound views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match those the setters pass to notifyPropertyChanged: 1 currentDataUsing, 2
        // currentTimeUsing, 11 isConfigOn, 12 isHotspotOn, 23 limitData, 24 limitTime. A value of
        // the wrong type throws ClassCastException, and an unknown id returns false and stores
        // nothing.
        if (2 == variableId) {
            setCurrentTimeUsing((java.lang.String) variable);
        } else if (12 == variableId) {
            setIsHotspotOn((java.lang.Boolean) variable);
        } else if (11 == variableId) {
            setIsConfigOn((java.lang.Boolean) variable);
        } else if (23 == variableId) {
            setLimitData((java.lang.String) variable);
        } else if (24 == variableId) {
            setLimitTime((java.lang.String) variable);
        } else if (1 == variableId) {
            setCurrentDataUsing((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps this order: store, mark dirty under the lock, notify, then request a
     * rebind. That way the pass finds both the value and its flag.
     */
    public void setCurrentTimeUsing(@Nullable java.lang.String CurrentTimeUsing) {
        this.mCurrentTimeUsing = CurrentTimeUsing;
        synchronized (this) {
            // currentTimeUsing uses 0x1; the other setters use 0x2, 0x4, 0x8, 0x10 and 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setCurrentDataUsing(@Nullable java.lang.String CurrentDataUsing) {
        this.mCurrentDataUsing = CurrentDataUsing;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setIsHotspotOn(@Nullable java.lang.Boolean IsHotspotOn) {
        this.mIsHotspotOn = IsHotspotOn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setIsConfigOn(@Nullable java.lang.Boolean IsConfigOn) {
        this.mIsConfigOn = IsConfigOn;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setLimitData(@Nullable java.lang.String LimitData) {
        this.mLimitData = LimitData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setLimitTime(@Nullable java.lang.String LimitTime) {
        this.mLimitTime = LimitTime;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setter that runs during the pass
            // then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are taken. A setter racing this can at worst cause one
        // extra pass that writes the same value again.
        java.lang.String currentTimeUsing = mCurrentTimeUsing;
        java.lang.Boolean isHotspotOn = mIsHotspotOn;
        java.lang.Boolean isConfigOn = mIsConfigOn;
        java.lang.String limitData = mLimitData;
        java.lang.String limitTime = mLimitTime;
        java.lang.String currentDataUsing = mCurrentDataUsing;

        boolean isConfigOnSafeUnboxed = false;
        java.lang.String mboundView2androidStringWifiHotspotIsEnabledOtherDevices = null;
        boolean isHotspotOnSafeUnboxed = false;

        // 0x42 means isHotspotOn changed (0x2) or a full invalidation (0x40).
        if ((dirtyFlags & 0x42L) != 0) {
            // read isHotspotOn
            isHotspotOnSafeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isHotspotOn);



            if ((dirtyFlags & 0x42L) != 0) {
                if (isHotspotOnSafeUnboxed) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read isHotspotOn ? @string/wifi_hotspot_is_enabled_other_devices_can_connect_to_this_network_tap : @string/wifi_hotspot_is_disabled_other_devices_can_connect_to_this_network_tap
            mboundView2androidStringWifiHotspotIsEnabledOtherDevices = ((isHotspotOnSafeUnboxed) ? (mboundView2.getResources().getString(R.string.wifi_hotspot_is_enabled_other_devices_can_connect_to_this_network_tap)) : (mboundView2.getResources().getString(R.string.wifi_hotspot_is_disabled_other_devices_can_connect_to_this_network_tap)));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // read isConfigOn
            isConfigOnSafeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isConfigOn);
        }
        // setAlphaConfig receives the raw Boolean, which may be null, while the switch receives
        // the unboxed value.
        if ((dirtyFlags & 0x44L) != 0) {
            pion.tech.hotspot2.util.BindingAdapterKt.setAlphaConfig(this.configContainer, isConfigOn);
            this.swLimitConfig.setChecked(isConfigOnSafeUnboxed);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2androidStringWifiHotspotIsEnabledOtherDevices);
            this.swWifiHotspot.setChecked(isHotspotOnSafeUnboxed);
        }
        // 0x60 means currentDataUsing changed (0x20) or a full invalidation. The string, null
        // included, goes to mboundView5 as is.
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, currentDataUsing);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, currentTimeUsing);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvConfigTime, limitTime);
        }
        // Example: after only setLimitData, the flags are 0x8. Of all the masks only 0x48 matches,
        // so txvUsage is the single view updated.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvUsage, limitData);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentTimeUsing
        flag 1 (0x2L): isHotspotOn
        flag 2 (0x4L): isConfigOn
        flag 3 (0x8L): limitData
        flag 4 (0x10L): limitTime
        flag 5 (0x20L): currentDataUsing
        flag 6 (0x40L): null
        flag 7 (0x80L): isHotspotOn ? @string/wifi_hotspot_is_enabled_other_devices_can_connect_to_this_network_tap : @string/wifi_hotspot_is_disabled_other_devices_can_connect_to_this_network_tap
        flag 8 (0x100L): isHotspotOn ? @string/wifi_hotspot_is_enabled_other_devices_can_connect_to_this_network_tap : @string/wifi_hotspot_is_disabled_other_devices_can_connect_to_this_network_tap
    flag mapping end*/
}
