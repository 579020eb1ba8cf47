/*
 * Root of the dependency graph, created with the application context. It wraps each of its eight
 * bindings in a double-checked provider, so every object is built lazily on the first get() and
 * then reused. It also builds a retained component per request, and that component builds activity
 * components holding a reference back to this root. Fragment and view-model components reach the
 * bindings only through this object.
 */
package di;

import android.content.Context;

import app.di.DependencyProviderFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application's singleton component, in the shape Dagger generates for Hilt (no annotation
 * processor runs in this build). Bindings come from app.di.DependencyProviderFactory, group 0: 0 PrefUtil, 1 Gson,
 * 2 AnalyticsLogger, 3 FirebaseAnalytics, 4 ApiInterface, 5 OkHttpClient, 6 Cache, 7 SpeedTestServices.
 */
public final class SingletonComponentImpl implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationContextModule applicationContextModule;
    /**
     * Typed Provider<Object>, so callers cast what get() returns, as the fragment component does
     * for the logger and preferences.
     */
    public final Provider<Object> prefUtilProvider;
    public final Provider<Object> gson;
    public final Provider<Object> analyticsLoggerProvider;
    public final Provider<Object> firebaseAnalytics;
    public final Provider<Object> apiInterface;
    public final Provider<Object> okHttpClient;
    public final Provider<Object> httpCache;
    public final Provider<Object> speedTestServices;

    /**
     * No dependency is created here: each factory is wrapped, not called, so construction cost and
     * failures appear at the first get(). The second factory argument selects the binding and must
     * match its field; for example, index 2 feeds analyticsLoggerProvider. Swapping two indices
     * hands callers the wrong type, which fails at their cast.
     */
    public SingletonComponentImpl(Context applicationContext) {
        applicationContextModule = new ApplicationContextModule(applicationContext);
        // DoubleCheck caches the first result, so PrefUtil is a single instance for the whole
        // component.
        prefUtilProvider = DoubleCheck.provider(new DependencyProviderFactory(this, 0, 0));
        gson = DoubleCheck.provider(new DependencyProviderFactory(this, 1, 0));
        analyticsLoggerProvider = DoubleCheck.provider(new DependencyProviderFactory(this, 2, 0));
        firebaseAnalytics = DoubleCheck.provider(new DependencyProviderFactory(this, 3, 0));
        apiInterface = DoubleCheck.provider(new DependencyProviderFactory(this, 4, 0));
        okHttpClient = DoubleCheck.provider(new DependencyProviderFactory(this, 5, 0));
        httpCache = DoubleCheck.provider(new DependencyProviderFactory(this, 6, 0));
        speedTestServices = DoubleCheck.provider(new DependencyProviderFactory(this, 7, 0));
    }

    /**
     * An empty set means no flag disables Hilt's fragment getContext fix.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * The saved-state holder is accepted and dropped. build() makes a new retained component each
     * time, each with its own lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedComponentImpl(SingletonComponentImpl.this);
            }
        };
    }

    /** One per activity across configuration changes; builds the activity components. */
    public static final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
            dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Handed to every activity component this builds.
         */
        public final SingletonComponentImpl singletonComponent;
        /**
         * The same instance is returned on every request, so all observers share one lifecycle.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        /**
         * build() passes whatever activity was last set, so it is null if activity(...) was not
         * called first.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
                private android.app.Activity activity;

                @Override
                public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity a) {
                    activity = a;
                    return this;
                }

                @Override
                public dagger.hilt.android.components.ActivityComponent build() {
                    return new ActivityComponentImpl(singletonComponent, activity);
                }
            };
        }
    }
}
