/*
 * Dialog fragment that wraps its context in a fragment-bound wrapper and fills logger and prefUtil
 * from a component when it attaches. It also sets a close listener and gives the dialog a
 * transparent, full-width, cancelable window. On attach, initHiltContext builds the wrapper once,
 * and injectOnce then reaches the singleton component through generatedComponent, which creates
 * the FragmentComponentManager lazily. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so views and callers see the wrapper instead of the raw host context.
 */
package app.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsLogger
import app.binding.DialogWarningShowPasswordBinding as DialogCloseBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import di.FragmentComponentImpl
import app.ui.dialogs.DeferredAction
import com.facebook.appevents.g_2
import dagger.hilt.android.internal.managers.FragmentComponentManager
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import pion.tech.hotspot2.R
import pion.tech.hotspot2.util.PrefUtil

class HiltCloseDialogFragment : BaseDialogFragment(2131558483),
    GeneratedComponentManager<Any> {

    /**
     * Built once by initHiltContext and then reused; while it is non-null, onAttach checks it
     * against the new activity.
     */
    private var hiltContext: android.content.ContextWrapper? = null
    /**
     * Set only together with hiltContext; when true, getContext keeps returning the wrapper after
     * the base context goes null.
     */
    private var contextReady: Boolean = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock: Any = Any()
    private var injected = false

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun setupListeners() {
        // DialogCloseBinding is an import alias of DialogWarningShowPasswordBinding, so this cast
        // throws if the base class holds a different binding type.
        g_2.w((binding as DialogCloseBinding).ivClose, DeferredAction(this, 3))
    }

    @Suppress("OverriddenDeprecatedMembers")
    final override fun getContext(): android.content.Context? {
        // Returns null only when there is no base context and the flag is false; otherwise the
        // wrapper is built on first use.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initHiltContext()
        return hiltContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun initData() {
        dialog?.let { currentDialog ->
            currentDialog.window?.apply {
                // A color of 0 has zero alpha, so the window background is fully transparent.
                setBackgroundDrawable(ColorDrawable(0))
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                currentDialog.setCancelable(true)
                currentDialog.setCanceledOnTouchOutside(true)
            }
        }
    }

    fun initHiltContext() {
        // Runs once; later calls, including a second attach, keep the first wrapper and flag.
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectOnce() {
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when there is a host
        // activity, so one attach can reach this twice; the flag keeps injection to one pass.
        if (!injected) {
            injected = true
            with((generatedComponent() as FragmentComponentImpl).singletonComponent) {
                logger = analyticsLoggerProvider.get() as AnalyticsLogger
                prefUtil = prefUtilProvider.get() as PrefUtil
            }
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = hiltContext
        // Throws when a wrapper from an earlier attach belongs to another activity, for example
        // after this instance outlives its activity and is attached again.
        Preconditions.checkState(
            wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.",
        )
        initHiltContext()
        injectOnce()
    }

    final override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        initHiltContext()
        injectOnce()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Inflate views through a context wrapper bound to this fragment
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // This wraps the inflater's own context, not hiltContext, so each call creates a fresh
        // wrapper.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this,
            ),
        )
    }
}
