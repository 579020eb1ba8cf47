/*
 * Plain data for one server entry; only sponsor is non-null.
 */
package pion.tech.hotspot2.framework.presentation.model

data class STServerModel(
    val url: String?,
    val lat: String?,
    val lon: String?,
    val name: String?,
    val sponsor: String,
)
