/*
 * Serves as one Hilt-aware base for twenty fragment types. The int kind passed to the constructor
 * decides, in every switch, which view model class goes to BaseFragment and which concrete
 * fragment and injector types injectFields casts to. On attach, super.onAttach runs first, then an
 * initComponentManager method wraps the host context once into componentManager, then injectFields
 * builds the fragment component through generatedComponent and copies analyticsLogger and prefUtil
 * from the singleton component into the concrete fragment. getContext and onGetLayoutInflater hand
 * out wrapped contexts, and getDefaultViewModelProviderFactory routes view model creation through
 * Hilt's factory. Apart from the casts in injectFields and the class picked in viewModelClass, the
 * branches for different kinds run the same steps.
 */
package pion.tech.hotspot2.framework.presentation.changelanguage;

import functions.InflaterFunction;

import analytics.AnalyticsLogger;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import pion.tech.hotspot2.framework.presentation.common.BaseFragment;
import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;
import pion.tech.hotspot2.framework.presentation.generatePassword.GeneratePasswordFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.generatePassword.GenerateViewModel;
import pion.tech.hotspot2.framework.presentation.generatePassword.GeneratePasswordFragment;
import pion.tech.hotspot2.framework.presentation.home.HomeFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.home.HomeViewModel;
import pion.tech.hotspot2.framework.presentation.home.HomeFragment;
import pion.tech.hotspot2.framework.presentation.hotspot.HotSpotFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.hotspot.HotspotViewModel;
import pion.tech.hotspot2.framework.presentation.hotspot.HotSpotFragment;
import pion.tech.hotspot2.framework.presentation.iap.IapFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.iap.IapViewModel;
import pion.tech.hotspot2.framework.presentation.iap.IapFragment;
import pion.tech.hotspot2.framework.presentation.language.LanguageFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.language.LanguageViewModel;
import pion.tech.hotspot2.framework.presentation.language.LanguageFragment;
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.onboard.OnboardViewModel;
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment;
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryViewModel;
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryFragment;
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultViewModel;
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultFragment;
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.ResultGeneratePasswordFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.GeneratePasswordResultViewModel;
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.ResultGeneratePasswordFragment;
import pion.tech.hotspot2.framework.presentation.routermanager.RouterManagerFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.routermanager.RouterManagerViewModel;
import pion.tech.hotspot2.framework.presentation.routermanager.RouterManagerFragment;
import pion.tech.hotspot2.framework.presentation.setting.SettingFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.setting.SettingViewModel;
import pion.tech.hotspot2.framework.presentation.setting.SettingFragment;
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordViewModel;
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment;
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestViewModel;
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestFragment;
import pion.tech.hotspot2.framework.presentation.speedtestresult.SpeedTestResultFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.speedtestresult.SpeedTestResultViewModel;
import pion.tech.hotspot2.framework.presentation.speedtestresult.SpeedTestResultFragment;
import pion.tech.hotspot2.framework.presentation.splash.SplashFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.splash.SplashViewModel;
import pion.tech.hotspot2.framework.presentation.splash.SplashFragment;
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.wifi.WifiViewModel;
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment;
import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerViewModel;
import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerFragment;
import pion.tech.hotspot2.framework.presentation.wifidetail.WifiDetailFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.wifidetail.WifiDetailViewModel;
import pion.tech.hotspot2.framework.presentation.wifidetail.WifiDetailFragment;
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment_GeneratedInjector;
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorViewModel;
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment;

import pion.tech.hotspot2.util.PrefUtil;


