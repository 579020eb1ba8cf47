/*
 * Wires Hilt into a NavHostFragment by hand. On attach it builds a context wrapper and a fragment
 * component, then runs a one-time injection that installs a NavFragmentFactory. getContext and
 * onGetLayoutInflater hand out FragmentComponentManager wrappers, and the default view-model
 * factory is routed through Hilt's fragment factories. The fields componentManager, contextReady,
 * componentCache and injected are set on the first attach and reused afterwards, so attach must
 * happen before the wrapper exists.
 */
package pion.tech.hotspot2.framework.presentation.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

import di.FragmentComponentImpl

import pion.tech.hotspot2.util.PrefUtil

abstract class BaseNavHostFragment : NavHostFragment(), GeneratedComponentManager<Any> {
    /**
     * Built once, from the first non-null call to initComponentManager, and kept for the
     * fragment's lifetime.
     */
    var componentManager: ContextWrapper? = null
    /**
     * Takes the value of the FragmentGetContextFix flag. When it is true, getContext keeps
     * returning the wrapper even after the base context has become null.
     */
    var contextReady = false

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The check passes on the first attach, while the wrapper is still null, or when the
        // wrapper resolves to this same activity object. Reattaching to another activity throws
        // IllegalStateException.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager!!) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )

        // The wrapper must exist before injection, because generatedComponent reads this
        // fragment's context.
        initComponentManager()
        injectOnce()
    }

    val componentLock = Any()

    /**
     * Volatile, so a component published inside the lock is seen by threads that skip the lock.
     */
    @Volatile
    var componentCache: FragmentComponentManager? = null

    final override fun generatedComponent(): Any {
        // Double-checked locking builds at most one FragmentComponentManager, even under
        // concurrent calls.
        if (componentCache == null) {
            synchronized(lock = componentLock) {
                if (componentCache == null) {
                    componentCache = FragmentComponentManager(/* fragment = */ this)
                }
            }
        }
        return componentCache!!.generatedComponent()
    }

    fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(/* baseContext = */super.getContext(), /* fragment = */this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(/* context = */super.getContext())
        }
    }

    fun injectOnce() {
        // Both onAttach overloads call this method, so the flag keeps the factory setup to one run
        // per instance.
        if (!injected) {
            injected = true
            // These casts succeed only when the subclass is MainNavHostFragment; any other
            // subclass throws ClassCastException here.
            val injector = generatedComponent() as MainNavHostFragment_GeneratedInjector
            val fragment = this as MainNavHostFragment
            // Resolves the dependencies of the fragment factory before it is handed to the fragment
            val fragmentComponent = injector as FragmentComponentImpl
            val prefUtil = fragmentComponent.singletonComponent.prefUtilProvider.get() as PrefUtil
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(fragmentComponent.singletonComponent.applicationContextModule)
            val glide = Glide.with(context).setDefaultRequestOptions(
                RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).disallowHardwareConfig()
            )
            fragment.fragmentFactory = NavFragmentFactory()
        }
    }

    // Hands out the Hilt context wrapper once a base context is available
    final override fun getContext(): Context? {
        // Returns null before the first attach, unless contextReady allows returning the wrapper
        // anyway.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    override fun onAttach(context: Context) {
        super.onAttach(/* context = */context)
        initComponentManager()
        injectOnce()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater: LayoutInflater = super.onGetLayoutInflater(
            /* savedInstanceState = */
            savedInstanceState
        )
        // The cloned inflater carries the Hilt wrapper, so inflated views resolve against the
        // component's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    var injected = false

    /**
     * Hilt's factory wraps the superclass factory and falls back to it.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
}
