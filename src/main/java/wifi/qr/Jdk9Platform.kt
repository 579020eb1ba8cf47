/*
 * Offers ALPN protocols on a TLS socket and reads back the negotiated one through the Java 9
 * SSLParameters and SSLSocket API. d runs before the handshake to set the offered names, and f
 * reads the result afterward. isJava9OrNewer reports whether the running JVM exposes that API.
 */
package wifi.qr

import Z5.n_2
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class Jdk9Platform : n_2(0) {
  override fun d(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    val sslParameters = sslSocket.sslParameters
    // HTTP_1_0 is dropped from the list, and each remaining Protocol is sent as its string form,
    // for example "h2" or "http/1.1".
    sslParameters.applicationProtocols = protocols.filter { it !== Protocol.HTTP_1_0 }
      .map { it.toString() }
      .toTypedArray()
    sslSocket.sslParameters = sslParameters
  }

  override fun f(sslSocket: SSLSocket): String? {
    return try {
      when (val protocol = sslSocket.applicationProtocol) {
        // A null result means the handshake has not happened yet, and an empty string means no
        // protocol was agreed; both become null.
        null, "" -> null
        else -> protocol
      }
    } catch (e: UnsupportedOperationException) {
      // Socket implementations without ALPN support can throw here, and that case is treated as no
      // protocol.
      null
    }
  }

  companion object {
    /** Falls back to probing for getApplicationProtocol when the version is not a plain integer. */
    @JvmField
    val isJava9OrNewer: Boolean = System.getProperty("java.specification.version")
      ?.toIntOrNull()
      ?.let {
        it >= 9
      }
      ?: try {
        // Only the presence of the method matters here; it is never invoked.
        SSLSocket::class.java.getMethod("getApplicationProtocol")
        true
      } catch (e: NoSuchMethodException) {
        false
      }
  }
}