/** Shared Hilt base of the app's fragments; {@code kind} selects the fragment and its view model. */
public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper built by FragmentComponentManager.createContextWrapper around the host's own
     * context. It stays null until the first initComponentManager call and is never replaced
     * afterwards, because every init method checks for null first. getContext returns it instead
     * of the raw host context. onAttach(Activity) compares its activity against a newly supplied
     * activity.
     */
    public ContextWrapper componentManager;
    /**
     * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled at the moment the wrapper
     * is built, so it can only be true once componentManager is set. getContext returns null only
     * when both super.getContext() is null and this flag is false. When it is true, a detached
     * fragment keeps handing out the old wrapper instead of null.
     */
    public boolean contextAvailable;
    /**
     * Holder of this fragment's Hilt component, created lazily by generatedComponent or an
     * ensureComponent helper. It is volatile, so the unlocked first null check reads the most
     * recent write made by another thread under lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Per-instance monitor used only for the second null check around creating
     * generatedComponentManager. Final and created in the constructor, so it exists before any
     * lifecycle call can reach generatedComponent.
     */
    public final Object lock;
    /**
     * Fixed at construction and read by every instance switch. Values 0 to 19 each map to one
     * fragment and view model pair, in the order listed in viewModelClass. Kind 19 and any value
     * outside 0 to 18 fall to the default branch in the instance methods.
     */
    public final int kind;
    /**
     * One-shot flag for injectFields. It is flipped to true before the component is looked up, so
     * calls after the first, including the second one when both onAttach overloads run, leave the
     * fields alone.
     */
    public boolean injected;

    /**
     * Static because it is evaluated inside the super(...) argument, before any instance field can
     * be read. Example: kind 13 gives SpeedTestViewModel.class and kind 9 gives
     * GeneratePasswordResultViewModel.class. Any value outside 0 to 19, for instance -1 or 20,
     * returns ChangeLanguageViewModel.class, the same as kind 0.
     */
    private static Class viewModelClass(int kind) {
        switch (kind) {
            case 0: return ChangeLanguageViewModel.class;
            case 1: return GenerateViewModel.class;
            case 2: return HomeViewModel.class;
            case 3: return HotspotViewModel.class;
            case 4: return IapViewModel.class;
            case 5: return LanguageViewModel.class;
            case 6: return OnboardViewModel.class;
            case 7: return PasswordHistoryViewModel.class;
            case 8: return PasswordResultViewModel.class;
            case 9: return GeneratePasswordResultViewModel.class;
            case 10: return RouterManagerViewModel.class;
            case 11: return SettingViewModel.class;
            case 12: return ShowPasswordViewModel.class;
            case 13: return SpeedTestViewModel.class;
            case 14: return SpeedTestResultViewModel.class;
            case 15: return SplashViewModel.class;
            case 16: return WifiViewModel.class;
            case 17: return WifiSameScannerViewModel.class;
            case 18: return WifiDetailViewModel.class;
            case 19: return WifiDetectorViewModel.class;
            // Reached for every kind other than 0 to 19. It matches the class chosen for kind 0,
            // not the WifiDetector pairing that the default branches of the instance methods use.
            default: return ChangeLanguageViewModel.class;
        }
    }
    /**
     * The cast from the raw Class returned by viewModelClass to Class<VM> is unchecked. The
     * compiler cannot tie VM to kind, so that pairing rests on each subclass passing the kind
     * whose view model matches its own VM type argument.
     */
    @SuppressWarnings("unchecked")
    public HiltFragmentBase(InflaterFunction<VB> inflaterFunction, int kind) {
        // The superclass constructor must run first, which is why the view model class comes from
        // a static helper. kind is assigned only after this call returns, so within BaseFragment's
        // constructor the field still holds its default 0.
        super(inflaterFunction, (Class<VM>) viewModelClass(kind));
        this.kind = kind;
        // Built here so the final field is set before any lifecycle callback could take it in
        // generatedComponent.
        lock = new Object();
        // Explicit false, same as the field default, so injection is still pending until the first
        // injectFields call.
        injected = false;
    }
    /**
     * Returns the fragment component from generatedComponentManager, creating the manager on the
     * first call. Kinds 0, 1, 2 and the default do this inline, and kinds 3 to 18 call an
     * ensureComponent helper with an identical body. injectFields casts the result to the
     * fragment's _GeneratedInjector type and to FragmentComponentImpl, so the component must be
     * both.
     */
    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                // Unlocked first check: once the manager exists, later calls skip the monitor
                // entirely.
                if (generatedComponentManager == null) {
                    synchronized (lock) {
                        // Second check under the lock. A thread that waited while another built
                        // the manager finds it non-null here and does not create a second one.
                        if (generatedComponentManager == null) {
                            // The manager is built from this fragment. Building a second one would
                            // give a separate component holder for the same fragment.
                            generatedComponentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                // The field is non-null here on every path, either because this call assigned it
                // or because an earlier call did.
                return generatedComponentManager.generatedComponent();
            case 1:
                if (generatedComponentManager == null) {
                    synchronized (lock) {
                        if (generatedComponentManager == null) {
                            generatedComponentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return generatedComponentManager.generatedComponent();
            case 2:
                if (generatedComponentManager == null) {
                    synchronized (lock) {
                        if (generatedComponentManager == null) {
                            generatedComponentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return generatedComponentManager.generatedComponent();
            // Kinds 3 to 18 delegate to helpers whose letters do not follow kind order; for
            // example, kind 15 uses ensureComponentQ and kind 14 uses ensureComponentO. Each
            // helper shares the same field and lock, so switching helpers never creates a second
            // manager.
            case 3: return ensureComponentD();
            case 4: return ensureComponentE();
            case 5: return ensureComponentF();
            case 6: return ensureComponentG();
            case 7: return ensureComponentH();
            case 8: return ensureComponentI();
            case 9: return ensureComponentJ();
            case 10: return ensureComponentK();
            case 11: return ensureComponentL();
            case 12: return ensureComponentM();
            case 13: return ensureComponentN();
            case 14: return ensureComponentO();
            case 15: return ensureComponentQ();
            case 16: return ensureComponentR();
            case 17: return ensureComponentS();
            case 18: return ensureComponentT();
            // Covers kind 19 and any value outside 0 to 18, with the same double-checked creation
            // as the numbered cases.
            default:
                if (generatedComponentManager == null) {
                    synchronized (lock) {
                        if (generatedComponentManager == null) {
                            generatedComponentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return generatedComponentManager.generatedComponent();
        }
    }
    /**
     * Used by generatedComponent for kind 3. It creates generatedComponentManager once under lock,
     * after an unlocked null check, and returns that manager's component.
     */
    private Object ensureComponentD() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 4. It shares generatedComponentManager and lock with
     * every other path, so whichever path runs first builds the manager.
     */
    private Object ensureComponentE() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 5. It uses the same two null checks around lock; the
     * unlocked read relies on the field being volatile.
     */
    private Object ensureComponentF() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 6. The inner null check stops a second
     * FragmentComponentManager from being built when two threads pass the outer check together.
     */
    private Object ensureComponentG() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 7. The same lazy creation applies, and the result comes
     * from the single shared manager.
     */
    private Object ensureComponentH() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 8. It builds the manager on first use and returns its
     * component on every call.
     */
    private Object ensureComponentI() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 9. Its body is identical to the other ensureComponent
     * helpers.
     */
    private Object ensureComponentJ() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 10. It uses the double-checked creation of the shared
     * manager.
     */
    private Object ensureComponentK() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 11. It uses the same lazy, lock-guarded creation.
     */
    private Object ensureComponentL() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 12. It returns the component of the one manager stored
     * in generatedComponentManager.
     */
    private Object ensureComponentM() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 13. It uses the same double-checked creation as the
     * other helpers.
     */
    private Object ensureComponentN() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 14. It creates the shared manager once and returns its
     * component.
     */
    private Object ensureComponentO() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 15; there is no helper named P. The body is identical to
     * the others.
     */
    private Object ensureComponentQ() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 16. It uses the same lazy, lock-guarded creation.
     */
    private Object ensureComponentR() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 17. It uses the double-checked creation of the shared
     * manager.
     */
    private Object ensureComponentS() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by generatedComponent for kind 18; kind 19 goes through the inline default branch
     * instead.
     */
    private Object ensureComponentT() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
    /**
     * Used by kind 0 from getContext and both onAttach overloads. It builds the wrapper only when
     * componentManager is null and records contextAvailable at the same moment. It reads
     * super.getContext() rather than getContext(), because this class's getContext calls back into
     * these init methods and would recurse.
     */
    public void initComponentManagerH() {
        if (componentManager == null) {
            // Wraps the host's raw context together with this fragment, so lookups through the
            // wrapper reach this fragment's component.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same raw context at the same time, so the flag always describes the
            // context the wrapper was built from.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Returns null when the fragment has no host context and the fix flag is off. Otherwise it
     * makes sure the wrapper exists and returns it in place of the raw context. Example: before
     * attach, super.getContext() is null and contextAvailable is false, so the result is null.
     * After attach, the result is componentManager. After detach with contextAvailable true, the
     * null test fails, the init call does nothing, and the old wrapper is returned.
     */
    @Override
    public final android.content.Context getContext() {
        switch (kind) {
            case 0:
                // Both parts must hold to return null. A null host alone is not enough once
                // contextAvailable was set to true at an earlier init.
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                // Covers a call that arrives after super.onAttach has set the host but before
                // onAttach's own init step. The wrapper is built here, and the later init call
                // finds it set and does nothing.
                initComponentManagerH();
                return componentManager;
            case 1:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                // Kind 1 uses initComponentManagerO, the same method its onAttach branches call,
                // so both routes build the same single wrapper.
                initComponentManagerO();
                return componentManager;
            case 2:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                // Kind 2 maps to initComponentManagerW. The name letters do not follow kind order,
                // but every init body is identical.
                initComponentManagerW();
                return componentManager;
            case 3:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerX();
                return componentManager;
            case 4:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerY();
                return componentManager;
            case 5:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerZ();
                return componentManager;
            case 6:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                // Kind 6 maps to initComponentManagerA0, which is identical to the lettered
                // variants.
                initComponentManagerA0();
                return componentManager;
            case 7:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                // Kinds 7 to 12 map to initComponentManagerI through N in order.
                initComponentManagerI();
                return componentManager;
            case 8:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerJ();
                return componentManager;
            case 9:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerK();
                return componentManager;
            case 10:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerL();
                return componentManager;
            case 11:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerM();
                return componentManager;
            case 12:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerN();
                return componentManager;
            case 13:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                // Kind 13 uses initComponentManagerP. Kinds 13 to 18 then run P through U, with O
                // already taken by kind 1.
                initComponentManagerP();
                return componentManager;
            case 14:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerQ();
                return componentManager;
            case 15:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerR();
                return componentManager;
            case 16:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerS();
                return componentManager;
            case 17:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerT();
                return componentManager;
            case 18:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerU();
                return componentManager;
            // Kind 19 and any value outside 0 to 18 use initComponentManagerV, also used by the
            // default branches of both onAttach overloads.
            default:
                if (super.getContext() == null && !contextAvailable) {
                    return null;
                }
                initComponentManagerV();
                return componentManager;
        }
    }
    /**
     * Init variant for kind 7. It creates componentManager from the raw host context only if none
     * exists yet, and sets contextAvailable in the same step.
     */
    public void initComponentManagerI() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 8. It has the same null-guarded, one-time creation of the wrapper and
     * flag.
     */
    public void initComponentManagerJ() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 9. Once the wrapper is set, later calls do nothing.
     */
    public void initComponentManagerK() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 10. It reads super.getContext() to avoid re-entering this class's
     * getContext.
     */
    public void initComponentManagerL() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 11. It builds the wrapper once from the host context.
     */
    public void initComponentManagerM() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 12. Its body is identical to the other init methods.
     */
    public void initComponentManagerN() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 1. It sets componentManager and contextAvailable together, once.
     */
    public void initComponentManagerO() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 13. It has the same one-time wrapper creation.
     */
    public void initComponentManagerP() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 14. It does nothing once componentManager is non-null.
     */
    public void initComponentManagerQ() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 15. It wraps the raw host context with this fragment.
     */
    public void initComponentManagerR() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 16. It has the same null-guarded creation.
     */
    public void initComponentManagerS() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 17. It builds the wrapper and flag together, once.
     */
    public void initComponentManagerT() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 18. Its body is identical to the other init methods.
     */
    public void initComponentManagerU() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 19 and any value outside 0 to 18.
     */
    public void initComponentManagerV() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 2. It uses the same one-time creation from super.getContext().
     */
    public void initComponentManagerW() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 3. It does nothing after the wrapper exists.
     */
    public void initComponentManagerX() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 4. It has the same null-guarded wrapper creation.
     */
    public void initComponentManagerY() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 5. It sets the wrapper and contextAvailable once.
     */
    public void initComponentManagerZ() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Init variant for kind 6. Its body is identical to the lettered variants.
     */
    public void initComponentManagerA0() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Takes the inflater that super would use and returns a clone whose context is a fresh wrapper
     * around that inflater and this fragment. Views inflated with it see a context leading to this
     * fragment's component. Unlike componentManager, this wrapper is not cached, so each call
     * builds a new one. Every kind runs the same two steps.
     */
    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        switch (kind) {
            case 0:
                // The superclass inflater is obtained first, because the wrapper is built around
                // it and the clone copies its settings.
                android.view.LayoutInflater inflater0 = super.onGetLayoutInflater(savedInstanceState);
                // cloneInContext leaves super's inflater unchanged and returns a new one bound to
                // the wrapped context.
                return inflater0.cloneInContext(FragmentComponentManager.createContextWrapper(inflater0, this));
            case 1:
                android.view.LayoutInflater inflater1 = super.onGetLayoutInflater(savedInstanceState);
                return inflater1.cloneInContext(FragmentComponentManager.createContextWrapper(inflater1, this));
            case 2:
                android.view.LayoutInflater inflater2 = super.onGetLayoutInflater(savedInstanceState);
                return inflater2.cloneInContext(FragmentComponentManager.createContextWrapper(inflater2, this));
            case 3:
                android.view.LayoutInflater inflater3 = super.onGetLayoutInflater(savedInstanceState);
                return inflater3.cloneInContext(FragmentComponentManager.createContextWrapper(inflater3, this));
            case 4:
                android.view.LayoutInflater inflater4 = super.onGetLayoutInflater(savedInstanceState);
                return inflater4.cloneInContext(FragmentComponentManager.createContextWrapper(inflater4, this));
            case 5:
                android.view.LayoutInflater inflater5 = super.onGetLayoutInflater(savedInstanceState);
                return inflater5.cloneInContext(FragmentComponentManager.createContextWrapper(inflater5, this));
            case 6:
                android.view.LayoutInflater inflater6 = super.onGetLayoutInflater(savedInstanceState);
                return inflater6.cloneInContext(FragmentComponentManager.createContextWrapper(inflater6, this));
            case 7:
                android.view.LayoutInflater inflater7 = super.onGetLayoutInflater(savedInstanceState);
                return inflater7.cloneInContext(FragmentComponentManager.createContextWrapper(inflater7, this));
            case 8:
                android.view.LayoutInflater inflater8 = super.onGetLayoutInflater(savedInstanceState);
                return inflater8.cloneInContext(FragmentComponentManager.createContextWrapper(inflater8, this));
            case 9:
                android.view.LayoutInflater inflater9 = super.onGetLayoutInflater(savedInstanceState);
                return inflater9.cloneInContext(FragmentComponentManager.createContextWrapper(inflater9, this));
            case 10:
                android.view.LayoutInflater inflaterA = super.onGetLayoutInflater(savedInstanceState);
                return inflaterA.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterA, this));
            case 11:
                android.view.LayoutInflater inflaterB = super.onGetLayoutInflater(savedInstanceState);
                return inflaterB.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterB, this));
            case 12:
                android.view.LayoutInflater inflaterC = super.onGetLayoutInflater(savedInstanceState);
                return inflaterC.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterC, this));
            case 13:
                android.view.LayoutInflater inflaterD = super.onGetLayoutInflater(savedInstanceState);
                return inflaterD.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterD, this));
            case 14:
                android.view.LayoutInflater inflaterE = super.onGetLayoutInflater(savedInstanceState);
                return inflaterE.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterE, this));
            case 15:
                android.view.LayoutInflater inflaterF = super.onGetLayoutInflater(savedInstanceState);
                return inflaterF.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterF, this));
            case 16:
                android.view.LayoutInflater inflaterG = super.onGetLayoutInflater(savedInstanceState);
                return inflaterG.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterG, this));
            case 17:
                android.view.LayoutInflater inflaterH = super.onGetLayoutInflater(savedInstanceState);
                return inflaterH.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterH, this));
            case 18:
                android.view.LayoutInflater inflaterI = super.onGetLayoutInflater(savedInstanceState);
                return inflaterI.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterI, this));
            // Kind 19 and any value outside 0 to 18 take the same path as the numbered cases.
            default:
                android.view.LayoutInflater inflaterJ = super.onGetLayoutInflater(savedInstanceState);
                return inflaterJ.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterJ, this));
        }
    }

    /**
     * Fills analyticsLogger and prefUtil on the concrete fragment at most once per instance. The
     * steps are: mark injected, get the component (which may create the manager), cast it to the
     * kind's _GeneratedInjector, cast this to the kind's fragment class, reach singletonComponent
     * through FragmentComponentImpl, then read both providers. Precondition: the runtime class
     * must be the fragment type that kind names, or the cast to it throws ClassCastException.
     */
    public final void injectFields() {
        switch (kind) {
            case 0: {
                // A second call, for example from the second onAttach overload, finds injected
                // true and skips the block.
                if (!injected) {
                    // The flag is flipped before the lookup, so a re-entrant call made during the
                    // lookup would see true and skip.
                    injected = true;
                    // This may be the first call to generatedComponent, in which case it builds
                    // generatedComponentManager here.
                    ChangeLanguageFragment_GeneratedInjector injector0 = ((ChangeLanguageFragment_GeneratedInjector)this.generatedComponent());

                    // The cast only compiles here because this class is abstract and the concrete
                    // fragment types are its subclasses. It succeeds at run time only when kind 0
                    // is used by a ChangeLanguageFragment.
                    ChangeLanguageFragment changeLanguageFragment = ((ChangeLanguageFragment) this);
                    // The component is cast to FragmentComponentImpl to read its
                    // singletonComponent field directly. This requires the component to be that
                    // class as well as the injector type.
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector0).singletonComponent;
                    // Both values come from the singleton component's providers, so they are
                    // looked up through application-level bindings rather than fragment-level
                    // ones.
                    changeLanguageFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    changeLanguageFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                // break keeps control from falling into the next case, which would cast this to a
                // different fragment type.
                break;
            }
            // Kind 1 runs the same steps for GeneratePasswordFragment.
            case 1: {
                if (!injected) {
                    injected = true;
                    GeneratePasswordFragment_GeneratedInjector injector1 = ((GeneratePasswordFragment_GeneratedInjector)this.generatedComponent());

                    GeneratePasswordFragment generatePasswordFragment = ((GeneratePasswordFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector1).singletonComponent;
                    generatePasswordFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    generatePasswordFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 2 runs the same steps for HomeFragment.
            case 2: {
                if (!injected) {
                    injected = true;
                    HomeFragment_GeneratedInjector injector2 = ((HomeFragment_GeneratedInjector)this.generatedComponent());

                    HomeFragment homeFragment = ((HomeFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector2).singletonComponent;
                    homeFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    homeFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 3 runs the same steps for HotSpotFragment.
            case 3: {
                if (!injected) {
                    injected = true;
                    HotSpotFragment_GeneratedInjector injector3 = ((HotSpotFragment_GeneratedInjector)this.generatedComponent());

                    HotSpotFragment hotSpotFragment = ((HotSpotFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector3).singletonComponent;
                    hotSpotFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    hotSpotFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 4 runs the same steps for IapFragment.
            case 4: {
                if (!injected) {
                    injected = true;
                    IapFragment_GeneratedInjector injector4 = ((IapFragment_GeneratedInjector)this.generatedComponent());

                    IapFragment iapFragment = ((IapFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector4).singletonComponent;
                    iapFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    iapFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 5 runs the same steps for LanguageFragment.
            case 5: {
                if (!injected) {
                    injected = true;
                    LanguageFragment_GeneratedInjector injector5 = ((LanguageFragment_GeneratedInjector)this.generatedComponent());

                    LanguageFragment languageFragment = ((LanguageFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector5).singletonComponent;
                    languageFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    languageFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 6 runs the same steps for OnboardFragment.
            case 6: {
                if (!injected) {
                    injected = true;
                    OnboardFragment_GeneratedInjector injector6 = ((OnboardFragment_GeneratedInjector)this.generatedComponent());

                    OnboardFragment onboardFragment = ((OnboardFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector6).singletonComponent;
                    onboardFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    onboardFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 7 runs the same steps for PasswordHistoryFragment.
            case 7: {
                if (!injected) {
                    injected = true;
                    PasswordHistoryFragment_GeneratedInjector injector7 = ((PasswordHistoryFragment_GeneratedInjector)this.generatedComponent());

                    PasswordHistoryFragment passwordHistoryFragment = ((PasswordHistoryFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector7).singletonComponent;
                    passwordHistoryFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    passwordHistoryFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 8 runs the same steps for PasswordResultFragment.
            case 8: {
                if (!injected) {
                    injected = true;
                    PasswordResultFragment_GeneratedInjector injector8 = ((PasswordResultFragment_GeneratedInjector)this.generatedComponent());

                    PasswordResultFragment passwordResultFragment = ((PasswordResultFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector8).singletonComponent;
                    passwordResultFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    passwordResultFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 9 runs the same steps for ResultGeneratePasswordFragment, paired with
            // GeneratePasswordResultViewModel in viewModelClass.
            case 9: {
                if (!injected) {
                    injected = true;
                    ResultGeneratePasswordFragment_GeneratedInjector injector9 = ((ResultGeneratePasswordFragment_GeneratedInjector)this.generatedComponent());

                    ResultGeneratePasswordFragment resultGeneratePasswordFragment = ((ResultGeneratePasswordFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector9).singletonComponent;
                    resultGeneratePasswordFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    resultGeneratePasswordFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 10 runs the same steps for RouterManagerFragment.
            case 10: {
                if (!injected) {
                    injected = true;
                    RouterManagerFragment_GeneratedInjector injectorA = ((RouterManagerFragment_GeneratedInjector)this.generatedComponent());

                    RouterManagerFragment routerManagerFragment = ((RouterManagerFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorA).singletonComponent;
                    routerManagerFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    routerManagerFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 11 runs the same steps for SettingFragment.
            case 11: {
                if (!injected) {
                    injected = true;
                    SettingFragment_GeneratedInjector injectorB = ((SettingFragment_GeneratedInjector)this.generatedComponent());

                    SettingFragment settingFragment = ((SettingFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorB).singletonComponent;
                    settingFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    settingFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 12 runs the same steps for ShowPasswordFragment.
            case 12: {
                if (!injected) {
                    injected = true;
                    ShowPasswordFragment_GeneratedInjector injectorC = ((ShowPasswordFragment_GeneratedInjector)this.generatedComponent());

                    ShowPasswordFragment showPasswordFragment = ((ShowPasswordFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorC).singletonComponent;
                    showPasswordFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    showPasswordFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 13 runs the same steps for SpeedTestFragment.
            case 13: {
                if (!injected) {
                    injected = true;
                    SpeedTestFragment_GeneratedInjector injectorD = ((SpeedTestFragment_GeneratedInjector)this.generatedComponent());

                    SpeedTestFragment speedTestFragment = ((SpeedTestFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorD).singletonComponent;
                    speedTestFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    speedTestFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 14 runs the same steps for SpeedTestResultFragment.
            case 14: {
                if (!injected) {
                    injected = true;
                    SpeedTestResultFragment_GeneratedInjector injectorE = ((SpeedTestResultFragment_GeneratedInjector)this.generatedComponent());

                    SpeedTestResultFragment speedTestResultFragment = ((SpeedTestResultFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorE).singletonComponent;
                    speedTestResultFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    speedTestResultFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 15 runs the same steps for SplashFragment.
            case 15: {
                if (!injected) {
                    injected = true;
                    SplashFragment_GeneratedInjector injectorF = ((SplashFragment_GeneratedInjector)this.generatedComponent());

                    SplashFragment splashFragment = ((SplashFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorF).singletonComponent;
                    splashFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    splashFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 16 runs the same steps for WifiFragment.
            case 16: {
                if (!injected) {
                    injected = true;
                    WifiFragment_GeneratedInjector injectorG = ((WifiFragment_GeneratedInjector)this.generatedComponent());

                    WifiFragment wifiFragment = ((WifiFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorG).singletonComponent;
                    wifiFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    wifiFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 17 runs the same steps for WifiSameScannerFragment.
            case 17: {
                if (!injected) {
                    injected = true;
                    WifiSameScannerFragment_GeneratedInjector injectorH = ((WifiSameScannerFragment_GeneratedInjector)this.generatedComponent());

                    WifiSameScannerFragment wifiSameScannerFragment = ((WifiSameScannerFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorH).singletonComponent;
                    wifiSameScannerFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    wifiSameScannerFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 18 runs the same steps for WifiDetailFragment.
            case 18: {
                if (!injected) {
                    injected = true;
                    WifiDetailFragment_GeneratedInjector injectorI = ((WifiDetailFragment_GeneratedInjector)this.generatedComponent());

                    WifiDetailFragment wifiDetailFragment = ((WifiDetailFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorI).singletonComponent;
                    wifiDetailFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    wifiDetailFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
            // Kind 19 and every other value cast to WifiDetectorFragment, so an out-of-range kind
            // works here only on a WifiDetectorFragment, whose view model would then come from the
            // ChangeLanguage default in viewModelClass.
            default: {
                if (!injected) {
                    injected = true;
                    WifiDetectorFragment_GeneratedInjector injectorJ = ((WifiDetectorFragment_GeneratedInjector)this.generatedComponent());

                    WifiDetectorFragment wifiDetectorFragment = ((WifiDetectorFragment) this);
                    SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injectorJ).singletonComponent;
                    wifiDetectorFragment.analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
                    wifiDetectorFragment.prefUtil = (PrefUtil) singletonComponent.prefUtilProvider.get();
                }
                break;
            }
        }
    }

    /**
     * Runs in a fixed order for each kind: super.onAttach first, so the host context exists; then
     * the kind's init method wraps that context; then injectFields. When super.onAttach(context)
     * passes on to onAttach(Activity), as AndroidX Fragment does for an activity host, that
     * overload wraps and injects first, and the two calls here then find their work done.
     */
    @Override
    public final void onAttach(android.content.Context context) {
        switch (kind) {
            case 0:
                // This must come before the init step, because the wrapper is built from
                // super.getContext(), which is null until the host is attached.
                super.onAttach(context);
                // Does nothing if getContext or the other onAttach overload already built the
                // wrapper.
                initComponentManagerH();
                // Injection runs last, after the wrapper exists. The injected flag makes a repeat
                // from the other overload harmless.
                injectFields();
                break;
            case 1:
                super.onAttach(context);
                initComponentManagerO();
                injectFields();
                break;
            case 2:
                super.onAttach(context);
                initComponentManagerW();
                injectFields();
                break;
            case 3:
                super.onAttach(context);
                initComponentManagerX();
                injectFields();
                break;
            case 4:
                super.onAttach(context);
                initComponentManagerY();
                injectFields();
                break;
            case 5:
                super.onAttach(context);
                initComponentManagerZ();
                injectFields();
                break;
            case 6:
                super.onAttach(context);
                initComponentManagerA0();
                injectFields();
                break;
            case 7:
                super.onAttach(context);
                initComponentManagerI();
                injectFields();
                break;
            case 8:
                super.onAttach(context);
                initComponentManagerJ();
                injectFields();
                break;
            case 9:
                super.onAttach(context);
                initComponentManagerK();
                injectFields();
                break;
            case 10:
                super.onAttach(context);
                initComponentManagerL();
                injectFields();
                break;
            case 11:
                super.onAttach(context);
                initComponentManagerM();
                injectFields();
                break;
            case 12:
                super.onAttach(context);
                initComponentManagerN();
                injectFields();
                break;
            case 13:
                super.onAttach(context);
                initComponentManagerP();
                injectFields();
                break;
            case 14:
                super.onAttach(context);
                initComponentManagerQ();
                injectFields();
                break;
            case 15:
                super.onAttach(context);
                initComponentManagerR();
                injectFields();
                break;
            case 16:
                super.onAttach(context);
                initComponentManagerS();
                injectFields();
                break;
            case 17:
                super.onAttach(context);
                initComponentManagerT();
                injectFields();
                break;
            case 18:
                super.onAttach(context);
                initComponentManagerU();
                injectFields();
                break;
            default:
                super.onAttach(context);
                initComponentManagerV();
                injectFields();
                break;
        }
    }

    /**
     * Activity variant of attach. It runs the same three steps as onAttach(Context), with a guard
     * between super.onAttach and the init step. The guard allows a first attach, when
     * componentManager is still null, or a re-attach to the same activity. Example: the wrapper is
     * first built on activity A and the fragment is later attached to activity B; findActivity
     * returns A, the comparison fails, and Preconditions.checkState throws with the message shown.
     */
    @Override
    public final void onAttach(android.app.Activity activity) {
        switch (kind) {
            case 0:
                super.onAttach(activity);
                // The check has to run before the init call. After init, componentManager is
                // non-null and would always point at the activity just seen on a first attach, so
                // the comparison would not detect a change of activity.
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                // Since the wrapper is never replaced, a re-attach to the same activity keeps the
                // wrapper built at the first attach.
                initComponentManagerH();
                // After a re-attach, injected is already true, so fields keep the values set at
                // the first attach.
                injectFields();
                break;
            case 1:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerO();
                injectFields();
                break;
            case 2:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerW();
                injectFields();
                break;
            case 3:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerX();
                injectFields();
                break;
            case 4:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerY();
                injectFields();
                break;
            case 5:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerZ();
                injectFields();
                break;
            case 6:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerA0();
                injectFields();
                break;
            case 7:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerI();
                injectFields();
                break;
            case 8:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerJ();
                injectFields();
                break;
            case 9:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerK();
                injectFields();
                break;
            case 10:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerL();
                injectFields();
                break;
            case 11:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerM();
                injectFields();
                break;
            case 12:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerN();
                injectFields();
                break;
            case 13:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerP();
                injectFields();
                break;
            case 14:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerQ();
                injectFields();
                break;
            case 15:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerR();
                injectFields();
                break;
            case 16:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerS();
                injectFields();
                break;
            case 17:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerT();
                injectFields();
                break;
            case 18:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerU();
                injectFields();
                break;
            // Kind 19 and any value outside 0 to 18 pass the same guard and then use
            // initComponentManagerV.
            default:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || FragmentComponentManager
                        .findActivity(this.componentManager) == activity, "onAttach called multiple times"
                        + " with different Context! Hilt Fragments should not be retained.");
                initComponentManagerV();
                injectFields();
                break;
        }
    }

    /**
     * Passes this fragment and super's default factory to DefaultViewModelFactories.getFragmentFactory and
     * returns its result. super's factory is fetched anew on each call. Every kind takes the same
     * path, so kind has no effect on the factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (kind) {
            case 0: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 1: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 2: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 3: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 4: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 5: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 6: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 7: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 8: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 9: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 10: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 11: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 12: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 13: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 14: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 15: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 16: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 17: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            case 18: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
            // Kind 19 and values outside 0 to 18 also come here, giving the same factory as every
            // numbered case.
            default: return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
        }
    }
}
