/*
 * A Builder collects the host, listener and count (8 by default) into a Ping. start() does all its
 * work on one new thread. It tries runPingTest first and calls tcpPing only when that gives no
 * positive average. stop() sets a volatile flag that the worker thread reads, which ends the HEAD
 * loop early and suppresses the final callbacks.
 */
package pion.tech.hotspot2.framework.presentation.speedtest.util

import java.net.HttpURLConnection
import java.net.URL
import pion.tech.hotspot2.framework.presentation.speedtest.testutils.SpeedTestUtils
import pion.tech.hotspot2.framework.presentation.speedtest.testutils.runPingTest

/**
 * Measures the round trip to a host on a background thread with the old engine's runPingTest
 * (`ping -c 8`). Where no ping answers (no ping binary, ICMP blocked), the round trip of a small
 * HTTP request to host:port stands in for it.
 */
class Ping private constructor(
    private val host: String,
    private val listener: PingListener?,
    private val count: Int
) {
    interface PingListener {
        fun onStarted()
        fun onFinished(iterationCount: Int)
        fun onInstantRtt(instantRtt: Double)
        fun onAvgRtt(avgRtt: Double)
        fun onError(error: String)
    }

    class Builder(private val host: String) {
        private var listener: PingListener? = null
        private var count = 8

        fun setListener(listener: PingListener): Builder {
            this.listener = listener
            return this
        }

        fun setCount(count: Int): Builder {
            this.count = count
            return this
        }

        fun build(): Ping = Ping(host, listener, count)
    }

    @Volatile
    private var stopped = false

    fun start() {
        Thread {
            listener?.onStarted()
            // The port in "host:port" is dropped for runPingTest; only tcpPing uses it.
            val bareHost = host.substringBefore(":")
            var avg = 0.0
            runPingTest(bareHost, { rtt -> if (rtt > 0.0) listener?.onInstantRtt(rtt) }, { avg = it })
            // A non-positive average means no ping reply came back, so the HTTP fallback runs.
            if (avg <= 0.0) avg = tcpPing()
            if (stopped) return@Thread
            if (avg > 0.0) {
                listener?.onAvgRtt(avg)
                // This reports the configured count, not the number of replies that arrived.
                listener?.onFinished(count)
            } else {
                listener?.onError("Unable to ping $host")
            }
        }.start()
    }

    fun stop() {
        stopped = true
    }

    /** Average round trip of successful HTTP HEAD requests to host:port in ms, 0.0 if none succeeds. */
    private fun tcpPing(): Double {
        val bareHost = host.substringBefore(":")
        // "h:8080" gives 8080, "h" gives the default "80", and a non-numeric "h:x" also falls back
        // to 80.
        val port = host.substringAfter(":", "80").toIntOrNull() ?: 80
        var total = 0.0
        var ok = 0
        for (i in 0 until count) {
            if (stopped) break
            var connection: HttpURLConnection? = null
            try {
                val start = System.nanoTime()
                connection = URL("http", bareHost, port, "/").openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD"
                connection.connectTimeout = 3000
                connection.readTimeout = 3000
                // Reading responseCode sends the request and waits for the status line, so the
                // timing covers both connect and reply.
                connection.responseCode
                val rtt = (System.nanoTime() - start) / 1e6
                total += rtt
                ok++
                listener?.onInstantRtt(SpeedTestUtils.round(rtt, 1))
            } catch (e: Exception) {
            } finally {
                connection?.disconnect()
            }
        }
        // Only successful attempts are averaged: 3 of 8 succeeding with 10, 20 and 30 ms give
        // 20.0.
        return if (ok == 0) 0.0 else SpeedTestUtils.round(total / ok, 1)
    }
}
