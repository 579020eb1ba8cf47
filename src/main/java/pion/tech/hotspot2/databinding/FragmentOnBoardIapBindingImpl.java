/*
 * Binds three layout variables of the in-app purchase onboarding screen to its views: a Boolean
 * that picks between the no-ads and with-ads choice, and two price strings. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the lock and updates only the views whose bits are set. The constructor
 * maps the inflated hierarchy into a 15-slot array, hands the slots to the superclass fields, and
 * ends with invalidateAll so the first pass refreshes every bound view.
 */
package pion.tech.hotspot2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;

public class FragmentOnBoardIapBindingImpl extends FragmentOnBoardIapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to a fixed slot in the bindings array, so slots 7 to 14 come from
        // here and slots 0 to 6 hold the tagged bound views; the constructor casts both ranges by
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.btnGetStart, 8);
        sViewsWithIds.put(R.id.progressView, 9);
        sViewsWithIds.put(R.id.btnContainer, 10);
        sViewsWithIds.put(R.id.priceContainer, 11);
        sViewsWithIds.put(R.id.btnApply, 12);
        sViewsWithIds.put(R.id.layoutAds, 13);
        sViewsWithIds.put(R.id.adViewGroup, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentOnBoardIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indices 0 to 14, which covers the highest slot 14 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the layout placing that view type in that slot, so moving a
        // different widget into a slot throws ClassCastException here; the 0 declares no
        // observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (pion.tech.hotspot2.customview.OnBoardProgressView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings has already located these views by their tags, so the tags are cleared here.
        this.btnIncludeAdsVersion.setTag(null);
        this.btnNoAdVersion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0x8 alone satisfies all three masks
                // in executeBindings (0x9, 0xa and 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value the field holds before the
        // constructor runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 14, 10 and 9 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setIsNoAdsVersion((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setGiaThat((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setGiaGach((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNoAdsVersion(@Nullable java.lang.Boolean IsNoAdsVersion) {
        this.mIsNoAdsVersion = IsNoAdsVersion;
        synchronized(this) {
            // Bit 0x1 pairs with mask 0x9 in executeBindings; requestRebind schedules that pass
            // instead of touching the views immediately.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setGiaThat(@Nullable java.lang.String GiaThat) {
        this.mGiaThat = GiaThat;
        synchronized(this) {
            // Bit 0x2 pairs with mask 0xa, so this change refreshes only mboundView5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setGiaGach(@Nullable java.lang.String GiaGach) {
        this.mGiaGach = GiaGach;
        synchronized(this) {
            // Bit 0x4 pairs with mask 0xc, so this change refreshes only textView6.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means that a setter called while the views are
        // being updated leaves fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNoAdsVersion = mIsNoAdsVersion;
        java.lang.String giaThat = mGiaThat;
        java.lang.String giaGach = mGiaGach;

        if ((dirtyFlags & 0x9L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isNoAdsVersion)
            boolean isNoAdsVersion_boolean = androidx.databinding.ViewDataBinding.safeUnbox(isNoAdsVersion);
            if((dirtyFlags & 0x9L) != 0) {
                if(isNoAdsVersion_boolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
                        // read isNoAdsVersion_boolean ? 0.7f : 1.0f
            float isNoAdsVersionBoolean07f10f = 0.0f;
            // read isNoAdsVersion_boolean ? 1.0f : 0.7f
            float isNoAdsVersionBoolean10f07f = 0.0f;
            // Worked case: true gives btnIncludeAdsVersion alpha 0.7 with a transparent tint,
            // btnNoAdVersion alpha 1.0 with a blue tint, mboundView4 VISIBLE and textView4 GONE;
            // false or null reverses every pair.
            isNoAdsVersionBoolean07f10f = ((isNoAdsVersion_boolean) ? (0.7f) : (1.0f));
            isNoAdsVersionBoolean10f07f = ((isNoAdsVersion_boolean) ? (1.0f) : (0.7f));


            // read isNoAdsVersion_boolean ? View.VISIBLE : View.GONE
            int mboundView4AndroidViewVISIBLEViewGONE = 0;
            // read isNoAdsVersion_boolean ? View.GONE : View.VISIBLE
            int textView4AndroidViewGONEViewVISIBLE = 0;
            // read isNoAdsVersion_boolean ? getColorFromResource(btnIncludeAdsVersion, R.color.transparent) : getColorFromResource(btnIncludeAdsVersion, R.color.blue)
            int btnIncludeAdsVersionTint = 0;
            // read isNoAdsVersion_boolean ? getColorFromResource(btnNoAdVersion, R.color.blue) : getColorFromResource(btnNoAdVersion, R.color.transparent)
            int btnNoAdVersionTint = 0;

            mboundView4AndroidViewVISIBLEViewGONE = ((isNoAdsVersion_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            textView4AndroidViewGONEViewVISIBLE = ((isNoAdsVersion_boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            btnIncludeAdsVersionTint = ((isNoAdsVersion_boolean) ? (getColorFromResource(btnIncludeAdsVersion, R.color.transparent)) : (getColorFromResource(btnIncludeAdsVersion, R.color.blue)));
            btnNoAdVersionTint = ((isNoAdsVersion_boolean) ? (getColorFromResource(btnNoAdVersion, R.color.blue)) : (getColorFromResource(btnNoAdVersion, R.color.transparent)));

                // Alpha is applied only from API 11 and the tint only from API 21, while the
                // visibility changes below run on every API level.
                if (getBuildSdkInt() >= 11) {

                    btnIncludeAdsVersion.setAlpha(isNoAdsVersionBoolean07f10f);
                    btnNoAdVersion.setAlpha(isNoAdsVersionBoolean10f07f);
                }
                if (getBuildSdkInt() >= 21) {

                    btnIncludeAdsVersion.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnIncludeAdsVersionTint));
                    btnNoAdVersion.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnNoAdVersionTint));
                }
            this.mboundView4.setVisibility(mboundView4AndroidViewVISIBLEViewGONE);
            this.textView4.setVisibility(textView4AndroidViewGONEViewVISIBLE);
        }
        // 0xa combines giaThat's bit 0x2 with the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, giaThat);
        }
        // 0xc combines giaGach's bit 0x4 with 0x8, and it updates textView6 only.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, giaGach);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
