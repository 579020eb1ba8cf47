package pion.tech.hotspot2.framework.presentation.speedtest.util

/**
 * State of one speed-test run, held by SpeedTestViewModel's status flow.
 */
sealed class TestingStatus {
    object Idle : TestingStatus()

    object Canceled : TestingStatus()

    /** testType is "download" or "upload"; testing false is the state before the first run. */
    data class Testing(val testing: Boolean, val testType: String) : TestingStatus()

    data class Finished(val testType: String) : TestingStatus()

    data class Error(val msg: String) : TestingStatus()
}
