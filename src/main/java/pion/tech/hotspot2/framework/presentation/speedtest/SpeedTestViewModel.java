/*
 * Holds the speed test's state flows and stops a running test. The four flows are created lazily
 * on the first getter call, and every caller then shares the same instance. cancelTest publishes
 * Canceled, stops whichever downloader and uploader have been assigned, and then detaches their
 * listeners. onCleared runs cancelTest, so a test does not keep running after the view model is
 * cleared.
 */
package pion.tech.hotspot2.framework.presentation.speedtest;

import kotlinx.coroutines.flow.MutableStateFlow;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.StartupTaskAction;
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestDownloader;
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestUploader;
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus;

public final class SpeedTestViewModel extends BaseViewModel {

    /**
     * Each Lazy is built by StartupTaskAction with its own code, 7 to 10, and must yield the
     * MutableStateFlow type that the matching getter casts to, or that getter throws
     * ClassCastException.
     */
    private final kotlin.Lazy downloadResult;
    private final kotlin.Lazy uploadResult;
    private final kotlin.Lazy pingResult;
    private final kotlin.Lazy statusFlow;
    /**
     * Both are assigned from outside and may still be null; cancelTest checks each before use.
     */
    public TestDownloader downloader;
    public TestUploader uploader;

    /**
     * The kind 0 and kind 1 handlers hold this view model and write failures into getStatus().
     */
    public final SpeedTestExceptionHandler downloadExceptionHandler = new SpeedTestExceptionHandler(this, 0);
    public final SpeedTestExceptionHandler uploadExceptionHandler = new SpeedTestExceptionHandler(this, 1);

    {
        downloadResult = kotlin.LazyKt.lazy(new StartupTaskAction(7));
        uploadResult = kotlin.LazyKt.lazy(new StartupTaskAction(8));
        pingResult = kotlin.LazyKt.lazy(new StartupTaskAction(9));
        statusFlow = kotlin.LazyKt.lazy(new StartupTaskAction(10));
    }

    /** Download rate in Mbit/s, starts at 0.0. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Double> getDownloadResult() {
        return (MutableStateFlow<Double>) downloadResult.getValue();
    }

    /** Upload rate in Mbit/s, starts at 0.0. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Double> getUploadResult() {
        return (MutableStateFlow<Double>) uploadResult.getValue();
    }

    /** Average ping in ms, starts at 0. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Integer> getPingResult() {
        return (MutableStateFlow<Integer>) pingResult.getValue();
    }

    @SuppressWarnings("unchecked")
    public final MutableStateFlow<TestingStatus> getStatus() {
        return (MutableStateFlow<TestingStatus>) statusFlow.getValue();
    }

    public final void cancelTest() {
        // Status is set first, so observers see Canceled before the workers are stopped and their
        // listeners removed.
        getStatus().setValue(TestingStatus.Canceled.INSTANCE);
        TestDownloader testDownloader = downloader;
        if (testDownloader != null) {
            testDownloader.stop();
        }
        TestUploader testUploader = uploader;
        if (testUploader != null) {
            testUploader.stop();
        }
        TestDownloader testDownloader3 = downloader;
        // The listeners are removed last, after stopping.
        if (testDownloader3 != null) {
            testDownloader3.removeListener();
        }
        if (testUploader != null) {
            testUploader.removeListener();
        }
    }

    @Override
    protected final void onCleared() {
        super.onCleared();
        cancelTest();
    }
}
