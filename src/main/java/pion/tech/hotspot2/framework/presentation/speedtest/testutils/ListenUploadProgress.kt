/*
 * Polls SpeedTestUtils.uploadedKByte every 100 ms until finished or isTimeOut is set, posting a
 * rate rounded to one decimal to onUpdate on the main dispatcher; it also writes elapsedTime, so
 * startTime must be set beforehand.
 */
package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun listenUploadProgress(
    finished: Ref.BooleanRef,
    isTimeOut: Ref.BooleanRef,
    elapsedTime: Ref.DoubleRef,
    startTime: Ref.LongRef,
    onUpdate: (Double) -> Unit,
) {
    while (true) {
        if (finished.element || isTimeOut.element) break
        val bytesUploaded = SpeedTestUtils.uploadedKByte
        var rate = 0.0
        if (bytesUploaded >= 0) {
            val timeCounting = System.currentTimeMillis()
            elapsedTime.element = (timeCounting - startTime.element) / 1000.0
            // For example, 2000 kB after 2 s gives 2000 / 1000.0 * 8 / 2 = 8.0.
            rate = SpeedTestUtils.round(SpeedTestUtils.uploadedKByte / 1000.0 * 8 / elapsedTime.element, 1)
        }

        val finalRate = rate

        withContext(Dispatchers.Main) {
            onUpdate.invoke(finalRate)
        }

        delay(100)
    }
}
