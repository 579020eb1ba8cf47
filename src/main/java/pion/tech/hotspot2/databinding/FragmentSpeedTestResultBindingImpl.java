/*
 * Writes the ping, download and upload strings into three TextViews on the speed-test result
 * screen. Each setter stores its value, sets one bit of mDirtyFlags under the lock, notifies
 * listeners and requests a rebind. executeBindings snapshots and clears the bits, then rewrites
 * only the TextViews whose bit, or the full-refresh bit 0x8, is set. The constructor maps the
 * layout once into a ten-slot array: slots 0–3 become private fields here, and slots 4–9 go to the
 * superclass's public view fields.
 */
package pion.tech.hotspot2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pion.tech.hotspot2.R;

public class FragmentSpeedTestResultBindingImpl extends FragmentSpeedTestResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4–9. These must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolsBar, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.wifiName, 6);
        sViewsWithIds.put(R.id.btnRetest, 7);
        sViewsWithIds.put(R.id.layoutAds, 8);
        sViewsWithIds.put(R.id.adViewGroup, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentSpeedTestResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is one more than the highest slot used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedTestResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root and slots 1–3 are the three TextViews written by executeBindings.
        // None of them appear in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones mDirtyFlags with 0x8, so the first pass writes all
        // three TextViews, using null for any value not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable, and every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised since the last pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged, and the speed-test
        // screen uses the same ids for the same strings. Any other id returns false, and a
        // non-String value throws ClassCastException.
        if (28 == variableId) {
            setPing((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setDownload((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setUpload((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPing(@Nullable java.lang.String Ping) {
        // Only the dirty bit is set under the lock; the field itself is written outside it.
        this.mPing = Ping;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since this binding tracks no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are swapped to 0 in one locked step, so a setter call made during the
            // update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ping = mPing;
        java.lang.String download = mDownload;
        java.lang.String upload = mUpload;

        // 0x9 is ping (0x1) or full refresh (0x8). For example, after setDownload alone the flags
        // are 0x2: 0x2 & 0x9 = 0 skips ping, 0x2 & 0xa = 0x2 writes download, and 0x2 & 0xc = 0
        // skips upload.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ping);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, download);
        }
        // 0xc is upload (0x4) or full refresh (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, upload);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ping
        flag 1 (0x2L): download
        flag 2 (0x4L): upload
        flag 3 (0x8L): null
    flag mapping end*/
}
