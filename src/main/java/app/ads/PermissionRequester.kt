/*
 * Runs a permission request through an invisible PermissionFragment and a rationale dialog, and
 * also acts as an AdLoadListener that forwards its stored fields. request() stores the callback
 * and locks the screen orientation except on API level 26. It then builds a PermissionBuilder
 * chain of eight PermissionChainTask steps and starts the head task. startRequest launches the
 * invisible fragment's requestLauncher; that fragment is found or created under the tag
 * "InvisibleFragment". showRationaleDialog shows a PermissionDialog wired to positive, neutral and
 * dismiss listeners. On the ad side, onSuccess and onError write SUCCESS or LOAD_FAILED into
 * activityRef's element and pass the fields to d_2.c in an order set by variant.
 */
package app.ads

import adlistener.AdLoadListener
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import permission.ChainFinisher
import permission.DismissListener
import permission.NeutralClickListener
import permission.PermissionChainTask
import permission.PermissionFragment
import permission.PositiveClickListener
import permissioncallback.PermissionCallback
import permissiondialog.PermissionDialog
import pion.datlt.libads.utils.StateLoadAd
import requestchain.PermissionBuilder

class PermissionRequester : AdLoadListener {

    var tag: Serializable? = null
    var function: Any? = null
    var positiveText: Serializable? = null
    /**
     * Holds a ViewGroup when set by a constructor and the PermissionCallback once request() runs;
     * the ad callbacks cast it back to ViewGroup.
     */
    var permissionCallback: Any? = null
    var view: Any? = null
    var container: Any? = null
    var message: Serializable? = null
    /**
     * Set to true by showRationaleDialog as soon as a dialog is built, even when none ends up
     * shown; the ad callbacks forward its current value.
     */
    var requested: Boolean = false
    /**
     * The activity's requestedOrientation from before request() changed it; it keeps its
     * constructor value on API level 26.
     */
    var savedOrientation: Int = 0
    /**
     * Read two ways: the activity getter casts it to FragmentActivity, while the ad callbacks cast
     * it to a Ref.ObjectRef and write the load state into it.
     */
    var activityRef: Any? = null
    var flagRef: Serializable? = null
    var extraRef: Serializable? = null
    var extraText: Serializable? = null

    // Selects which of the merged behaviours this instance runs.
    var variant: Int = 3

    /**
     * Leaves variant at 3 and every field unset, so request() and the dialog methods need
     * activityRef to hold a FragmentActivity before they are called.
     */
    constructor()

    /**
     * Variant 0 takes the dialog ref right after function. The ad callbacks forward the fields in
     * exactly this order, activityRef first and the dialog ref fourteenth.
     */
    constructor(
        activityRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        handler: Handler,
        chain: AdLoadTask,
        fragment: Fragment,
        tag: String,
        message: String,
        requested: Boolean,
        savedOrientation: Int,
        container: ViewGroup,
        permissionCallback: ViewGroup,
        view: View,
        function: Function0<*>,
        dialog: Ref.ObjectRef<Any?>,
        positiveText: String,
        extraRef: Ref.ObjectRef<Any?>,
        extraText: String
    ) {
        this.variant = 0
        this.activityRef = activityRef
        this.flagRef = flagRef
        this.handler = handler
        this.chain = chain
        this.fragment = fragment
        this.tag = tag
        this.message = message
        this.requested = requested
        this.savedOrientation = savedOrientation
        this.container = container
        this.permissionCallback = permissionCallback
        this.view = view
        this.function = function
        this.dialog = dialog
        this.positiveText = positiveText
        this.extraRef = extraRef
        this.extraText = extraText
    }

