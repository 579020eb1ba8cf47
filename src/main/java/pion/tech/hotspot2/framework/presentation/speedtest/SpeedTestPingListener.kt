/*
 * Reports only the average round-trip time to the view model; the other ping callbacks do nothing.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import pion.tech.hotspot2.framework.presentation.speedtest.util.Ping

class SpeedTestPingListener(private val viewModel: SpeedTestViewModel) :
    Ping.PingListener {
    override fun onStarted() {
    }

    override fun onFinished(iterationCount: Int) {
    }

    override fun onInstantRtt(instantRtt: Double) {
    }

    override fun onAvgRtt(avgRtt: Double) {
        // toInt truncates toward zero, so an average of 23.8 is stored as 23.
        viewModel.pingResult.value = avgRtt.toInt()
    }

    override fun onError(error: String) {
    }
}
