/*
 * Declares the data-binding base for the welcome onboarding page. It has public fields for
 * fourteen views and one bindable variable, mCurrentView, which holds the OnBoardWelcomeView being
 * shown. Every inflate and bind factory routes through ViewDataBinding with the
 * fragment_on_board_welcome layout, and the overloads without a component supply DataBindingUtil's
 * default one. mCurrentView is written through the abstract setCurrentView and read back by
 * getCurrentView, which returns null until a value is set.
 */
package pion.tech.hotspot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.hotspot2.R;
import pion.tech.hotspot2.customview.OnBoardProgressView;
import pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment;

public abstract class FragmentOnBoardWelcomeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OnBoardWelcomeFragment.OnBoardWelcomeView mCurrentView;

    /**
     * The constructor assigns each view field once from its arguments; nothing here looks the
     * views up or checks them for null.
     */
    public final FrameLayout adViewGroup;
    public final LinearLayout btnGetStart;
    public final FrameLayout btnHotspot;
    public final TextView btnNext;
    public final FrameLayout btnRouterManager;
    public final FrameLayout btnSpeedTest;
    public final FrameLayout btnWifi;
    public final FrameLayout btnWifiDetector;
    public final LinearLayout buttonContainer;
    public final CardView layoutAds;
    public final OnBoardProgressView progressView;
    public final TextView txvFeature;
    public final TextView txvFeatureDetail;
    public final TextView txvNameFeature;

    /**
     * _localFieldCount goes to the superclass as the number of observable fields it should track,
     * and the views follow in the order the constructor's parameters list them.
     */
    protected FragmentOnBoardWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adViewGroup, final LinearLayout btnGetStart, FrameLayout btnHotspot, final TextView btnNext, FrameLayout btnRouterManager, FrameLayout btnSpeedTest, FrameLayout btnWifi,
                                            FrameLayout btnWifiDetector, final LinearLayout buttonContainer, CardView layoutAds, OnBoardProgressView progressView, TextView txvFeature, TextView txvFeatureDetail, TextView txvNameFeature) {
        super(_bindingComponent, _root, _localFieldCount);

        this.adViewGroup = adViewGroup;
        this.btnGetStart = btnGetStart;
        this.btnHotspot = btnHotspot;
        this.btnNext = btnNext;
        this.btnRouterManager = btnRouterManager;
        this.btnSpeedTest = btnSpeedTest;
        this.btnWifi = btnWifi;
        this.btnWifiDetector = btnWifiDetector;
        this.buttonContainer = buttonContainer;
        this.layoutAds = layoutAds;
        this.progressView = progressView;
        this.txvFeature = txvFeature;
        this.txvFeatureDetail = txvFeatureDetail;
        this.txvNameFeature = txvNameFeature;
    }

    /**
     * Declared abstract, so a concrete subclass supplies the logic that stores the value and
     * triggers the rebind; the parameter allows null.
     */
    public abstract void setCurrentView(@androidx.annotation.Nullable pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView CurrentView);

    @androidx.annotation.Nullable
    public pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment.OnBoardWelcomeView getCurrentView() {
        // Returns the last value stored in mCurrentView, or null before any has been set.
        return mCurrentView;
    }

    @NonNull
    public static FragmentOnBoardWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is filled in here; with attachToRoot true the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnBoardWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnBoardWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnBoardWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the binding created for it, typed as
        // this class through its generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_board_welcome, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentOnBoardWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload always inflates detached, with no parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_board_welcome, null, false, component);
    }

    @Deprecated
    public static FragmentOnBoardWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view for this layout id and casts the result to this class.
        return (FragmentOnBoardWelcomeBinding)bind(component, view, R.layout.fragment_on_board_welcome);
    }
}