    /**
     * Variant 1 takes the dialog ref third. The callbacks pass the dialog ref first and move
     * activityRef to fourteenth.
     */
    constructor(
        activityRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        dialog: Ref.ObjectRef<Any?>,
        handler: Handler,
        chain: AdLoadTask,
        fragment: Fragment,
        tag: String,
        message: String,
        requested: Boolean,
        savedOrientation: Int,
        container: ViewGroup,
        permissionCallback: ViewGroup,
        view: View,
        function: Function0<*>,
        positiveText: String,
        extraRef: Ref.ObjectRef<Any?>,
        extraText: String
    ) {
        this.variant = 1
        this.activityRef = activityRef
        this.flagRef = flagRef
        this.dialog = dialog
        this.handler = handler
        this.chain = chain
        this.fragment = fragment
        this.tag = tag
        this.message = message
        this.requested = requested
        this.savedOrientation = savedOrientation
        this.container = container
        this.permissionCallback = permissionCallback
        this.view = view
        this.function = function
        this.positiveText = positiveText
        this.extraRef = extraRef
        this.extraText = extraText
    }

    /**
     * Variant 2 takes extraRef before positiveText, which separates this overload from variant 1.
     * The callbacks pass the dialog ref first, extraRef fourteenth and activityRef sixteenth.
     */
    constructor(
        activityRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        dialog: Ref.ObjectRef<Any?>,
        handler: Handler,
        chain: AdLoadTask,
        fragment: Fragment,
        tag: String,
        message: String,
        requested: Boolean,
        savedOrientation: Int,
        container: ViewGroup,
        permissionCallback: ViewGroup,
        view: View,
        function: Function0<*>,
        extraRef: Ref.ObjectRef<Any?>,
        positiveText: String,
        extraText: String
    ) {
        this.variant = 2
        this.activityRef = activityRef
        this.flagRef = flagRef
        this.dialog = dialog
        this.handler = handler
        this.chain = chain
        this.fragment = fragment
        this.tag = tag
        this.message = message
        this.requested = requested
        this.savedOrientation = savedOrientation
        this.container = container
        this.permissionCallback = permissionCallback
        this.view = view
        this.function = function
        this.extraRef = extraRef
        this.positiveText = positiveText
        this.extraText = extraText
    }

    /**
     * These are declared after the constructors, but property initializers run before any
     * secondary constructor body, so these null defaults never overwrite the values the
     * constructors assign.
     */
    var fragment: Fragment? = null
    /**
     * Holds a Ref.ObjectRef from the constructors and is replaced by the PermissionDialog in
     * showRationaleDialog.
     */
    var dialog: Any? = null
    var handler: Any? = null
    var chain: Any? = null

    /**
     * The cast is repeated on every read and throws if activityRef is not a FragmentActivity.
     */
    val activity: FragmentActivity
        get() = activityRef as FragmentActivity

    /**
     * When a fragment is set, the invisible fragment goes into that fragment's child manager and
     * lives with it. With no fragment, the activity's manager is used.
     */
    val fragmentManager: FragmentManager
        get() = fragment?.childFragmentManager ?: activity.supportFragmentManager

    val invisibleFragment: PermissionFragment
        get() {
            // Looking the fragment up by tag first keeps a single invisible fragment per manager
            // across repeated requests.
            val existing = fragmentManager.findFragmentByTag("InvisibleFragment")
            return if (existing != null) {
                existing as PermissionFragment
            } else {
                val created = PermissionFragment()
                val transaction = fragmentManager.beginTransaction()
                transaction.add(created, "InvisibleFragment")
                // The synchronous commit attaches the fragment before the getter returns, so the
                // next lookup finds it instead of adding a second one. The state-loss variant does
                // not throw when the host has already saved its state.
                transaction.commitNowAllowingStateLoss()
                created
            }
        }

    /**
     * Read from applicationInfo, so this is the app's declared target SDK, not the device's API
     * level.
     */
    val targetSdkVersion: Int
        get() = activity.applicationInfo.targetSdkVersion

