package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SpeedTestUtils {
    companion object{
        var uploadedKByte: Double = 0.0

        fun round(value: Double, places: Int): Double {
            require(places >= 0)

            var bd: BigDecimal

            try {
                // BigDecimal(Double) throws on NaN or infinity, so those inputs return 0.0.
                bd = BigDecimal(value)
            } catch (e: Exception) {
                return 0.toDouble()
            }

            // This rounds the exact binary value, so round(1.005, 2) gives 1.0 because 1.005 is
            // stored slightly below.
            bd = bd.setScale(places, RoundingMode.HALF_UP)
            return bd.toDouble()
        }

        /**
         * Each call runs in a new scope on Dispatchers.IO, and the returned Job is the only handle
         * for cancelling it.
         */
        fun findHost(onDone: (List<String>, String) -> Unit): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                findHostLookup(onDone)
            }
        }

        fun testDownload(
            fileURL: String,
            onUpdate: (Double) -> Unit,
            onDone: ((Double) -> Unit)
        ): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                // This loop takes onDone before onUpdate, unlike testPingLoop.
                testDownloadLoop(fileURL, onDone, onUpdate)
            }
        }


        fun testPing(
            serverUrl: String,
            onUpdate: (Double) -> Unit,
            onDone: ((Double) -> Unit)
        ): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                testPingLoop(serverUrl, onUpdate, onDone)
            }
        }

        fun testUpload(
            fileURL: String,
            onUpdate: (Double) -> Unit,
            onDone: ((Double) -> Unit)
        ): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                testUploadLoop(fileURL, onDone, onUpdate)
            }
        }


    }
}
