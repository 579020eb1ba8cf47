package app.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsLogger
import app.binding.DialogCloseBinding
import app.di.ActivityComponentHolder
import app.di.ComponentProvider
import app.hotspot.ui.HotspotUtils
import app.ui.dialogs.DeferredAction
import com.facebook.appevents.g_2
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import pion.tech.hotspot2.util.PrefUtil
import wifi.qr.Preconditions

class HiltCloseDialogFragment : BaseDialogFragment(2131558483),
    ComponentProvider {

    private var hiltContext: ViewComponentManager.FragmentContextWrapper? = null
    private var contextReady: Boolean = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock: Any = Any()
    private var injected = false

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
        g_2.w((binding as DialogCloseBinding).ivClose, DeferredAction(this, 3))
    }

    @Suppress("OverriddenDeprecatedMembers")
    final override fun getContext(): android.content.Context? {
        // Before attach, unless contextReady is already true, this returns null as a plain
        // Fragment would, instead of building a wrapper around a null base context.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initHiltContext()
        return hiltContext
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return HotspotUtils.createNavComponent(this, super.getDefaultViewModelProviderFactory())
    }

    override fun initData() {
        dialog?.let { currentDialog ->
            currentDialog.window?.apply {
                // The window gets a transparent background and full width with wrap-content
                // height. Back and outside taps both dismiss the dialog.
                setBackgroundDrawable(ColorDrawable(0))
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                currentDialog.setCancelable(true)
                currentDialog.setCanceledOnTouchOutside(true)
            }
        }
    }

    fun initHiltContext() {
        if (hiltContext == null) {
            // Built only once. Later calls keep this wrapper even if the base context changes,
            // which is why onAttach checks the activity first.
            hiltContext = ViewComponentManager.FragmentContextWrapper(super.getContext(), this)
            contextReady = android.support.v4.media.session.a_2.h(super.getContext())
        }
    }

    fun injectOnce() {
        // The flag is set before injecting, so whichever onAttach overload runs, the fields are
        // injected only once.
        if (!injected) {
            injected = true
            with((generatedComponent() as HiltCloseDialogFragmentInjector as ActivityComponentHolder).singletonComponent) {
                logger = analyticsLoggerProvider.get() as AnalyticsLogger
                prefUtil = prefUtilProvider.get() as PrefUtil
            }
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = hiltContext
        // A second attach is allowed only to the same activity the existing wrapper belongs to. A
        // fragment kept across activity recreation fails here.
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
        return inflater.cloneInContext(
            ViewComponentManager.FragmentContextWrapper(
                inflater,
                this,
            ),
        )
    }
}