    fun request(callback: PermissionCallback) {
        this.permissionCallback = callback
        // Keep the current orientation fixed while permissions are requested.
        if (Build.VERSION.SDK_INT != 26) {
            // Saved before the change below so the earlier request is not lost. On API level 26
            // this whole block is skipped.
            this.savedOrientation = activity.requestedOrientation
            // 1 and 2 are Configuration's portrait and landscape values, and 7 and 6 are
            // ActivityInfo's sensor-portrait and sensor-landscape, so the screen can still flip
            // within the current axis. Any other value, such as undefined, leaves the orientation
            // untouched.
            when (activity.resources.configuration.orientation) {
                1 -> activity.requestedOrientation = 7
                2 -> activity.requestedOrientation = 6
            }
        }
        // Tasks are added in the order 4, 0, 6, 7, 3, 2, 5, 1. Only the head task is started here,
        // and the safe call skips the request when the builder has no head.
        val taskChain = PermissionBuilder(18, false)
        taskChain.addTask(PermissionChainTask(this, 4))
        taskChain.addTask(PermissionChainTask(this, 0))
        taskChain.addTask(PermissionChainTask(this, 6))
        taskChain.addTask(PermissionChainTask(this, 7))
        taskChain.addTask(PermissionChainTask(this, 3))
        taskChain.addTask(PermissionChainTask(this, 2))
        taskChain.addTask(PermissionChainTask(this, 5))
        taskChain.addTask(PermissionChainTask(this, 1))
        (taskChain.headTask as ChainFinisher?)?.request()
    }

    /**
     * The requester and the chain task are stored in the invisible fragment before launching, so
     * the fragment holds both when the launcher runs. The set becomes the launched array in its
     * iteration order.
     */
    fun startRequest(permissions: HashSet<String>, chainTask: PermissionChainTask) {
        val fragment = invisibleFragment
        fragment.permissionBuilder = this
        fragment.chainTask = chainTask
        fragment.requestLauncher.launch(permissions.toTypedArray())
    }

    fun showRationaleDialog(
        chainTask: ChainFinisher,
        isCancelable: Boolean,
        permissions: List<String>,
        message: String,
        function: Function0<*>?
    ) {
        val dialog = PermissionDialog(activity, permissions, message)
        // Set before the empty check, so requested reads true even when no dialog is shown.
        this.requested = true
        val allDenied = dialog.permissionsToRequest
        // With nothing to request, the chain task is finished at once and the dialog is neither
        // shown nor stored.
        if (allDenied.isEmpty()) {
            chainTask.finish()
            return
        }
        // Stored before showing because the dismiss listener below is attached through
        // this.dialog.
        this.dialog = dialog
        dialog.show()
        if ((dialog.binding.permissionsLayout as LinearLayout).childCount == 0) {
            dialog.dismiss()
            chainTask.finish()
        }
        val binding = dialog.binding
        val buttonPositive: Button = binding.positiveBtn as Button
        // The neutral button is wired only when the dialog has negativeText; otherwise
        // buttonNeutral stays null and the run block is skipped.
        val buttonNeutral: Button? = if (dialog.negativeText != null) {
            dialog.binding.negativeBtn as Button?
        } else {
            null
        }
        // The dialog itself can never be cancelled by back press or outside touch; isCancelable
        // reaches only PositiveClickListener.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        buttonPositive.isClickable = true
        buttonPositive.setOnClickListener(
            PositiveClickListener(dialog, isCancelable, chainTask, allDenied, this, function)
        )
        buttonNeutral?.run {
            isClickable = true
            setOnClickListener(NeutralClickListener(dialog, chainTask, 0))
        }
        (this.dialog as PermissionDialog?)?.setOnDismissListener(DismissListener(this, 0))
    }

