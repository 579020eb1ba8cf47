/*
 * Parcelable result pairing a generated password with its id and integer security level.
 */
package pion.tech.hotspot2.framework.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasswordGeneratedModel(
    val id: String,
    val password: String,
    val securityLevel: Int
) : Parcelable
