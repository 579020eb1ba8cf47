/*
 * Carries the ping, download and upload result strings to the result screen as navigation
 * arguments. toBundle writes each value under its own key and fromBundle reads it back, so the key
 * names in both methods must match. A missing key falls back to "N/A", while a key that is present
 * but holds null makes fromBundle throw IllegalArgumentException.
 */
package pion.tech.hotspot2.framework.presentation.speedtestresult

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpeedTestResultFragmentArgs(
    val ping: String = "N/A",
    val download: String = "N/A",
    val upload: String = "N/A"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("ping", this.ping)
        result.putString("download", this.download)
        result.putString("upload", this.upload)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeedTestResultFragmentArgs {
            bundle.classLoader = SpeedTestResultFragmentArgs::class.java.classLoader
            val ping: String
            // containsKey separates an absent key, which gets the default, from a key stored with
            // a null value, which is rejected; getString alone returns null in both cases.
            if (bundle.containsKey("ping")) {
                ping = bundle.getString("ping")
                    ?: throw IllegalArgumentException("Argument \"ping\" is marked as non-null but was passed a null value.")
            } else {
                ping = "N/A"
            }

            val download: String
            if (bundle.containsKey("download")) {
                download = bundle.getString("download")
                    ?: throw IllegalArgumentException("Argument \"download\" is marked as non-null but was passed a null value.")
            } else {
                download = "N/A"
            }

            val upload: String
            if (bundle.containsKey("upload")) {
                upload = bundle.getString("upload")
                    ?: throw IllegalArgumentException("Argument \"upload\" is marked as non-null but was passed a null value.")
            } else {
                upload = "N/A"
            }

            return SpeedTestResultFragmentArgs(ping, download, upload)
        }
    }
}
