package pion.tech.hotspot2.util

/**
 * Callback for an image download, reporting success or a failure message.
 */
interface DownloadImageListener {
    fun onDownloadSuccess()
    fun onDownloadFailed(error: String)
}
