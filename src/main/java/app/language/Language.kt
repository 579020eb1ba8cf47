/*
 * Immutable language entry; changing the selection produces copies with a new isSelected value.
 */
package app.language

data class Language(
    val nameCountry: String,
    val localeCode: String,
    val isSelected: Boolean,
    val flag: String
)
