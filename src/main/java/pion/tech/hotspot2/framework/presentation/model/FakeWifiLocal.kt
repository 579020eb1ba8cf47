/*
 * Parcelable record of a name, password and country code, keyed by a non-null id.
 */
package pion.tech.hotspot2.framework.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id lacks a default; the other fields default to null.
 */
@Parcelize
data class FakeWifiLocal(
    val id                 : String,
    val name                 : String?            = null,
    val password             : String?            = null,
    val countryCode           : String?            = null
):Parcelable
