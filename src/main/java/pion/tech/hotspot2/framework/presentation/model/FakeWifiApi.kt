/*
 * Gson-mapped, Parcelable record of a name, password and country code, read from the JSON keys of
 * the same names.
 */
package pion.tech.hotspot2.framework.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
@Parcelize
data class FakeWifiApi(
    @SerializedName("name")val name                 : String?            = null,
    @SerializedName("password")val password             : String?            = null,
    @SerializedName("countryCode")val countryCode           : String?            = null
):Parcelable
