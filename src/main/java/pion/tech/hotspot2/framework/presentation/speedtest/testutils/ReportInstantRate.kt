package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import kotlin.jvm.internal.Ref

/**
 * Passes the instant rate, rounded with SpeedTestUtils.round, to onUpdate.
 */
fun reportInstantRate(
    onUpdate: (rate: Double) -> Unit,
    instantDownloadRate: Ref.DoubleRef
) {
    onUpdate(SpeedTestUtils.round(instantDownloadRate.element, 1))
}
