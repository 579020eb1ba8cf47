/*
 * Binds a welcome layout whose six indicator ImageViews show which onboarding view is current.
 * setCurrentView stores an OnBoardWelcomeFragment.OnBoardWelcomeView, sets dirty bit 1 and
 * requests a rebind. executeBindings compares that value with six enum constants, gives drawable
 * 2131231045 to the matching ImageView and gives 2131231046 to each of the others. The remaining
 * views are only mapped and handed to the FragmentOnBoardWelcomeBinding constructor; the image
 * views are kept as fields here for the binding pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pion.tech.hotspot2.customview.OnBoardProgressView;
import pion.tech.hotspot2.databinding.FragmentOnBoardWelcomeBinding;
import pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment;
import androidx.appcompat.content.res.AppCompatResources;

public final class OnBoardWelcomeBinding extends FragmentOnBoardWelcomeBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // View id -> index in the bindings array for views without binding expressions.
    static {
        viewIdIndex.put(2131361973, 7);
        viewIdIndex.put(2131362648, 8);
        viewIdIndex.put(2131362021, 9);
        viewIdIndex.put(2131361974, 10);
        viewIdIndex.put(2131361997, 11);
        viewIdIndex.put(2131361993, 12);
        viewIdIndex.put(2131361999, 13);
        viewIdIndex.put(2131361990, 14);
        viewIdIndex.put(2131362900, 15);
        viewIdIndex.put(2131362908, 16);
        viewIdIndex.put(2131362901, 17);
        viewIdIndex.put(2131361978, 18);
        viewIdIndex.put(2131362267, 19);
        viewIdIndex.put(2131361895, 20);
    }

    /**
     * The six indicator images, slots 1 to 6 of the mapped array, are the only views this class
     * changes.
     */
    public final ImageView ivDetector;
    /**
     * Bit 1 is the current view and bit 2 the constructor's first bind; -1 marks every bit.
     */
    public long dirtyFlags;
    public final ImageView ivHotspot;
    public final ImageView ivRouter;
    public final ImageView ivSpeedTest;
    public final ImageView ivWelcome;
    public final ImageView ivWifi;

    public OnBoardWelcomeBinding(View root) {
        // 21 slots: slot 0 is the root, 1 to 6 the indicator images found through their binding
        // tags, and 7 to 20 the views listed in viewIdIndex.
        this(root, mapBindings(null, root, 21, null, viewIdIndex));
    }

    private OnBoardWelcomeBinding(View root, Object[] objArr) {
        // Passes slots 7 to 20 to the parent in its own argument order, for example slot 20 as the
        // first FrameLayout and slot 8 as the OnBoardProgressView.
        super(null, root, 0, (FrameLayout) objArr[20], (LinearLayout) objArr[7], (FrameLayout) objArr[10],
                (TextView) objArr[18], (FrameLayout) objArr[14], (FrameLayout) objArr[12], (FrameLayout) objArr[11],
                (FrameLayout) objArr[13], (LinearLayout) objArr[9], (CardView) objArr[19],
                (OnBoardProgressView) objArr[8], (TextView) objArr[15], (TextView) objArr[17], (TextView) objArr[16]);
        FrameLayout frameLayout = (FrameLayout) objArr[20];
        LinearLayout linearLayout = (LinearLayout) objArr[7];
        FrameLayout frameLayout2 = (FrameLayout) objArr[10];
        TextView textView = (TextView) objArr[18];
        FrameLayout frameLayout3 = (FrameLayout) objArr[14];
        FrameLayout frameLayout4 = (FrameLayout) objArr[12];
        FrameLayout frameLayout5 = (FrameLayout) objArr[11];
        FrameLayout frameLayout6 = (FrameLayout) objArr[13];
        LinearLayout linearLayout2 = (LinearLayout) objArr[9];
        CardView cardView = (CardView) objArr[19];
        OnBoardProgressView onBoardProgressView = (OnBoardProgressView) objArr[8];
        TextView textView2 = (TextView) objArr[15];
        TextView textView3 = (TextView) objArr[17];
        TextView textView4 = (TextView) objArr[16];
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        // Clears the binding tag that mapBindings used to locate each of these views.
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.ivWelcome = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) objArr[2];
        this.ivHotspot = imageView2;
        imageView2.setTag(null);
        ImageView imageView3 = (ImageView) objArr[3];
        this.ivWifi = imageView3;
        imageView3.setTag(null);
        ImageView imageView4 = (ImageView) objArr[4];
        this.ivSpeedTest = imageView4;
        imageView4.setTag(null);
        ImageView imageView5 = (ImageView) objArr[5];
        this.ivDetector = imageView5;
        imageView5.setTag(null);
        ImageView imageView6 = (ImageView) objArr[6];
        this.ivRouter = imageView6;
        imageView6.setTag(null);
        // Stores this binding on root so it can be retrieved from the view later.
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        Drawable drawable;
        Drawable drawable2;
        Drawable drawable3;
        Drawable drawable4;
        Drawable drawable5;
        Drawable drawable6;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setCurrentView call during this pass marks
            // bit 1 again and schedules another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // j2 is nonzero when the current view changed (bit 1) or on the first bind (bit 2).
        long j2 = j & 3;
        int i = 0;
        if (j2 != 0) {
            OnBoardWelcomeFragment.OnBoardWelcomeView onBoardWelcomeView = OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_HOTSPOT;
            // Enum constants are compared by identity. Since they are distinct, at most one of the
            // six flags is true, and all are false when mCurrentView is null.
            boolean z2 = onBoardWelcomeView == mCurrentView;
            OnBoardWelcomeFragment.OnBoardWelcomeView onBoardWelcomeView2 = OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_WELCOME;
            boolean z3 = onBoardWelcomeView2 == mCurrentView;
            OnBoardWelcomeFragment.OnBoardWelcomeView onBoardWelcomeView3 = OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_DETECTOR;
            boolean z4 = onBoardWelcomeView3 == mCurrentView;
            OnBoardWelcomeFragment.OnBoardWelcomeView onBoardWelcomeView4 = OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_ROUTER;
            boolean z5 = onBoardWelcomeView4 == mCurrentView;
            OnBoardWelcomeFragment.OnBoardWelcomeView onBoardWelcomeView5 = OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_SPEED_TEST;
            boolean z6 = onBoardWelcomeView5 == mCurrentView;
            OnBoardWelcomeFragment.OnBoardWelcomeView onBoardWelcomeView6 = OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_WIFI;
            // The VIEW_WIFI match is kept as an int, 1 or 0, rather than as a boolean.
            if (onBoardWelcomeView6 == mCurrentView) {
                i = 1;
            }
            if (j2 != 0) {
                // These ORs set bits 4 and above in the local copy only; the later (j & 3) tests
                // still see the same low bits, so each of those tests gives the same result.
                j |= z2 ? 512L : 256L;
            }
            if ((j & 3) != 0) {
                j |= z3 ? 8192L : 4096L;
            }
            if ((j & 3) != 0) {
                j |= z4 ? 32L : 16L;
            }
            if ((j & 3) != 0) {
                j |= z5 ? 2048L : 1024L;
            }
            if ((j & 3) != 0) {
                j |= z6 ? 128L : 64L;
            }
            if ((j & 3) != 0) {
                j |= i != 0 ? 8L : 4L;
            }
            // Example: with mCurrentView set to VIEW_HOTSPOT, z2 is true and the other five flags
            // are false, so ivHotspot gets 2131231045 and the five others get 2131231046.
            Drawable h = AppCompatResources.getDrawable(this.ivHotspot.getContext(), z2 ? 2131231045 : 2131231046);
            Drawable h2 = AppCompatResources.getDrawable(this.ivWelcome.getContext(), z3 ? 2131231045 : 2131231046);
            Drawable h3 = AppCompatResources.getDrawable(this.ivDetector.getContext(), z4 ? 2131231045 : 2131231046);
            Drawable h4 = AppCompatResources.getDrawable(this.ivRouter.getContext(), z5 ? 2131231045 : 2131231046);
            Drawable h5 = AppCompatResources.getDrawable(this.ivSpeedTest.getContext(), z6 ? 2131231045 : 2131231046);
            Drawable h6 = AppCompatResources.getDrawable(this.ivWifi.getContext(), i != 0 ? 2131231045 : 2131231046);
            drawable3 = h2;
            drawable4 = h3;
            drawable5 = h4;
            drawable6 = h5;
            drawable2 = h6;
            drawable = h;
        } else {
            drawable2 = null;
            drawable3 = null;
            drawable4 = null;
            drawable5 = null;
            drawable6 = null;
            drawable = null;
        }
        // Applies all six drawables together, so every indicator is reset on each change, not just
        // the old and the new one.
        if ((j & 3) != 0) {
            this.ivWelcome.setImageDrawable(drawable3);
            this.ivHotspot.setImageDrawable(drawable);
            this.ivWifi.setImageDrawable(drawable2);
            this.ivSpeedTest.setImageDrawable(drawable6);
            this.ivDetector.setImageDrawable(drawable4);
            this.ivRouter.setImageDrawable(drawable5);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setCurrentView(OnBoardWelcomeFragment.OnBoardWelcomeView currentView) {
        // The field is set before the dirty bit, so the pass triggered by requestRebind reads the
        // new value.
        this.mCurrentView = currentView;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        // Property id 4 is reported to listeners before the rebind is scheduled.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // -1 sets every bit, including 1 and 2, so the next pass reloads all six drawables.
            this.dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
