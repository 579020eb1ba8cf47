/*
 * Coroutine exception handler that turns an uncaught failure into a state value on the owning
 * CommonViewModel, without logging or rethrowing. Mode 0 sets the servers flow to FailState, and
 * any other mode sets the app-id flow to ErrorState.
 */
package pion.tech.hotspot2.framework.presentation.common;

import androidx.annotation.NonNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class StateErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int mode;
    public final CommonViewModel owner;

    public StateErrorHandler(CommonViewModel owner, int mode) {
        super(CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable throwable) {
        switch (mode) {
            // The throwable itself is dropped, so observers only see the fixed state singleton.
            case 0 -> owner.getServersFlow().setValue(FailState.INSTANCE);
            default -> owner.getAppIdFlow().setValue(ErrorState.INSTANCE);
        }
    }
}
