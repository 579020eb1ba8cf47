/*
 * Parcelable generator settings: a length plus four flags choosing number, capital, lowercase and
 * symbol characters.
 */
package pion.tech.hotspot2.framework.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenerateModel(
    val length: Int,
    val isContainNumber: Boolean,
    val isContainCapitalizeLetter: Boolean,
    val isContainLowercaseLetter: Boolean,
    val isContainSymbolism: Boolean
) : Parcelable
