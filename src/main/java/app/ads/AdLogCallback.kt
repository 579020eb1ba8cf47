/*
 * Callback for one of the three parallel ad loads that RewardLoadTask starts in a single round. On
 * success it marks its own state slot SUCCESS and hands the round's shared Refs, views and
 * callbacks to g_2.a. On error it only logs the message and leaves every slot as it was. As in
 * AdLoadCallback2, the private constructor holds the fields, and the three public constructors
 * differ in which of stateRef, adRef2 or stateRef2 doubles as the marked slot.
 */
package app.ads

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks.AdLoadCallback
import app.logging.ErrorLogger
import com.facebook.appevents.g_2
import kotlin.jvm.internal.Ref
import pion.datlt.libads.utils.StateLoadAd

// loadedState is the slot this callback marks; the public constructors differ in which slot that is
class AdLogCallback private constructor(
    private val loadedState: Ref.ObjectRef<Any?>,
    private val stateRef: Ref.ObjectRef<Any?>,
    private val startedFlag: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val flag: Boolean,
    private val secondRef: Ref.ObjectRef<Any?>,
    private val adRef: Ref.ObjectRef<Any?>,
    private val layout: ViewGroup,
    private val hiddenLayout: ViewGroup?,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onResult: (Any?) -> Unit,
    private val adRef2: Ref.ObjectRef<Any?>,
    private val spaceName2: String,
    private val stateRef2: Ref.ObjectRef<Any?>,
    private val spaceName3: String
) : AdLoadCallback {

    /**
     * Used for the first load, where stateRef is the marked slot. In RewardLoadTask this is
     * state1, with adRef2 = state2 and stateRef2 = state3.
     */
    constructor(
        stateRef: Ref.ObjectRef<Any?>,
        startedFlag: Ref.BooleanRef,
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName1: String,
        flag: Boolean,
        secondRef: Ref.ObjectRef<Any?>,
        adRef: Ref.ObjectRef<Any?>,
        layout: ViewGroup,
        hiddenLayout: ViewGroup?,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onResult: (Any?) -> Unit,
        adRef2: Ref.ObjectRef<Any?>,
        spaceName2: String,
        stateRef2: Ref.ObjectRef<Any?>,
        spaceName3: String
    ) : this(
        stateRef, stateRef, startedFlag, fragment, spaceNameConfig, spaceName1, flag,
        secondRef, adRef, layout, hiddenLayout, onFirstAction, onSecondAction, onResult,
        adRef2, spaceName2, stateRef2, spaceName3
    )

    /**
     * Used for the second load. loadedState (state2) also becomes adRef2, so g_2.a still receives
     * state1, state2 and state3 in that order.
     */
    constructor(
        loadedState: Ref.ObjectRef<Any?>,
        startedFlag: Ref.BooleanRef,
        stateRef: Ref.ObjectRef<Any?>,
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName1: String,
        flag: Boolean,
        secondRef: Ref.ObjectRef<Any?>,
        adRef: Ref.ObjectRef<Any?>,
        layout: ViewGroup,
        hiddenLayout: ViewGroup?,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onResult: (Any?) -> Unit,
        spaceName2: String,
        stateRef2: Ref.ObjectRef<Any?>,
        spaceName3: String
    ) : this(
        loadedState, stateRef, startedFlag, fragment, spaceNameConfig, spaceName1, flag,
        secondRef, adRef, layout, hiddenLayout, onFirstAction, onSecondAction, onResult,
        loadedState, spaceName2, stateRef2, spaceName3
    )

    /**
     * Used for the third load. loadedState (state3) also becomes stateRef2, which gives the same
     * state1, state2, state3 trio as the other two callbacks.
     */
    constructor(
        loadedState: Ref.ObjectRef<Any?>,
        startedFlag: Ref.BooleanRef,
        stateRef: Ref.ObjectRef<Any?>,
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName1: String,
        flag: Boolean,
        secondRef: Ref.ObjectRef<Any?>,
        adRef: Ref.ObjectRef<Any?>,
        layout: ViewGroup,
        hiddenLayout: ViewGroup?,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onResult: (Any?) -> Unit,
        adRef2: Ref.ObjectRef<Any?>,
        spaceName2: String,
        spaceName3: String
    ) : this(
        loadedState, stateRef, startedFlag, fragment, spaceNameConfig, spaceName1, flag,
        secondRef, adRef, layout, hiddenLayout, onFirstAction, onSecondAction, onResult,
        adRef2, spaceName2, loadedState, spaceName3
    )

    /**
     * A failed load is only logged. Its slot keeps its previous value, which is LOADING when
     * RewardLoadTask built the callback, and g_2.a is not called.
     */
    override fun onError(error: String) {
        ErrorLogger.log(error)
    }

    override fun onSuccess() {
        // Written before g_2.a so the trio it receives already shows this load as done. The other
        // two slots may still hold LOADING or their own result.
        loadedState.element = StateLoadAd.SUCCESS
        g_2.a(
            stateRef,
            startedFlag,
            fragment,
            spaceNameConfig,
            spaceName1,
            flag,
            secondRef,
            adRef,
            layout,
            hiddenLayout,
            onFirstAction,
            onSecondAction,
            onResult,
            adRef2,
            spaceName2,
            stateRef2,
            spaceName3
        )
    }
}
