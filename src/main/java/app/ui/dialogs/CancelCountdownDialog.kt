/*
 * Dialog that starts a countdown timer when its data is set up and closes it on a cancel tap or
 * when the lifecycle stops. Tapping cancel logs a failed choice when homeRef is set, then stops
 * the timer and dismisses; any later dismissal also cancels the timer. For Hilt, attaching builds
 * a context wrapper once, then injects logger and prefUtil once. getContext and the layout
 * inflater both hand out that wrapper instead of the raw context.
 */
package app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsLogger
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import di.FragmentComponentImpl
import app.binding.LabelPairBinding
import dagger.hilt.internal.Preconditions
import pion.tech.hotspot2.framework.presentation.home.HomeActionRunner
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import pion.tech.hotspot2.util.PrefUtil

class CancelCountdownDialog : BaseDialogFragment(2131558474), GeneratedComponentManager<Any> {
    var countdownTimer: CountDownTimer? = null
    // Runs when the countdown ends (home action 25: open the Wi-Fi password screen).
    var homeRef: HomeActionRunner? = null

    public override fun setupListeners() {
        // tvCancel and a kind-0 DeferredAction are passed to g_2.x; that action logs only if
        // homeRef is non-null, then cancels countdownTimer and dismisses this dialog.
        com.facebook.appevents.g_2.x((binding as LabelPairBinding).tvCancel, DeferredAction(this, 0))
    }

    public override fun getContext(): Context? {
        // This returns null only while super has no context and contextReady is false; otherwise
        // it makes sure the wrapper exists and returns it.
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            initContext()
            fragmentContext
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    public override fun initData() {
        val labelBinding = binding as LabelPairBinding
        // 8 is the underline paint flag
        labelBinding.tvProgress.paintFlags = labelBinding.tvProgress.paintFlags or 8

        // start() returns the same CountDownTimer, so the field keeps the running instance for the
        // later cancel calls.
        countdownTimer = CancelCountdownTimer(this).start()

        // Observer kind 0 dismisses the underlying dialog on ON_STOP, so the countdown does not
        // stay on screen after the host stops.
        lifecycle.addObserver(LifecycleEventHandler(this, 0))
    }

    /**
     * Null until initContext first runs, then reused for every later getContext call.
     */
    var fragmentContext: android.content.ContextWrapper? = null
    /**
     * Holds the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper even
     * after super's context becomes null.
     */
    var contextReady = false

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()

    var injected = false

    public override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating a manager.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!
            .generatedComponent()
    }

    /**
     * It reads super.getContext() because this class's getContext calls initContext, which would
     * recurse while fragmentContext is still null.
     */
    fun initContext() {
        if (fragmentContext == null) {
            val wrapper = super.getContext()
            fragmentContext = FragmentComponentManager.createContextWrapper(wrapper, this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        // The flag makes injection run once, even though both onAttach overloads call it and may
        // both run.
        if (!injected) {
            injected = true
            val singletonComponent = (generatedComponent() as FragmentComponentImpl).singletonComponent
            logger = singletonComponent.analyticsLoggerProvider.get() as AnalyticsLogger
            prefUtil = singletonComponent.prefUtilProvider.get() as PrefUtil
        }
    }

    public override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = fragmentContext
        // A repeated attach must come from the same activity the existing wrapper belongs to;
        // otherwise checkState throws with this message.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        inject()
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here covers every way of dismissing, so no further ticks or finish callback
        // run after the dialog closes.
        countdownTimer?.cancel()
    }

    public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }
}
