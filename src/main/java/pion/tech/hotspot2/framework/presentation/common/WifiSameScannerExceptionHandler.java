/*
 * Coroutine exception handler that only logs each uncaught throwable, prefixed with the
 * WifiSameScannerViewModel simple class name. It updates no state and calls no callback.
 */
package pion.tech.hotspot2.framework.presentation.common;

import androidx.annotation.NonNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerViewModel;

import logging.AppLogger;

public final class WifiSameScannerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Unlike the other handlers, the key comes from the caller. Coroutines look up the exception
     * handler under CoroutineExceptionHandler.Key.
     */
    public WifiSameScannerExceptionHandler(@NonNull CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable throwable) {
        AppLogger.INSTANCE.log(WifiSameScannerViewModel.class.getSimpleName() + " error: " + throwable);
    }
}
