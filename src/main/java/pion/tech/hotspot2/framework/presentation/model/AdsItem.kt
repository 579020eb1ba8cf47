/*
 * Parcelable pair of names, configName and admobIdName, built by @Parcelize.
 */
package pion.tech.hotspot2.framework.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdsItem(
    val configName: String,
    val admobIdName: String
):Parcelable
