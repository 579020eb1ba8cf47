/*
 * Dialog fragment whose data setup puts a resource on the icon view and passes its container,
 * footer and two logging callbacks to g_2.A. When attached, it wraps its context for Hilt once and
 * then injects logger and prefUtil once. getContext and onGetLayoutInflater both supply that
 * wrapper, so lookups made through the fragment's context use the Hilt component.
 */
package app.ui.generator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import analytics.AnalyticsLogger
import app.binding.ImageCardBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import di.FragmentComponentImpl
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import pion.tech.hotspot2.util.PrefUtil
import android.app.Activity

class GeneratePasswordFragment2 : BaseDialogFragment(2131558464), GeneratedComponentManager<Any> {
    /**
     * Null until the first initContext; after that the same wrapper is returned every time.
     */
    var fragmentContext: android.content.ContextWrapper? = null
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext still returns the wrapper
     * after super's context is gone.
     */
    var contextReady = false

    /**
     * Volatile so the unlocked first check in generatedComponent reads a fully published manager.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()

    /**
     * Guards inject so that repeated onAttach calls assign logger and prefUtil only once.
     */
    var injected = false

    // The component manager is created lazily with double-checked locking.
    public override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Re-checking inside the lock keeps a second waiting thread from replacing a
                // manager that has just been created.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this);
                }
            }
        }

        return componentManager!!.generatedComponent();
    }

    public override fun getContext(): Context? {
        // This returns null only when super has no context and contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContext();
            return fragmentContext;
        }
    }

    public override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    public override fun initData() {
        com.bumptech.glide.c_2.o((binding as ImageCardBinding).icon, 2131231117);
        // The two lambdas read logger only when they are called, and inject has assigned it during
        // onAttach.
        com.facebook.appevents.g_2.A(
            this,
            "generatepw-dialoggenerating",
            "generatepw_1ID_native",
            false,
            null,
            null,
            (binding as ImageCardBinding).container,
            (binding as ImageCardBinding).footer,
            {
                logger.logEvent("genpass_dlg_generatinga_ad_tap")
            },
            {
                logger.logEvent("genpass_dlg_generating_show")
            },
            null,
            4348
        )
    }

    fun initContext() {
        if (fragmentContext == null) {
            // super.getContext() is used because this class's getContext calls initContext, which
            // would recurse while fragmentContext is null.
            val context: Context? = super.getContext();
            fragmentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    fun inject() {
        if (!injected) {
            injected = true;
            // The component is cast to FragmentComponentImpl to reach the singleton providers for
            // logger and prefUtil.
            val singletonComponent = (generatedComponent() as FragmentComponentImpl).singletonComponent;
            logger = singletonComponent.analyticsLoggerProvider.get() as AnalyticsLogger;
            prefUtil = singletonComponent.prefUtilProvider.get() as PrefUtil;
        }

    }

    public override fun onAttach(activity: Activity) {
        super.onAttach(activity);
        val context = fragmentContext;
        // A repeated attach is allowed only for the activity the existing wrapper belongs to; any
        // other activity makes checkState throw.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    public override fun onAttach(context: Context) {
        // This overload does the same setup; the null check in initContext and the injected flag
        // make it harmless when both overloads run.
        super.onAttach(context);
        initContext();
        inject();
    }

    public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater bound to a Hilt fragment context wrapper. The inflater from super is
        // left as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
