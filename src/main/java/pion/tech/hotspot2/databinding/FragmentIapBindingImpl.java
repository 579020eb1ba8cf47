/*
 * Drives a data-bound purchase screen from three inputs: a nullable Boolean that chooses between
 * two purchase options, and two price strings. Each setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock, reports the change and asks for a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and refreshes only the views whose inputs
 * changed. Bit 0x1 is the Boolean, 0x2 and 0x4 are the two strings, and 0x8 (from invalidateAll)
 * forces every update, so the constructor's first pass writes all three values, nulls included.
 */
package pion.tech.hotspot2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pion.tech.hotspot2.R;

public class FragmentIapBindingImpl extends FragmentIapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than through bound expressions, each mapped to its slot in the
        // bindings array: slots 7 to 11 sit above the slots 0 to 6 that the constructor reads for
        // the bound views, so mapBindings is asked for 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.btnContainer, 9);
        sViewsWithIds.put(R.id.priceContainer, 10);
        sViewsWithIds.put(R.id.btnApply, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    private long mDirtyFlags = -1L;

    public FragmentIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Bound views are located through their layout tags, and each tag is reset to null once
        // its view is held in a field.
        this.btnIncludeAdsVersion.setTag(null);
        this.btnNoAdVersion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already makes every guarded block in
                // executeBindings run: the masks 0x9, 0xa and 0xc all include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // stores nothing and returns false, and a value of the wrong type fails its cast with
        // ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setGiaThat(@Nullable java.lang.String GiaThat) {
        this.mGiaThat = GiaThat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setGiaGach(@Nullable java.lang.String GiaGach) {
        this.mGiaGach = GiaGach;
        synchronized(this) {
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNoAdsVersion = mIsNoAdsVersion;
        java.lang.String giaThat = mGiaThat;
        java.lang.String giaGach = mGiaGach;
        int mboundView3Visibility = 0;
        float btnNoAdVersionAlpha = 0;
        int btnNoAdVersionTint = 0;
        float btnIncludeAdsVersionAlpha = 0;
        int btnIncludeAdsVersionTint = 0;
        int mboundView4Visibility = 0;

        // Mask 0x9 covers a changed Boolean or a full invalidation. safeUnbox turns null into
        // false, so null shows the false state: mboundView3 visible, mboundView4 gone,
        // btnIncludeAdsVersion blue at alpha 1.0 and btnNoAdVersion transparent at 0.7.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean isNoAdsVersionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isNoAdsVersion);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isNoAdsVersionUnboxed) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                }
            }
            // The selected version is fully opaque and tinted blue, the other one is dimmed
            btnIncludeAdsVersionAlpha = isNoAdsVersionUnboxed ? 0.7F : 1.0F;
            // The two containers exclude each other: true shows mboundView4 and hides mboundView3,
            // and false does the reverse.
            mboundView4Visibility = isNoAdsVersionUnboxed ? View.VISIBLE : View.GONE;
            btnIncludeAdsVersionTint = isNoAdsVersionUnboxed
                    ? getColorFromResource(this.btnIncludeAdsVersion, R.color.transparent)
                    : getColorFromResource(this.btnIncludeAdsVersion, R.color.blue);
            mboundView3Visibility = isNoAdsVersionUnboxed ? View.GONE : View.VISIBLE;
            btnNoAdVersionTint = isNoAdsVersionUnboxed
                    ? getColorFromResource(this.btnNoAdVersion, R.color.blue)
                    : getColorFromResource(this.btnNoAdVersion, R.color.transparent);
            btnNoAdVersionAlpha = isNoAdsVersionUnboxed ? 1.0F : 0.7F;
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // Alpha is applied only from API 11 and background tint lists only from API 21; on
            // older builds those properties keep their current values while visibility still
            // updates.
            if (getBuildSdkInt() >= 11) {

                this.btnIncludeAdsVersion.setAlpha(btnIncludeAdsVersionAlpha);
                this.btnNoAdVersion.setAlpha(btnNoAdVersionAlpha);
            }
            if (getBuildSdkInt() >= 21) {

                this.btnIncludeAdsVersion.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnIncludeAdsVersionTint));
                this.btnNoAdVersion.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnNoAdVersionTint));
            }
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        // 0xa is 0x2 | 0x8, so the first price string is rewritten when it changed or when
        // everything was invalidated; 0xc does the same for the second string with bit 0x4.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, giaThat);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, giaGach);
        }
    }
}
