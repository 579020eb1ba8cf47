package pion.tech.hotspot2.framework.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import t4.b_2

/**
 * Every field is nullable and defaults to null, so any may be omitted.
 */
@Parcelize
data class FakeWifiApi(
    @b_2 ("name")val name                 : String?            = null,
    @b_2 ("password")val password             : String?            = null,
    @b_2 ("countryCode")val countryCode           : String?            = null
):Parcelable
