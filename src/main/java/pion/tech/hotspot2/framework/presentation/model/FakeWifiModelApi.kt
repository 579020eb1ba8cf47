/*
 * A fake Wi-Fi entry as Gson reads it from JSON, with its network name, password and country code
 * nested under custom_fields.
 */
package pion.tech.hotspot2.framework.presentation.model

import com.google.gson.annotations.SerializedName

data class FakeWifiModelApi(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("is_pro")
    val isPro: Boolean? = null,
    @SerializedName("custom_fields")
    val customField: FakeWifiApi
)
