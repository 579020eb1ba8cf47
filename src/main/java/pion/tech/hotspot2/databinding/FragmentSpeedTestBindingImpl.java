/*
 * Binds six speed-test values onto the speed-test screen: three strings shown as text, and three
 * integers that feed BindingAdapterKt.setRotateView for an image. Each setter stores its value in
 * the inherited field, sets one bit of mDirtyFlags under the object lock, notifies listeners and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bit, or the full-refresh bit 0x40, is set. View references come from one mapBindings pass
 * in the constructor: array slots 0–4 become private fields here, and slots 5–13 go to the
 * superclass's public view fields.
 */
package pion.tech.hotspot2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.util.BindingAdapterKt;

public class FragmentSpeedTestBindingImpl extends FragmentSpeedTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slots 5–13 must match the
        // indices cast in the private constructor, or a view would be cast to the wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolsBar, 5);
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.wifiName, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.btnStart, 11);
        sViewsWithIds.put(R.id.layoutAds, 12);
        sViewsWithIds.put(R.id.adViewGroup, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public FragmentSpeedTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 must be one more than the highest slot used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange returns false. The casts must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Slots 0–4 have no entry in sViewsWithIds. They hold the root and the four views that
        // executeBindings writes, and they stay private to this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Java runs field initializers before this body, so this call replaces the initial
        // all-ones mDirtyFlags with 0x40. As a result, the first executeBindings writes all four
        // views, using null for any value not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to no variable, but every mask in executeBindings includes it, so
                // it forces a full rewrite. Plain assignment is enough because this bit already
                // covers every per-variable bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one a setter raised after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one the matching setter passes to notifyPropertyChanged. A
        // value of the wrong type throws ClassCastException at the cast, while null passes
        // through.
        if (28 == variableId) {
            setPing((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setDownload((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setUpload((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setMinSpeed((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setSpeed((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setMaxSpeed((java.lang.Integer) variable);
        }
        else {
            // An id that matches none of the six returns false, so the caller knows this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPing(@Nullable java.lang.String Ping) {
        // The field is written outside the lock, and only the dirty bit is guarded. Bits from
        // several setter calls accumulate until the next executeBindings.
        this.mPing = Ping;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind request. Both calls happen after the bit is
        // set, so a rebind triggered by them sees the change.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setDownload(@Nullable java.lang.String Download) {
        this.mDownload = Download;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setUpload(@Nullable java.lang.String Upload) {
        this.mUpload = Upload;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setMinSpeed(@Nullable java.lang.Integer MinSpeed) {
        // minSpeed, speed and maxSpeed each set their own bit, but all three share the mask 0x78.
        // Changing any one of them re-applies the rotation using all three current values.
        this.mMinSpeed = MinSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setSpeed(@Nullable java.lang.Integer Speed) {
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setMaxSpeed(@Nullable java.lang.Integer MaxSpeed) {
        this.mMaxSpeed = MaxSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter that runs after this point
        // raises a fresh bit, which is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released, so a value may be newer than the bits
        // just taken.
        java.lang.String ping = mPing;
        java.lang.String download = mDownload;
        java.lang.String upload = mUpload;
        java.lang.Integer minSpeed = mMinSpeed;
        java.lang.Integer speed = mSpeed;
        java.lang.Integer maxSpeed = mMaxSpeed;

        // 0x41 is ping (0x1) or full refresh (0x40). For example, after setPing alone the flags
        // are 0x1, so 0x1 & 0x41 = 0x1 and the text is written. The download check gives 0x1 &
        // 0x42 = 0, so that text is skipped.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ping);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, download);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, upload);
        }
        // 0x78 = 0x8 | 0x10 | 0x20 | 0x40. After setSpeed, 0x10 & 0x78 is non-zero, so the
        // rotation runs. safeUnbox turns a null minSpeed or maxSpeed into 0, while speed is passed
        // boxed and may be null.
        if ((dirtyFlags & 0x78L) != 0) {
            BindingAdapterKt.setRotateView(this.mboundView4, speed, androidx.databinding.ViewDataBinding.safeUnbox(minSpeed), androidx.databinding.ViewDataBinding.safeUnbox(maxSpeed));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ping
        flag 1 (0x2L): download
        flag 2 (0x4L): upload
        flag 3 (0x8L): minSpeed
        flag 4 (0x10L): speed
        flag 5 (0x20L): maxSpeed
        flag 6 (0x40L): null
    flag mapping end*/
}
