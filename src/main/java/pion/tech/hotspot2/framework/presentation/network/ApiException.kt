/*
 * Gson model for a body holding error messages, untyped data and pagination, read from the JSON
 * keys named in SerializedName.
 */
package pion.tech.hotspot2.framework.presentation.network

import com.google.gson.annotations.SerializedName

data class ApiException(
    @SerializedName("errors")
    var errors: MutableList<String>,
    @SerializedName("data")
    var dataResponse: Any,
    @SerializedName("pagination")
    var pagination: PaginationResponse
)
