/*
 * Per-fragment dependency component that fills the fields each screen expects. Every screen
 * injector forwards to one shared helper, which copies the analytics logger and the preferences
 * helper from the singleton component's providers. Those providers are double-checked, so all
 * screens receive the same two instances. The nav host gets a fresh fragment factory instead.
 * View-model factories are not built here; they are borrowed from the owning activity component.
 */
package di;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsLogger;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import pion.tech.hotspot2.framework.presentation.common.BaseFragment;
import pion.tech.hotspot2.framework.presentation.common.MainNavHostFragment;
import pion.tech.hotspot2.framework.presentation.common.MainNavHostFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.common.NavFragmentFactory;
import pion.tech.hotspot2.framework.presentation.changelanguage.ChangeLanguageFragment;
import pion.tech.hotspot2.framework.presentation.changelanguage.ChangeLanguageFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.generatePassword.GeneratePasswordFragment;
import pion.tech.hotspot2.framework.presentation.generatePassword.GeneratePasswordFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.home.HomeFragment;
import pion.tech.hotspot2.framework.presentation.home.HomeFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.hotspot.HotSpotFragment;
import pion.tech.hotspot2.framework.presentation.hotspot.HotSpotFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.iap.IapFragment;
import pion.tech.hotspot2.framework.presentation.iap.IapFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.language.LanguageFragment;
import pion.tech.hotspot2.framework.presentation.language.LanguageFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment;
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryFragment;
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultFragment;
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.ResultGeneratePasswordFragment;
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.ResultGeneratePasswordFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.routermanager.RouterManagerFragment;
import pion.tech.hotspot2.framework.presentation.routermanager.RouterManagerFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.setting.SettingFragment;
import pion.tech.hotspot2.framework.presentation.setting.SettingFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment;
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestFragment;
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.speedtestresult.SpeedTestResultFragment;
import pion.tech.hotspot2.framework.presentation.speedtestresult.SpeedTestResultFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.splash.SplashFragment;
import pion.tech.hotspot2.framework.presentation.splash.SplashFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment;
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerFragment;
import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.wifidetail.WifiDetailFragment;
import pion.tech.hotspot2.framework.presentation.wifidetail.WifiDetailFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment;
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment_GeneratedInjector;
import pion.tech.hotspot2.util.PrefUtil;

