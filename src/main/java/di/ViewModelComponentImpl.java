/*
 * Supplies the app's view models to Hilt's factory in two steps. factoryFactory registers every
 * class in VIEW_MODELS as a key and provides a builder for this component. getHiltViewModelMap
 * then gives each key a provider that builds the instance through the shared binding factory.
 * Inserting into or reordering the array shifts every later index, so a key would build another
 * class's instance.
 */
package di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.DependencyProviderFactory;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import pion.tech.hotspot2.framework.presentation.changelanguage.ChangeLanguageViewModel;
import pion.tech.hotspot2.framework.presentation.chooseversion.ChooseVersionViewModel;
import pion.tech.hotspot2.framework.presentation.common.CommonViewModel;
import pion.tech.hotspot2.framework.presentation.generatePassword.GenerateViewModel;
import pion.tech.hotspot2.framework.presentation.home.HomeViewModel;
import pion.tech.hotspot2.framework.presentation.hotspot.HotspotViewModel;
import pion.tech.hotspot2.framework.presentation.iap.IapViewModel;
import pion.tech.hotspot2.framework.presentation.language.LanguageViewModel;
import pion.tech.hotspot2.framework.presentation.onboard.OnboardViewModel;
import pion.tech.hotspot2.framework.presentation.onboardnew.OnboardNewViewModel;
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryViewModel;
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultViewModel;
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.GeneratePasswordResultViewModel;
import pion.tech.hotspot2.framework.presentation.routermanager.RouterManagerViewModel;
import pion.tech.hotspot2.framework.presentation.setting.SettingViewModel;
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordViewModel;
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestViewModel;
import pion.tech.hotspot2.framework.presentation.speedtestresult.SpeedTestResultViewModel;
import pion.tech.hotspot2.framework.presentation.splash.SplashViewModel;
import pion.tech.hotspot2.framework.presentation.wifi.WifiViewModel;
import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerViewModel;
import pion.tech.hotspot2.framework.presentation.wifidetail.WifiDetailViewModel;
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorViewModel;

/**
 * View-model component (hand-written in Dagger's generated shape). The map is in DependencyProviderFactory's
 * group-1 order, so index i of VIEW_MODELS is built by DependencyProviderFactory(singleton, i, 1).
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The order here is the index order, not alphabetical. For example, HomeViewModel sits at
     * index 4, so DependencyProviderFactory(singleton, 4, 1) builds it. The 23 entries use indices
     * 0 to 22.
     */
    static final Class<?>[] VIEW_MODELS = {
            ChangeLanguageViewModel.class, ChooseVersionViewModel.class, CommonViewModel.class,
            GenerateViewModel.class, HomeViewModel.class, HotspotViewModel.class, IapViewModel.class,
            LanguageViewModel.class, OnboardNewViewModel.class, OnboardViewModel.class,
            PasswordHistoryViewModel.class, PasswordResultViewModel.class, GeneratePasswordResultViewModel.class,
            RouterManagerViewModel.class, SettingViewModel.class, ShowPasswordViewModel.class,
            SpeedTestResultViewModel.class, SpeedTestViewModel.class, SplashViewModel.class,
            WifiDetailViewModel.class, WifiDetectorViewModel.class, WifiSameScannerViewModel.class,
            WifiViewModel.class,
    };

    private final SingletonComponentImpl singletonComponent;

    ViewModelComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * Static, so the activity component can call it with only the singleton component; each call
     * builds a fresh key map and builder.
     */
    static DefaultViewModelFactories.InternalFactoryFactory factoryFactory(SingletonComponentImpl singleton) {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // These are the same classes that getHiltViewModelMap keys, so a registered class always
        // has a provider there.
        for (Class<?> viewModel : VIEW_MODELS) {
            keys.put(viewModel, true);
        }
        // The saved-state handle and lifecycle passed in are ignored. The component built here
        // needs only the singleton component, because its providers take nothing else.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelComponentImpl(singleton);
            }
        };
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A LinkedHashMap keeps the keys in array order.
        Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // Providers are made anew on each call and build nothing until get(). Each get() returns
        // whatever DependencyProviderFactory returns for that index, with no caching at this
        // level.
        for (int i = 0; i < VIEW_MODELS.length; i++) {
            // A fresh local on each iteration gives every lambda its own index; capturing i
            // directly would not compile, since i changes.
            DependencyProviderFactory provider = new DependencyProviderFactory(singletonComponent, i, 1);
            // The cast throws ClassCastException at get() if index i builds something that is not
            // a ViewModel.
            map.put(VIEW_MODELS[i], () -> (ViewModel) provider.get());
        }
        return map;
    }

    /**
     * No view model is registered for assisted injection, so this map is always empty.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
