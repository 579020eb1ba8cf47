/*
 * Builds the navigation action from the speed-test screen to its result screen, carrying ping,
 * download and upload as strings. Any value the caller leaves out becomes "N/A". Callers go
 * through the companion factory, because the outer class has a private constructor and the data
 * class is private.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import android.os.Bundle
import androidx.navigation.NavDirections
import pion.tech.hotspot2.R

class SpeedTestFragmentDirections private constructor() {
  private data class ActionSpeedTestFragmentToSpeedTestResultFragment(
    val ping: String = "N/A",
    val download: String = "N/A",
    val upload: String = "N/A"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_speedTestFragment_to_speedTestResultFragment

    /**
     * Builds a new Bundle on each call, keyed "ping", "download" and "upload", so the receiving
     * screen must read these exact key names.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("ping", this.ping)
      result.putString("download", this.download)
      result.putString("upload", this.upload)
      return result
    }
  }

  companion object {
    fun actionSpeedTestFragmentToSpeedTestResultFragment(
      ping: String = "N/A",
      download: String = "N/A",
      upload: String = "N/A"
    ): NavDirections = ActionSpeedTestFragmentToSpeedTestResultFragment(ping, download, upload)
  }
}
