/*
 * Binds four nullable values to the wifi screen's views: signal strength, whether a password is
 * needed, whether wifi is enabled, and whether it is connected. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object's lock, notifies the property id and asks for a rebind.
 * executeBindings then copies and clears those bits atomically and updates only the views whose
 * inputs changed. invalidateAll sets a separate bit that matches every view mask, so the pass
 * scheduled by the constructor updates all of them. The static id table tells mapBindings which
 * slot of the bindings array each id-only view fills.
 */
package pion.tech.hotspot2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pion.tech.hotspot2.R;

public class FragmentWifiBindingImpl extends FragmentWifiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the Object[] filled by mapBindings, which covers slots
        // 5 to 16. Slots 0 to 4 hold the root and the four views that carry binding expressions
        // (the switch and boundView2 to boundView4).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolsBar, 5);
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.btnQrCode, 7);
        sViewsWithIds.put(R.id.layoutAds, 8);
        sViewsWithIds.put(R.id.adViewGroup, 9);
        sViewsWithIds.put(R.id.txvNameWifiConnected, 10);
        sViewsWithIds.put(R.id.btnCurrentWifiInfo, 11);
        sViewsWithIds.put(R.id.myNetWorkContainer, 12);
        sViewsWithIds.put(R.id.listScannedWifiContainer, 13);
        sViewsWithIds.put(R.id.scanningView, 14);
        sViewsWithIds.put(R.id.layoutAdsCollapsible, 15);
        sViewsWithIds.put(R.id.adViewGroupCollapsible, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final android.widget.LinearLayout boundView2;
    @NonNull
    private final android.widget.ImageView boundView3;
    @NonNull
    private final android.widget.ImageView boundView4;

    public FragmentWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, slots 0 through 16, one more than the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange has nothing to handle. Each cast must match the view type at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (pion.tech.hotspot2.customview.SwitchButtonCustom) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag once the reference is held in a field; the same is done for the
        // other expression-bearing views below.
        this.boundView0.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.ImageView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.ImageView) bindings[4];
        this.boundView4.setTag(null);
        this.swWifiConnected.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Schedules the first full pass. Until a setter runs, the Boolean fields are null and
        // unbox to false, so boundView2 and boundView3 start GONE and the switch starts unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask tested in executeBindings
                // (0x11, 0x12, 0x14, 0x18), so this one bit alone makes every view refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings copies the flags
            // and resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids must equal the ones each setter passes to notifyPropertyChanged (31, 21, 19,
        // 18). An unknown id returns false without changing anything. A value of the wrong type
        // throws ClassCastException at the cast.
        if (31 == variableId) {
            setWifiSignalStrength((pion.tech.hotspot2.framework.presentation.wifi.WifiFragment.WifiSignalStrength) variable);
        }
        else if (21 == variableId) {
            setIsWifiNeedPassword((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setIsWifiEnable((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setIsWifiConnected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWifiSignalStrength(@Nullable pion.tech.hotspot2.framework.presentation.wifi.WifiFragment.WifiSignalStrength WifiSignalStrength) {
        // The value is written before its bit is set, so a pass that sees the bit also reads the
        // new value.
        this.mWifiSignalStrength = WifiSignalStrength;
        synchronized(this) {
            // One bit per variable, following the flag mapping at the end of the class. OR keeps
            // bits that earlier setters set and that are still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setIsWifiNeedPassword(@Nullable java.lang.Boolean IsWifiNeedPassword) {
        this.mIsWifiNeedPassword = IsWifiNeedPassword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setIsWifiEnable(@Nullable java.lang.Boolean IsWifiEnable) {
        this.mIsWifiEnable = IsWifiEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setIsWifiConnected(@Nullable java.lang.Boolean IsWifiConnected) {
        this.mIsWifiConnected = IsWifiConnected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * With no observable local fields there is no change to react to, so no rebind is requested
     * from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit in the fresh mDirtyFlags and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pion.tech.hotspot2.framework.presentation.wifi.WifiFragment.WifiSignalStrength wifiSignalStrength = mWifiSignalStrength;
        java.lang.Boolean isWifiNeedPassword = mIsWifiNeedPassword;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsWifiNeedPassword = false;
        java.lang.Boolean isWifiEnable = mIsWifiEnable;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsWifiEnable = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsWifiNeedPasswordViewVISIBLEViewGONE = 0;
        java.lang.Boolean isWifiConnected = mIsWifiConnected;
        int androidxDatabindingViewDataBindingSafeUnboxIsWifiConnectedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsWifiConnected = false;

        // 0x14 is the isWifiEnable bit 0x4 plus invalidate-all 0x10. A null value leaves the local
        // at false.
        if ((dirtyFlags & 0x14L) != 0) {



                if (isWifiEnable != null) {
                    // read isWifiEnable.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxIsWifiEnable = isWifiEnable.booleanValue();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (isWifiConnected != null) {
                    // read isWifiConnected.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxIsWifiConnected = isWifiConnected.booleanValue();
                }
            // Bits 0x100 (connected) and 0x80 (not connected) are set only in the local copy;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsWifiConnected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Example: setIsWifiConnected(null) sets bit 0x8. The 0x18 mask matches, null
                // stays false, and the result is View.GONE.
                androidxDatabindingViewDataBindingSafeUnboxIsWifiConnectedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsWifiConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x12 is the isWifiNeedPassword bit 0x2 plus 0x10. safeUnbox turns null into false, so a
        // null value hides boundView3 below.
        if ((dirtyFlags & 0x12L) != 0) {



                // read ViewDataBinding.safeUnbox(isWifiNeedPassword)
                androidxDatabindingViewDataBindingSafeUnboxIsWifiNeedPassword = androidx.databinding.ViewDataBinding.safeUnbox(isWifiNeedPassword);
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsWifiNeedPassword) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                androidxDatabindingViewDataBindingSafeUnboxIsWifiNeedPasswordViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsWifiNeedPassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Shows boundView2 only while connected. It uses the same 0x18 mask as the computation
        // above, so the value is never stale.
        if ((dirtyFlags & 0x18L) != 0) {

            this.boundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsWifiConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.boundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsWifiNeedPasswordViewVISIBLEViewGONE);
        }
        // 0x11 is the signal-strength bit 0x1 plus 0x10. The value goes unchanged, possibly null,
        // to the adapter function, which decides how boundView4 looks.
        if ((dirtyFlags & 0x11L) != 0) {

            pion.tech.hotspot2.util.BindingAdapterKt.setWifiSignalStrength(this.boundView4, wifiSignalStrength);
        }
        // The switch's checked state follows isWifiEnable, not isWifiConnected. Null shows as
        // unchecked.
        if ((dirtyFlags & 0x14L) != 0) {

            this.swWifiConnected.setChecked(androidxDatabindingViewDataBindingSafeUnboxIsWifiEnable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifiSignalStrength
        flag 1 (0x2L): isWifiNeedPassword
        flag 2 (0x4L): isWifiEnable
        flag 3 (0x8L): isWifiConnected
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): isWifiNeedPassword ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isWifiNeedPassword ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isWifiConnected ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isWifiConnected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
