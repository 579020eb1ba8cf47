package app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentHolder
import app.di.ComponentProvider
import app.hotspot.ui.HotspotUtils
import app.analytics.AnalyticsLogger
import app.binding.LabelPairBinding
import app.util.Preconditions
import dagger.hilt.android.internal.managers.g_2
import dagger.hilt.android.internal.managers.k_2
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import pion.tech.hotspot2.util.PrefUtil

/**
 * The countdown is stopped on three paths: the cancel tap, an ON_STOP of the owner, and any
 * dismissal.
 */
class CancelCountdownDialog : BaseDialogFragment(2131558474), ComponentProvider {
    var countdownTimer: CountDownTimer? = null
    var homeRef: FragmentRef? = null

    public override fun setupListeners() {
        // The tap runs DeferredAction kind 0, which logs the failure, cancels the timer and
        // dismisses the dialog.
        com.facebook.appevents.g_2.x((binding as LabelPairBinding).tvCancel, DeferredAction(this, 0))
    }

    public override fun getContext(): Context? {
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            initContext()
            fragmentContext
        }
    }

    public override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return HotspotUtils
            .createNavComponent(this, super.getDefaultViewModelProviderFactory())
    }

    public override fun initData() {
        val labelBinding = binding as LabelPairBinding
        // 8 is the underline paint flag
        labelBinding.tvProgress.paintFlags = labelBinding.tvProgress.paintFlags or 8

        // CountDownTimer.start returns the timer itself, so the stored reference can cancel it
        // later.
        countdownTimer = CancelCountdownTimer(this).start()

        // On ON_STOP this dismisses the dialog, and that dismissal also reaches onDismiss, which
        // stops the timer.
        lifecycle.a(LifecycleEventHandler(this, 0))
    }

    var fragmentContext: k_2? = null
    var contextReady = false

    @Volatile
    var componentManager: g_2? = null
    val componentLock = Any()

    var injected = false

    public override fun generatedComponent(): Any? {
        // Double-checked locking on a volatile field, so exactly one g_2 is created per dialog.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = g_2(this)
                }
            }
        }
        return componentManager!!
            .c()
    }

    fun initContext() {
        // The wrapper is built only once. Later attaches must come from the same activity, which
        // onAttach(Activity) checks.
        if (fragmentContext == null) {
            val wrapper = super.getContext()
            fragmentContext = k_2(wrapper, this)
            contextReady = android.support.v4.media.session.a_2.h(super.getContext())
        }
    }

    fun inject() {
        // Both onAttach overloads call this. The flag keeps logger and prefUtil from being
        // assigned twice.
        if (!injected) {
            injected = true
            val activityComponent = (generatedComponent() as ActivityComponentHolder).activityComponent
            logger = activityComponent.loggerProvider.get() as AnalyticsLogger
            prefUtil = activityComponent.prefUtilProvider.get() as PrefUtil
        }
    }

    public override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = fragmentContext
        // Fails if the instance is reattached to a different activity after a wrapper already
        // exists.
        Preconditions.checkState(
            context == null || g_2.b(context) === activity,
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
        // Covers every way the dialog closes. The null check handles a dismissal before initData
        // started the timer.
        countdownTimer?.cancel()
    }

    public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflation goes through a clone bound to a k_2 wrapper, so the inflater from super is not
        // modified.
        return baseInflater.cloneInContext(k_2(baseInflater, this))
    }
}
