/*
 * Receives the outcome of one ad load, writes LOAD_FAILED or SUCCESS into a shared Ref slot, and
 * then passes its whole captured context on to g_2.b. The private constructor holds every field.
 * The three public constructors fill it in and differ only in which forwarded Ref also serves as
 * the marked slot: stateRef, ref3 or stateRef2. So g_2.b always receives the slot that was just
 * written, and the slot is set before that call starts.
 */
package app.ads

import android.os.Handler
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks.AdLoadCallback
import com.facebook.appevents.g_2
import kotlin.jvm.internal.Ref
import pion.datlt.libads.utils.StateLoadAd

// loadedState is the slot this callback marks; the public constructors differ in which slot that is
class AdLoadCallback2 private constructor(
    private val loadedState: Ref.ObjectRef<Any?>,
    private val stateRef: Ref.ObjectRef<Any?>,
    private val startedFlag: Ref.BooleanRef,
    private val handler: Handler,
    private val loader: RewardLoadTask,
    private val fragment: Fragment,
    private val spaceName1: String,
    private val spaceName2: String,
    private val flag: Boolean,
    private val ref: Ref.ObjectRef<Any?>,
    private val ref2: Ref.ObjectRef<Any?>,
    private val layout: ViewGroup,
    private val hiddenLayout: ViewGroup?,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onResult: (Any?) -> Unit,
    private val ref3: Ref.ObjectRef<Any?>,
    private val spaceName3: String,
    private val stateRef2: Ref.ObjectRef<Any?>,
    private val spaceName4: String
) : AdLoadCallback {

    /**
     * With this constructor the shared stateRef is itself the marked slot, so both outcomes
     * overwrite the Ref that g_2.b gets as its first argument.
     */
    constructor(
        stateRef: Ref.ObjectRef<Any?>,
        startedFlag: Ref.BooleanRef,
        handler: Handler,
        loader: RewardLoadTask,
        fragment: Fragment,
        spaceName1: String,
        spaceName2: String,
        flag: Boolean,
        ref: Ref.ObjectRef<Any?>,
        ref2: Ref.ObjectRef<Any?>,
        layout: ViewGroup,
        hiddenLayout: ViewGroup?,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onResult: (Any?) -> Unit,
        ref3: Ref.ObjectRef<Any?>,
        spaceName3: String,
        stateRef2: Ref.ObjectRef<Any?>,
        spaceName4: String
    ) : this(
        stateRef, stateRef, startedFlag, handler, loader, fragment, spaceName1, spaceName2,
        flag, ref, ref2, layout, hiddenLayout, onFirstAction, onSecondAction, onResult,
        ref3, spaceName3, stateRef2, spaceName4
    )

    /**
     * No ref3 is taken here and loadedState fills that position. Of the three Refs passed on
     * (stateRef, ref3, stateRef2), the middle one is therefore the slot this callback marks.
     */
    constructor(
        loadedState: Ref.ObjectRef<Any?>,
        startedFlag: Ref.BooleanRef,
        stateRef: Ref.ObjectRef<Any?>,
        handler: Handler,
        loader: RewardLoadTask,
        fragment: Fragment,
        spaceName1: String,
        spaceName2: String,
        flag: Boolean,
        ref: Ref.ObjectRef<Any?>,
        ref2: Ref.ObjectRef<Any?>,
        layout: ViewGroup,
        hiddenLayout: ViewGroup?,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onResult: (Any?) -> Unit,
        spaceName3: String,
        stateRef2: Ref.ObjectRef<Any?>,
        spaceName4: String
    ) : this(
        loadedState, stateRef, startedFlag, handler, loader, fragment, spaceName1, spaceName2,
        flag, ref, ref2, layout, hiddenLayout, onFirstAction, onSecondAction, onResult,
        loadedState, spaceName3, stateRef2, spaceName4
    )

    /**
     * Here stateRef2 is replaced by loadedState instead. For example, a callback built with slot S
     * and stateRef A forwards A, ref3 and S.
     */
    constructor(
        loadedState: Ref.ObjectRef<Any?>,
        startedFlag: Ref.BooleanRef,
        stateRef: Ref.ObjectRef<Any?>,
        handler: Handler,
        loader: RewardLoadTask,
        fragment: Fragment,
        spaceName1: String,
        spaceName2: String,
        flag: Boolean,
        ref: Ref.ObjectRef<Any?>,
        ref2: Ref.ObjectRef<Any?>,
        layout: ViewGroup,
        hiddenLayout: ViewGroup?,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onResult: (Any?) -> Unit,
        ref3: Ref.ObjectRef<Any?>,
        spaceName3: String,
        spaceName4: String
    ) : this(
        loadedState, stateRef, startedFlag, handler, loader, fragment, spaceName1, spaceName2,
        flag, ref, ref2, layout, hiddenLayout, onFirstAction, onSecondAction, onResult,
        ref3, spaceName3, loadedState, spaceName4
    )

    /**
     * A failure is recorded and still forwarded, so g_2.b runs on both outcomes and can tell them
     * apart only by the value in the slot.
     */
    override fun onError(error: String) {
        loadedState.element = StateLoadAd.LOAD_FAILED
        // The arguments follow the private constructor's order without loadedState, which already
        // appears among them under another name.
        g_2.b(
            stateRef,
            startedFlag,
            handler,
            loader,
            fragment,
            spaceName1,
            spaceName2,
            flag,
            ref,
            ref2,
            layout,
            hiddenLayout,
            onFirstAction,
            onSecondAction,
            onResult,
            ref3,
            spaceName3,
            stateRef2,
            spaceName4
        )
    }

    /**
     * This matches onError except that the recorded value is SUCCESS. Keep both argument lists in
     * step when changing either one.
     */
    override fun onSuccess() {
        loadedState.element = StateLoadAd.SUCCESS
        g_2.b(
            stateRef,
            startedFlag,
            handler,
            loader,
            fragment,
            spaceName1,
            spaceName2,
            flag,
            ref,
            ref2,
            layout,
            hiddenLayout,
            onFirstAction,
            onSecondAction,
            onResult,
            ref3,
            spaceName3,
            stateRef2,
            spaceName4
        )
    }
}
