/*
 * Binds the onboarding welcome layout's views and keeps six dot indicators in step with one
 * variable, currentView. The constructor maps the inflated tree into a 21-slot array, hands slots
 * 7 to 20 to the parent class and keeps the root and six dots (slots 0 to 6) itself, then
 * schedules a first bind. setCurrentView and invalidateAll record what changed in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those flags.
 * If a relevant bit was set, it gives the dot matching currentView the selected drawable and every
 * other dot the unselected one.
 */
package pion.tech.hotspot2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;

public class FragmentOnBoardWelcomeBindingImpl extends FragmentOnBoardWelcomeBinding {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-bearing view to its slot in the bindings array, from 7 up to 20. Slots 0 to 6
     * (root and the six dots) are not listed here, yet the constructor still reads them. These
     * slot numbers must agree with the indices the private constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGetStart, 7);
        sViewsWithIds.put(R.id.progressView, 8);
        sViewsWithIds.put(R.id.buttonContainer, 9);
        sViewsWithIds.put(R.id.btnHotspot, 10);
        sViewsWithIds.put(R.id.btnWifi, 11);
        sViewsWithIds.put(R.id.btnSpeedTest, 12);
        sViewsWithIds.put(R.id.btnWifiDetector, 13);
        sViewsWithIds.put(R.id.btnRouterManager, 14);
        sViewsWithIds.put(R.id.txvFeature, 15);
        sViewsWithIds.put(R.id.txvNameFeature, 16);
        sViewsWithIds.put(R.id.txvFeatureDetail, 17);
        sViewsWithIds.put(R.id.btnNext, 18);
        sViewsWithIds.put(R.id.layoutAds, 19);
        sViewsWithIds.put(R.id.adViewGroup, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView dotDetector;
    @NonNull
    private final android.widget.ImageView dotHotspot;
    @NonNull
    private final android.widget.ImageView dotRouter;
    @NonNull
    private final android.widget.ImageView dotSpeedTest;
    @NonNull
    private final android.widget.ImageView dotWelcome;
    @NonNull
    private final android.widget.ImageView dotWifi;

    /**
     * mapBindings walks root once and returns an array of 21 slots, one per view this binding
     * knows about, which the private constructor then unpacks.
     */
    public FragmentOnBoardWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, and each slot number
        // must agree with the id table above (slot 20 is adViewGroup, slot 7 btnGetStart).
        // Reordering either side passes the wrong view or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (pion.tech.hotspot2.customview.OnBoardProgressView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 holds the root and slots 1 to 6 the dots. These seven stay private to this class
        // because executeBindings is the only code here that updates them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is set to null once the view has been mapped, leaving it empty; the same is done
        // for each dot below.
        this.rootLayout.setTag(null);
        this.dotDetector = (android.widget.ImageView) bindings[5];
        this.dotDetector.setTag(null);
        this.dotHotspot = (android.widget.ImageView) bindings[2];
        this.dotHotspot.setTag(null);
        this.dotRouter = (android.widget.ImageView) bindings[6];
        this.dotRouter.setTag(null);
        this.dotSpeedTest = (android.widget.ImageView) bindings[4];
        this.dotSpeedTest.setTag(null);
        this.dotWelcome = (android.widget.ImageView) bindings[1];
        this.dotWelcome.setTag(null);
        this.dotWifi = (android.widget.ImageView) bindings[3];
        this.dotWifi.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Runs last, once every view field is assigned, because the rebind it requests reads those
        // fields in executeBindings.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2, the bit meaning everything is stale. A pending 0x1 is dropped,
     * which loses nothing since executeBindings treats either bit alike through the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock the setters use; any set bit, including the initial
     * all-ones value, reports pending work until executeBindings clears the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 4 is the one this class routes to setCurrentView, and the cast throws ClassCastException
     * if another type is passed for it. Every other id leaves state unchanged and returns false,
     * telling the caller this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setCurrentView((pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets dirty bit 0x1 under the lock, notifies listeners of variable 4 and
     * asks for a rebind; the views change only when executeBindings runs. A null value matches
     * none of the six constants, so all dots end up unselected.
     */
    public void setCurrentView(@Nullable pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView CurrentView) {
        this.mCurrentView = CurrentView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields (count 0), so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs while bindings are
        // being applied sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all six comparisons below see the same value even if
        // setCurrentView runs meanwhile.
        pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView CurrentView = mCurrentView;
        // These defaults leave every flag false and every drawable null; they are only used when
        // neither dirty bit is set, and then the image setters are skipped too.
        boolean isHotspot = false;
        boolean isWelcome = false;
        boolean isDetector = false;
        boolean isRouter = false;
        boolean isSpeedTest = false;
        boolean isWifi = false;
        android.graphics.drawable.Drawable isHotspotImageView5AndroidDrawableIcOnboardDotSelectImageView10AndroidDrawableIcOnboardDotUnselect = null;
        android.graphics.drawable.Drawable isWifiImageView7AndroidDrawableIcOnboardDotSelectImageView12AndroidDrawableIcOnboardDotUnselect = null;
        android.graphics.drawable.Drawable isWelcomeImageView0AndroidDrawableIcOnboardDotSelectImageView13AndroidDrawableIcOnboardDotUnselect = null;
        android.graphics.drawable.Drawable isDetectorImageView2AndroidDrawableIcOnboardDotSelectImageView15AndroidDrawableIcOnboardDotUnselect = null;
        android.graphics.drawable.Drawable isRouterImageView3AndroidDrawableIcOnboardDotSelectImageView14AndroidDrawableIcOnboardDotUnselect = null;
        android.graphics.drawable.Drawable isSpeedTestImageView1AndroidDrawableIcOnboardDotSelectImageView8AndroidDrawableIcOnboardDotUnselect = null;

        // Bit 0x1 (currentView changed) or 0x2 (invalidateAll) means the dot images must be
        // recomputed; with neither set this pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read currentView == VIEW_HOTSPOT
                    isHotspot = (CurrentView) == (pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_HOTSPOT);
                    // read currentView == VIEW_WELCOME
                    isWelcome = (CurrentView) == (pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_WELCOME);
                    // read currentView == VIEW_DETECTOR
                    isDetector = (CurrentView) == (pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_DETECTOR);
                    // read currentView == VIEW_ROUTER
                    isRouter = (CurrentView) == (pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_ROUTER);
                    // read currentView == VIEW_SPEED_TEST
                    isSpeedTest = (CurrentView) == (pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_SPEED_TEST);
                    // read currentView == VIEW_WIFI
                    isWifi = (CurrentView) == (pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView.VIEW_WIFI);
            if((dirtyFlags & 0x3L) != 0) {
                if(isHotspot) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isWelcome) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isDetector) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isRouter) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSpeedTest) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isWifi) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isHotspot ? @drawable/ic_onboard_dot_select : @drawable/ic_onboard_dot_unselect
                isHotspotImageView5AndroidDrawableIcOnboardDotSelectImageView10AndroidDrawableIcOnboardDotUnselect = ((isHotspot) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotHotspot.getContext(), R.drawable.ic_onboard_dot_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotHotspot.getContext(), R.drawable.ic_onboard_dot_unselect)));
                // read isWifi ? @drawable/ic_onboard_dot_select : @drawable/ic_onboard_dot_unselect
                isWifiImageView7AndroidDrawableIcOnboardDotSelectImageView12AndroidDrawableIcOnboardDotUnselect = ((isWifi) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotWifi.getContext(), R.drawable.ic_onboard_dot_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotWifi.getContext(), R.drawable.ic_onboard_dot_unselect)));
                // read isWelcome ? @drawable/ic_onboard_dot_select : @drawable/ic_onboard_dot_unselect
                isWelcomeImageView0AndroidDrawableIcOnboardDotSelectImageView13AndroidDrawableIcOnboardDotUnselect = ((isWelcome) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotWelcome.getContext(), R.drawable.ic_onboard_dot_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotWelcome.getContext(), R.drawable.ic_onboard_dot_unselect)));
                // read isDetector ? @drawable/ic_onboard_dot_select : @drawable/ic_onboard_dot_unselect
                isDetectorImageView2AndroidDrawableIcOnboardDotSelectImageView15AndroidDrawableIcOnboardDotUnselect = ((isDetector) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotDetector.getContext(), R.drawable.ic_onboard_dot_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotDetector.getContext(), R.drawable.ic_onboard_dot_unselect)));
                // read isRouter ? @drawable/ic_onboard_dot_select : @drawable/ic_onboard_dot_unselect
                isRouterImageView3AndroidDrawableIcOnboardDotSelectImageView14AndroidDrawableIcOnboardDotUnselect = ((isRouter) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotRouter.getContext(), R.drawable.ic_onboard_dot_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotRouter.getContext(), R.drawable.ic_onboard_dot_unselect)));
                // read isSpeedTest ? @drawable/ic_onboard_dot_select : @drawable/ic_onboard_dot_unselect
                isSpeedTestImageView1AndroidDrawableIcOnboardDotSelectImageView8AndroidDrawableIcOnboardDotUnselect = ((isSpeedTest) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotSpeedTest.getContext(), R.drawable.ic_onboard_dot_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(dotSpeedTest.getContext(), R.drawable.ic_onboard_dot_unselect)));
        }
        // Applies all six drawables together. For example, with currentView VIEW_SPEED_TEST only
        // isSpeedTest is true, so dotSpeedTest gets ic_onboard_dot_select. dotDetector,
        // dotHotspot, dotRouter, dotWelcome and dotWifi get ic_onboard_dot_unselect. Each drawable
        // was loaded through AppCompatResources with that dot's own context.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dotDetector, isDetectorImageView2AndroidDrawableIcOnboardDotSelectImageView15AndroidDrawableIcOnboardDotUnselect);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dotHotspot, isHotspotImageView5AndroidDrawableIcOnboardDotSelectImageView10AndroidDrawableIcOnboardDotUnselect);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dotRouter, isRouterImageView3AndroidDrawableIcOnboardDotSelectImageView14AndroidDrawableIcOnboardDotUnselect);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dotSpeedTest, isSpeedTestImageView1AndroidDrawableIcOnboardDotSelectImageView8AndroidDrawableIcOnboardDotUnselect);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dotWelcome, isWelcomeImageView0AndroidDrawableIcOnboardDotSelectImageView13AndroidDrawableIcOnboardDotUnselect);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dotWifi, isWifiImageView7AndroidDrawableIcOnboardDotSelectImageView12AndroidDrawableIcOnboardDotUnselect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
