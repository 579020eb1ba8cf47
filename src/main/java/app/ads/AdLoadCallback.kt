/*
 * Holds the state of one ad load so the AdLoadListener callbacks can act on it later. One of four
 * constructors fills the fields and sets variant, and onSuccess and onError read those fields
 * back. On success, every variant except 3 casts the stored refs back to their types, writes
 * StateLoadAd.SUCCESS into the state ref and passes everything to d_2.b, each variant in its own
 * argument order. Variant 3, built from a ContextThemeWrapper, keeps only the context and its
 * LayoutInflater. Each error is logged through AppUtils.logError, whatever the variant.
 */
package app.ads

import adlistener.AdLoadListener
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.helpers.AppUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import pion.datlt.libads.utils.StateLoadAd

class AdLoadCallback : AdLoadListener {

    /**
     * Stays -1 for the context constructor; the other three constructors copy it from their index
     * argument.
     */
    var index: Int = -1
    /**
     * Holds the ContextThemeWrapper in variant 3 and a Ref.ObjectRef in the others; onSuccess
     * writes SUCCESS into that ref's element, so anyone holding the same ref sees the new state.
     */
    var stateRef: Any? = null
    var flagRef: Any? = null
    /**
     * Holds a LayoutInflater in variant 3 and a Ref.ObjectRef in the others; onSuccess casts it
     * back to the ref.
     */
    var inflater: Any? = null
    var fragment: Any? = null
    var tagName: String? = null
    var spaceName: String? = null
    var flag: Boolean = false
    var container: Any? = null
    var parent: Any? = null
    var view: View? = null
    var callback: Any? = null
    var message: String? = null
    var resultRef: Any? = null
    var extra: Any? = null

    // Selects which of the merged behaviours this instance runs.
    var variant: Int = 3

    /**
     * Leaves variant at 3. The nullable cast turns a null service result into a null inflater
     * instead of throwing.
     */
    constructor(context: ContextThemeWrapper) {
        val localInflater = context.getSystemService("layout_inflater") as LayoutInflater?
        this.stateRef = context
        this.inflater = localInflater
    }

    /**
     * Variant 0. These parameters are in the same order that onSuccess forwards them, with the
     * state ref first and the inflater ref twelfth. The three ref-taking overloads differ only in
     * where the ObjectRef parameters sit, so a caller picks the variant by the position it gives
     * each ref.
     */
    constructor(
        stateRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        fragment: Fragment,
        tagName: String,
        spaceName: String,
        flag: Boolean,
        index: Int,
        container: ViewGroup,
        parent: ViewGroup,
        view: View,
        callback: Function0<*>,
        inflater: Ref.ObjectRef<Any?>,
        message: String,
        resultRef: Ref.ObjectRef<Any?>,
        extra: String
    ) {
        this.variant = 0
        this.stateRef = stateRef
        this.flagRef = flagRef
        this.fragment = fragment
        this.tagName = tagName
        this.spaceName = spaceName
        this.flag = flag
        this.index = index
        this.container = container
        this.parent = parent
        this.view = view
        this.callback = callback
        this.inflater = inflater
        this.message = message
        this.resultRef = resultRef
        this.extra = extra
    }

    /**
     * Variant 1 takes the inflater ref third and resultRef after message.
     */
    constructor(
        stateRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        inflater: Ref.ObjectRef<Any?>,
        fragment: Fragment,
        tagName: String,
        spaceName: String,
        flag: Boolean,
        index: Int,
        container: ViewGroup,
        parent: ViewGroup,
        view: View,
        callback: Function0<*>,
        message: String,
        resultRef: Ref.ObjectRef<Any?>,
        extra: String
    ) {
        this.variant = 1
        this.stateRef = stateRef
        this.flagRef = flagRef
        this.inflater = inflater
        this.fragment = fragment
        this.tagName = tagName
        this.spaceName = spaceName
        this.flag = flag
        this.index = index
        this.container = container
        this.parent = parent
        this.view = view
        this.callback = callback
        this.message = message
        this.resultRef = resultRef
        this.extra = extra
    }

