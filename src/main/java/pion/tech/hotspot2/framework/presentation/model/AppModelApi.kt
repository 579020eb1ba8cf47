/*
 * Gson-mapped record reading the JSON keys id and name as strings.
 */
package pion.tech.hotspot2.framework.presentation.model

import com.google.gson.annotations.SerializedName

data class AppModelApi(
    @SerializedName("id") val id:String,
    @SerializedName("name") val name:String
)
