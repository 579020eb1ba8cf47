/*
 * Coroutine exception handler tied to a fragment. It logs each uncaught throwable with the
 * fragment's simple class name and then passes the throwable to an error callback. The constructor
 * that is called sets the mode: 0 for a plain Function1 and 1 for a RetryObserverErrorHandler.
 * handleException uses the mode to decide how the callback is invoked.
 */
package pion.tech.hotspot2.framework.presentation.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.RetryObserverErrorHandler;

import logging.AppLogger;

public final class FragmentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Set only by the constructors. A value of 1 means onError holds a RetryObserverErrorHandler
     * and is cast back to that type before it is invoked.
     */
    public final int mode;
    public final Fragment fragment;
    public final Function1 onError;

    public FragmentExceptionHandler(@NonNull Fragment fragment, Function1 onError) {
        // Registers under CoroutineExceptionHandler.Key, so coroutines find this element as the
        // context's exception handler.
        super(CoroutineExceptionHandler.Key);
        this.mode = 0;
        this.fragment = fragment;
        this.onError = onError;
    }

    public FragmentExceptionHandler(@NonNull Fragment fragment, RetryObserverErrorHandler onError) {
        super(CoroutineExceptionHandler.Key);
        this.mode = 1;
        this.fragment = fragment;
        this.onError = onError;
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable throwable) {
        switch (mode) {
            case 0 -> {
                // The error is logged before the callback runs, so it is recorded even if the
                // callback itself throws.
                AppLogger.INSTANCE.log(fragment.getClass().getSimpleName() + " error: " + throwable);
                onError.invoke(throwable);
            }
            default -> {
                AppLogger.INSTANCE.log(fragment.getClass().getSimpleName() + " error: " + throwable);
                ((RetryObserverErrorHandler) onError).invoke(throwable);
            }
        }
    }
}
