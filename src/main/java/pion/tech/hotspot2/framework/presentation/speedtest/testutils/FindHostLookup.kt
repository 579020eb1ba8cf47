package pion.tech.hotspot2.framework.presentation.speedtest.testutils

import java.net.HttpURLConnection
import java.net.URL
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import pion.tech.hotspot2.framework.presentation.speedtest.util.SpeedTestConfig

/**
 * Fetches the speedtest.net server list and reports the first server as (info, url): info is
 * [lat, lon, name, country, cc, sponsor, host], so info[6] is the "host:port" to ping, and url is
 * the server's upload URL (its directory is the download base). Reports (empty, "") on failure.
 */
suspend fun findHostLookup(onDone: (List<String>, String) -> Unit) {
    var info = listOf<String>()
    var uploadUrl = ""
    try {
        val connection = URL(SpeedTestConfig.serverListBaseUrl + "speedtest-servers-static.php")
            .openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val server = Jsoup.parse(body, "", Parser.xmlParser()).select("server").firstOrNull()
            if (server != null) {
                uploadUrl = server.attr("url")
                // Same rewrite as the new server list: a bare ":80" port becomes ":8080".
                if (!uploadUrl.contains("8080")) {
                    uploadUrl = uploadUrl.replace(Regex(":80(?=/|$)"), ":8080")
                }
                var host = server.attr("host")
                if (host.isEmpty()) {
                    host = URL(uploadUrl).let { if (it.port > 0) "${it.host}:${it.port}" else it.host }
                }
                info = listOf(
                    server.attr("lat"), server.attr("lon"), server.attr("name"),
                    server.attr("country"), server.attr("cc"), server.attr("sponsor"), host
                )
            }
        }
        connection.disconnect()
    } catch (e: Exception) {
        // Unreachable list: the caller skips ping, download and upload.
    }
    onDone(info, uploadUrl)
}