    /**
     * Writes LOAD_FAILED, then forwards the fields to d_2.c using the same per-variant layouts as
     * onSuccess; the two callbacks differ only in the state they write. The non-null casts throw
     * on any field a variant constructor left unset, and variant 3 takes the else branch.
     */
    override fun onError(error: String) {
        when (variant) {
            0 -> {
                val outerState = activityRef as Ref.ObjectRef<Any?>
                // Written before the call, so the forwarded ref already holds the new state.
                outerState.element = StateLoadAd.LOAD_FAILED
                com.bumptech.glide.d_2.c(
                    outerState,
                    flagRef as Ref.BooleanRef,
                    handler as Handler,
                    chain as AdLoadTask,
                    fragment,
                    tag as String,
                    message as String,
                    requested,
                    savedOrientation,
                    container as ViewGroup,
                    permissionCallback as ViewGroup,
                    view as View,
                    function as (() -> Unit),
                    dialog as Ref.ObjectRef<Any?>,
                    positiveText as String,
                    extraRef as Ref.ObjectRef<Any?>,
                    extraText as String
                )
            }
            1 -> {
                val outerState = activityRef as Ref.ObjectRef<Any?>
                outerState.element = StateLoadAd.LOAD_FAILED
                com.bumptech.glide.d_2.c(
                    dialog as Ref.ObjectRef<Any?>,
                    flagRef as Ref.BooleanRef,
                    handler as Handler,
                    chain as AdLoadTask,
                    fragment,
                    tag as String,
                    message as String,
                    requested,
                    savedOrientation,
                    container as ViewGroup,
                    permissionCallback as ViewGroup,
                    view as View,
                    function as (() -> Unit),
                    outerState,
                    positiveText as String,
                    extraRef as Ref.ObjectRef<Any?>,
                    extraText as String
                )
            }
            else -> {
                val outerState = activityRef as Ref.ObjectRef<Any?>
                outerState.element = StateLoadAd.LOAD_FAILED
                com.bumptech.glide.d_2.c(
                    dialog as Ref.ObjectRef<Any?>,
                    flagRef as Ref.BooleanRef,
                    handler as Handler,
                    chain as AdLoadTask,
                    fragment,
                    tag as String,
                    message as String,
                    requested,
                    savedOrientation,
                    container as ViewGroup,
                    permissionCallback as ViewGroup,
                    view as View,
                    function as (() -> Unit),
                    extraRef as Ref.ObjectRef<Any?>,
                    positiveText as String,
                    outerState,
                    extraText as String
                )
            }
        }
    }

    /**
     * Mirrors onError branch for branch, but writes SUCCESS.
     */
    override fun onSuccess() {
        when (variant) {
            0 -> {
                val outerState = activityRef as Ref.ObjectRef<Any?>
                outerState.element = StateLoadAd.SUCCESS
                com.bumptech.glide.d_2.c(
                    outerState,
                    flagRef as Ref.BooleanRef,
                    handler as Handler,
                    chain as AdLoadTask,
                    fragment,
                    tag as String,
                    message as String,
                    requested,
                    savedOrientation,
                    container as ViewGroup,
                    permissionCallback as ViewGroup,
                    view as View,
                    function as (() -> Unit),
                    dialog as Ref.ObjectRef<Any?>,
                    positiveText as String,
                    extraRef as Ref.ObjectRef<Any?>,
                    extraText as String
                )
            }
            1 -> {
                val outerState = activityRef as Ref.ObjectRef<Any?>
                outerState.element = StateLoadAd.SUCCESS
                com.bumptech.glide.d_2.c(
                    dialog as Ref.ObjectRef<Any?>,
                    flagRef as Ref.BooleanRef,
                    handler as Handler,
                    chain as AdLoadTask,
                    fragment,
                    tag as String,
                    message as String,
                    requested,
                    savedOrientation,
                    container as ViewGroup,
                    permissionCallback as ViewGroup,
                    view as View,
                    function as (() -> Unit),
                    outerState,
                    positiveText as String,
                    extraRef as Ref.ObjectRef<Any?>,
                    extraText as String
                )
            }
            else -> {
                val outerState = activityRef as Ref.ObjectRef<Any?>
                outerState.element = StateLoadAd.SUCCESS
                com.bumptech.glide.d_2.c(
                    dialog as Ref.ObjectRef<Any?>,
                    flagRef as Ref.BooleanRef,
                    handler as Handler,
                    chain as AdLoadTask,
                    fragment,
                    tag as String,
                    message as String,
                    requested,
                    savedOrientation,
                    container as ViewGroup,
                    permissionCallback as ViewGroup,
                    view as View,
                    function as (() -> Unit),
                    extraRef as Ref.ObjectRef<Any?>,
                    positiveText as String,
                    outerState,
                    extraText as String
                )
            }
        }
    }
}