/**
 * Fragment component (hand-written in Dagger's generated shape): fills each screen's analytics logger and
 * preferences from the singleton component, and the nav host's fragment factory.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, MainNavHostFragment_GeneratedInjector,
        ChangeLanguageFragment_GeneratedInjector,
        GeneratePasswordFragment_GeneratedInjector,
        HomeFragment_GeneratedInjector,
        HotSpotFragment_GeneratedInjector,
        IapFragment_GeneratedInjector,
        LanguageFragment_GeneratedInjector,
        OnboardFragment_GeneratedInjector,
        PasswordHistoryFragment_GeneratedInjector,
        PasswordResultFragment_GeneratedInjector,
        ResultGeneratePasswordFragment_GeneratedInjector,
        RouterManagerFragment_GeneratedInjector,
        SettingFragment_GeneratedInjector,
        ShowPasswordFragment_GeneratedInjector,
        SpeedTestFragment_GeneratedInjector,
        SpeedTestResultFragment_GeneratedInjector,
        SplashFragment_GeneratedInjector,
        WifiFragment_GeneratedInjector,
        WifiSameScannerFragment_GeneratedInjector,
        WifiDetailFragment_GeneratedInjector,
        WifiDetectorFragment_GeneratedInjector {
    /**
     * Source of the two providers read by injectScreen.
     */
    public final SingletonComponentImpl singletonComponent;
    /**
     * Used only to reach the activity's view-model factory-factory.
     */
    public final ActivityComponentImpl activityComponent;
    /**
     * Kept for the component's lifetime; none of the injectors read it.
     */
    public final Fragment fragment;

    /**
     * Built by the activity component's fragment builder with that builder's fragment, which is
     * null if fragment(...) was never called.
     */
    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent,
            Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * Delegating keeps a fragment and its activity on the same set of registered view-model
     * classes; each call still builds a new factory-factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * A new NavFragmentFactory is made on every injection. The nav host does not go through
     * injectScreen, so it receives no logger or preferences.
     */
    @Override
    public void injectMainNavHostFragment(MainNavHostFragment mainNavHostFragment) {
        mainNavHostFragment.fragmentFactory = new NavFragmentFactory();
    }

    /**
     * Both providers are double-checked in the singleton component. The first screen injected
     * triggers creation of the logger and preferences, and later screens get the same objects. The
     * casts are needed because the providers are typed Provider<Object>. A provider that returns
     * another type fails here with ClassCastException, before the screen uses the field.
     */
    private void injectScreen(BaseFragment<?, ?> screen) {
        screen.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
        screen.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
    }

    /**
     * Each of the twenty screen injectors below is a one-line forward to injectScreen. Adding a
     * field to that helper therefore changes every screen at once; a dependency for one screen
     * belongs in its own injector, after the call.
     */
    @Override
    public void injectChangeLanguageFragment(ChangeLanguageFragment changeLanguageFragment) {
        injectScreen(changeLanguageFragment);
    }

    @Override
    public void injectGeneratePasswordFragment(GeneratePasswordFragment generatePasswordFragment) {
        injectScreen(generatePasswordFragment);
    }

    /**
     * Home gets only the logger and preferences from this component; its view model comes through
     * the activity's factory-factory.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        injectScreen(homeFragment);
    }

    @Override
    public void injectHotSpotFragment(HotSpotFragment hotSpotFragment) {
        injectScreen(hotSpotFragment);
    }

    @Override
    public void injectIapFragment(IapFragment iapFragment) {
        injectScreen(iapFragment);
    }

    @Override
    public void injectLanguageFragment(LanguageFragment languageFragment) {
        injectScreen(languageFragment);
    }

    @Override
    public void injectOnboardFragment(OnboardFragment onboardFragment) {
        injectScreen(onboardFragment);
    }

    @Override
    public void injectPasswordHistoryFragment(PasswordHistoryFragment passwordHistoryFragment) {
        injectScreen(passwordHistoryFragment);
    }

    /**
     * Injected the same way as the others; nothing specific to the password result flow is
     * supplied here.
     */
    @Override
    public void injectPasswordResultFragment(PasswordResultFragment passwordResultFragment) {
        injectScreen(passwordResultFragment);
    }

    @Override
    public void injectResultGeneratePasswordFragment(ResultGeneratePasswordFragment resultGeneratePasswordFragment) {
        injectScreen(resultGeneratePasswordFragment);
    }

    @Override
    public void injectRouterManagerFragment(RouterManagerFragment routerManagerFragment) {
        injectScreen(routerManagerFragment);
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
        injectScreen(settingFragment);
    }

    @Override
    public void injectShowPasswordFragment(ShowPasswordFragment showPasswordFragment) {
        injectScreen(showPasswordFragment);
    }

    @Override
    public void injectSpeedTestFragment(SpeedTestFragment speedTestFragment) {
        injectScreen(speedTestFragment);
    }

    @Override
    public void injectSpeedTestResultFragment(SpeedTestResultFragment speedTestResultFragment) {
        injectScreen(speedTestResultFragment);
    }

    /**
     * Whichever screen is injected first, splash included, makes the two double-checked providers
     * build their objects; later screens reuse them.
     */
    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
        injectScreen(splashFragment);
    }

    @Override
    public void injectWifiFragment(WifiFragment wifiFragment) {
        injectScreen(wifiFragment);
    }

    @Override
    public void injectWifiSameScannerFragment(WifiSameScannerFragment wifiSameScannerFragment) {
        injectScreen(wifiSameScannerFragment);
    }

    @Override
    public void injectWifiDetailFragment(WifiDetailFragment wifiDetailFragment) {
        injectScreen(wifiDetailFragment);
    }

    /**
     * A new screen needs its injector interface listed on the class and a matching forward here.
     * Hilt casts the component to that interface when injecting, and the cast fails without it.
     */
    @Override
    public void injectWifiDetectorFragment(WifiDetectorFragment wifiDetectorFragment) {
        injectScreen(wifiDetectorFragment);
    }
}
