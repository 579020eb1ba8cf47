package pion.tech.hotspot2.speedtest

import org.junit.Assert.assertEquals
import org.junit.Test
import pion.tech.hotspot2.framework.presentation.speedtest.testutils.SpeedTestUtils

/**
 * The rounding every shown rate goes through (SpeedTestUtils.round). The rates themselves, measured
 * from bytes moved against the local server, are checked through the app in SpeedTestTest.
 */
class SpeedTestEngineTest {

    @Test
    fun ratesRoundHalfUpToOnePlaceAndAnUndefinedRateShowsZero() {
        // 5,000,000 bytes in 4 s: 5e6 * 8 / 1e6 / 4 = 10 Mbit/s; 12.34 shows as 12.3.
        assertEquals(10.0, SpeedTestUtils.round(5_000_000 * 8 / 1e6 / 4.0, 1), 0.0)
        assertEquals(12.3, SpeedTestUtils.round(12.34, 1), 0.0)
        // Nothing moved in no time (0 / 0) or bytes over no time: 0.0 instead of NaN / Infinity.
        assertEquals(0.0, SpeedTestUtils.round(0 * 8 / 1e6 / 0.0, 1), 0.0)
        assertEquals(0.0, SpeedTestUtils.round(1e6 * 8 / 1e6 / 0.0, 1), 0.0)
    }
}
