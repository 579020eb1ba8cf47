/*
 * Generic Gson envelope holding a message, a status code and a payload typed as T, such as a list
 * of API models.
 */
package pion.tech.hotspot2.framework.presentation.network

import com.google.gson.annotations.SerializedName

data class ApiObjectResponse<T>(
    @SerializedName("message")
    var message: String,
    @SerializedName("data")
    var dataResponse: T,
    @SerializedName("status")
    var status: Int
)