    /**
     * Variant 2 takes resultRef before message, and that order is what separates this overload
     * from variant 1.
     */
    constructor(
        stateRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        inflater: Ref.ObjectRef<Any?>,
        fragment: Fragment,
        tagName: String,
        spaceName: String,
        flag: Boolean,
        index: Int,
        container: ViewGroup,
        parent: ViewGroup,
        view: View,
        callback: Function0<*>,
        resultRef: Ref.ObjectRef<Any?>,
        message: String,
        extra: String
    ) {
        this.variant = 2
        this.stateRef = stateRef
        this.flagRef = flagRef
        this.inflater = inflater
        this.fragment = fragment
        this.tagName = tagName
        this.spaceName = spaceName
        this.flag = flag
        this.index = index
        this.container = container
        this.parent = parent
        this.view = view
        this.callback = callback
        this.resultRef = resultRef
        this.message = message
        this.extra = extra
    }

    /**
     * Every branch, including variant 3, only logs. No state ref is written on failure, so a
     * shared state ref keeps whatever it held before.
     */
    override fun onError(error: String) {
        when (variant) {
            0 -> AppUtils.logError(error)
            1 -> AppUtils.logError(error)
            else -> AppUtils.logError(error)
        }
    }

    /**
     * Branches 0, 1 and else need every ref field their constructor set, because the non-null
     * casts throw on a null or a value of another type. Any variant other than 0, 1 or 3 falls
     * into the else branch.
     */
    override fun onSuccess() {
        when (variant) {
            0 -> {
                val outerState = stateRef as Ref.ObjectRef<Any?>
                val outerFlag = flagRef as Ref.BooleanRef
                val outerFragment = fragment as Fragment
                val outerContainer = container as ViewGroup
                val outerParent = parent as ViewGroup
                val outerCallback = callback as (() -> Unit)
                val outerResult = resultRef as Ref.ObjectRef<Any?>
                val outerExtra = extra as String
                // Written before the call, so the ref passed on already holds SUCCESS when d_2.b
                // runs.
                outerState.element = StateLoadAd.SUCCESS
                // Arguments follow the constructor's order: state ref first and inflater ref
                // twelfth.
                com.bumptech.glide.d_2.b(
                    outerState,
                    outerFlag,
                    outerFragment,
                    tagName,
                    spaceName,
                    flag,
                    index,
                    outerContainer,
                    outerParent,
                    view,
                    outerCallback,
                    inflater as Ref.ObjectRef<Any?>,
                    message,
                    outerResult,
                    outerExtra
                )
            }
            1 -> {
                val outerState = stateRef as Ref.ObjectRef<Any?>
                val outerFlag = flagRef as Ref.BooleanRef
                val outerFragment = fragment as Fragment
                val outerInflater = inflater as Ref.ObjectRef<Any?>
                val outerContainer = container as ViewGroup
                val outerParent = parent as ViewGroup
                val outerCallback = callback as (() -> Unit)
                val outerResult = resultRef as Ref.ObjectRef<Any?>
                val outerExtra = extra as String
                outerState.element = StateLoadAd.SUCCESS
                // Compared with variant 0, the inflater ref and the state ref trade places: the
                // inflater goes first and the state ref twelfth.
                com.bumptech.glide.d_2.b(
                    outerInflater,
                    outerFlag,
                    outerFragment,
                    tagName,
                    spaceName,
                    flag,
                    index,
                    outerContainer,
                    outerParent,
                    view,
                    outerCallback,
                    outerState,
                    message,
                    outerResult,
                    outerExtra
                )
            }
            3 -> {
                // The context constructor stores no refs, so there is nothing to pass on.
            }
            else -> {
                val outerState = stateRef as Ref.ObjectRef<Any?>
                val outerFlag = flagRef as Ref.BooleanRef
                val outerInflater = inflater as Ref.ObjectRef<Any?>
                val outerFragment = fragment as Fragment
                val outerContainer = container as ViewGroup
                val outerParent = parent as ViewGroup
                val outerCallback = callback as (() -> Unit)
                val outerResult = resultRef as Ref.ObjectRef<Any?>
                val outerExtra = extra as String
                outerState.element = StateLoadAd.SUCCESS
                // The inflater ref goes first, resultRef twelfth and the state ref fourteenth, the
                // slot where variant 0 puts the result ref.
                com.bumptech.glide.d_2.b(
                    outerInflater,
                    outerFlag,
                    outerFragment,
                    tagName,
                    spaceName,
                    flag,
                    index,
                    outerContainer,
                    outerParent,
                    view,
                    outerCallback,
                    outerResult,
                    message,
                    outerState,
                    outerExtra
                )
            }
        }
    }
}
