/*
 * Per-activity dependency component. It holds the singleton component and the activity, returns a
 * view-model factory-factory built from the singleton component, and creates a fragment component
 * for each fragment through a small builder. Fragment components get both this component and the
 * singleton component, so every screen reads the same singleton providers.
 */
package di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import pion.tech.hotspot2.framework.MainActivity;
import pion.tech.hotspot2.framework.MainActivity_GeneratedInjector;

/** Activity component (hand-written in Dagger's generated shape): builds fragment components and view models. */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        MainActivity_GeneratedInjector {
    /**
     * Passed on to each fragment component and to the view-model factory.
     */
    public final SingletonComponentImpl singletonComponent;
    public final Activity activity;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // MainActivity has no injected members.
    }

    /**
     * A new factory-factory is built on every call, from the singleton component alone; the
     * activity plays no part in which view models can be made.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return ViewModelComponentImpl.factoryFactory(singletonComponent);
    }

    /**
     * build() passes whatever fragment was last set, so calling it before fragment(...) yields a
     * fragment component holding null.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment f) {
                fragment = f;
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponentImpl(singletonComponent, ActivityComponentImpl.this, fragment);
            }
        };
    }
}
