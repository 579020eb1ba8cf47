package pion.tech.hotspot2.framework.presentation.speedtest;

import kotlinx.coroutines.flow.E0_2;
import kotlinx.coroutines.flow.T0_2;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.StartupTaskAction;
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestDownloader;
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestUploader;
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus;

public final class SpeedTestViewModel extends BaseViewModel {

    /**
     * Each value is built on first access, not when the view model is constructed.
     */
    public final kotlin.Lazy downloadResult;
    public final kotlin.Lazy uploadResult;
    public final kotlin.Lazy pingResult;
    public final kotlin.Lazy statusFlow;
    /**
     * May be null; cancelTest checks before use.
     */
    public TestDownloader downloader;
    public TestUploader uploader;

    public final SpeedTestExceptionHandler downloadExceptionHandler = new SpeedTestExceptionHandler(this, 0);
    public final SpeedTestExceptionHandler uploadExceptionHandler = new SpeedTestExceptionHandler(this, 1);

    {
        downloadResult = kotlin.LazyKt.lazy(new StartupTaskAction(7));
        uploadResult = kotlin.LazyKt.lazy(new StartupTaskAction(8));
        pingResult = kotlin.LazyKt.lazy(new StartupTaskAction(9));
        statusFlow = kotlin.LazyKt.lazy(new StartupTaskAction(10));
    }

    /**
     * The first call creates the status flow.
     */
    public final E0_2 getStatus() {
        return (E0_2) statusFlow.getValue();
    }

    public final void cancelTest() {
        ((T0_2) getStatus()).j(TestingStatus.Canceled.INSTANCE);
        // With no downloader set, only the status changes.
        TestDownloader testDownloader = downloader;
        if (testDownloader != null) {
            testDownloader.stop();
        }
        TestDownloader testDownloader2 = downloader;
        if (testDownloader2 != null) {
            testDownloader2.stop();
        }
        TestDownloader testDownloader3 = downloader;
        // The listener is removed last, after stopping.
        if (testDownloader3 != null) {
            testDownloader3.removeListener();
        }
    }

    @Override
    public final void onClear() {
        // Clearing the view model cancels any running test.
        cancelTest();
    }
}
