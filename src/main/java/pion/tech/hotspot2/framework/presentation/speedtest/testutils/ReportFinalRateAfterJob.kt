package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import kotlin.jvm.internal.Ref

/**
 * Passes the final rate, rounded with SpeedTestUtils.round, to onDone.
 */
fun reportFinalRateAfterJob(
    onDone: (rate: Double) -> Unit,
    finalDownloadRate: Ref.DoubleRef
) {
    onDone(SpeedTestUtils.round(finalDownloadRate.element, 1))
}
