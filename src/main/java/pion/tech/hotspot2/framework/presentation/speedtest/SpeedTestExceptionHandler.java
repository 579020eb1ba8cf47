/*
 * Coroutine exception handler that turns an uncaught failure into a TestingStatus.Error carrying
 * the exception's message. It registers under CoroutineExceptionHandler.Key, so placing it in a
 * coroutine context routes that coroutine's uncaught exceptions here.
 */
package pion.tech.hotspot2.framework.presentation.speedtest;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus;

public final class SpeedTestExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final SpeedTestViewModel viewModel;

    public SpeedTestExceptionHandler(SpeedTestViewModel viewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // A failed test is reported through the view model's status flow.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Both branches do the same thing; kind only tells the download (0) and upload (1)
        // instances apart. An exception whose message is null leaves the status flow unchanged.
        switch (kind) {
            case 0: {
                String message = exception.getMessage();
                if (message != null) {
                    this.viewModel.getStatus().setValue(new TestingStatus.Error(message));
                }
                return;
            }
            default: {
                String message = exception.getMessage();
                if (message != null) {
                    this.viewModel.getStatus().setValue(new TestingStatus.Error(message));
                }
                return;
            }
        }
    }
}
