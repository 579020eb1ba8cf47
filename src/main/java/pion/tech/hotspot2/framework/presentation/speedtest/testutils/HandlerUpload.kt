/*
 * Runs on its own thread and keeps POSTing a fixed block of bytes to the given URL. After each
 * finished request, it adds the block's size in KiB to a counter held on SpeedTestUtils'
 * companion, locking on that companion. The loop ends when the thread is interrupted, when about
 * eight seconds have passed, or when any request throws.
 */
package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import java.io.DataOutputStream
import java.net.URL
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class HandlerUpload(var url: URL) : Thread() {

  override fun run() {
    // This is a 150 KiB block (153600 bytes) that is never filled, so it is sent as zeros; each
    // completed POST adds 153600 / 1024.0 = 150 to the counter.
    val buffer = ByteArray(1024 * 150)
    val startTime = System.currentTimeMillis()
    // shutdownNow (timeout or cancelled test) interrupts the thread: it stops after the current block.
    while (!Thread.currentThread().isInterrupted) {
      try {
        with(url.openConnection() as HttpURLConnection) {
          try {
          doOutput = true
          requestMethod = "POST"
          setRequestProperty("Connection", "Keep-Alive")

          (this as? HttpsURLConnection)?.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory

          connect()
          with(DataOutputStream(outputStream)) {
            try {
            write(buffer, 0, buffer.size)
            flush()
            responseCode // get response code when finished to upload to trigger upload action
            // Other threads that update the same counter while holding this lock cannot lose
            // increments.
            synchronized(SpeedTestUtils.Companion) { SpeedTestUtils.uploadedKByte += (buffer.size / 1024.0).toInt() }
            // Elapsed time is only checked after a block completes, so a run can go past 8 seconds
            // by the length of one upload.
            if ((System.currentTimeMillis() - startTime) / 1000.toDouble() >=
              8
            ) break
            } finally {
              close()
            }
          }
          } finally {
            disconnect()
          }
        }
      } catch (e: Exception) {
        // Any failure, including a refused connection or an interrupted write, ends the loop for
        // good instead of retrying.
        e.printStackTrace()
        break
      }
    }
  }
}
