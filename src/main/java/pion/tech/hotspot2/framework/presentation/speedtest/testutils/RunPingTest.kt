/*
 * Runs the system ping command with eight requests against serverUrl minus ":8080", reading its
 * merged stdout and stderr line by line. Each line that does not end the loop passes the latest
 * reply time to onUpdate. The rtt summary line supplies the final value, while unreachable,
 * unknown or 100% loss lines end the loop early. Exceptions are swallowed, the reader and process
 * are released in finally, and onDone receives the final value, which stays 0.0 if no summary was
 * read.
 */
package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import java.io.BufferedReader
import java.io.InputStreamReader

fun runPingTest(
    serverUrl: String,
    onUpdate: (Double) -> Unit,
    onDone: (Double) -> Unit
) {
    var serverIP = serverUrl.replace(":8080", "")
    val numPing = 8
    var p50 = 0.0
    var pingProcess: Process? = null
    var outReader: BufferedReader? = null
    try {
        val ps = ProcessBuilder("ping", "-c " + numPing, serverIP)
        ps.redirectErrorStream(true)
        pingProcess = ps.start()
        outReader = BufferedReader(InputStreamReader(pingProcess.inputStream))
        var pingInstance = 0.0
        while (true) {
            // At end of output readLine returns null, which fails this non-null assignment and
            // lands in the catch.
            val strPing: String = outReader.readLine()
            if (strPing.contains("icmp_seq")) {
                // Takes the second-to-last space-separated token, e.g. "time=23.4" from "...
                // ttl=57 time=23.4 ms", and strips "time=".
                pingInstance =
                    strPing.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()[strPing.split(" ")
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray().size - 2]
                        .replace("time=", "").toDouble()
            }
            if (strPing.startsWith("rtt ")) {
                val pingValues =
                    strPing.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                // "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms" splits on "/" so that index 4 is
                // the avg figure, 12.3.
                p50 = pingValues[4].toDouble()
                break
            } else {
                if (strPing.contains("Unreachable") || strPing.contains("Unknown") || strPing.contains(
                        "100% packet loss"
                    )
                ) {
                    break
                }
            }
            val finalPingInstance = pingInstance
            onUpdate.invoke(SpeedTestUtils.round(finalPingInstance, 1))
        }
        outReader.close()
    }  catch (e: Exception) {
        // Unable to ping server
    } finally {
        runCatching { outReader?.close() }
        pingProcess?.destroy()
    }

    onDone.invoke(SpeedTestUtils.round(p50, 1))
}
