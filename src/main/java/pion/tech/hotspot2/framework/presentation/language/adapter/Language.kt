/*
 * Holds one language row: display name, locale code, flag source and whether it is selected.
 */
package pion.tech.hotspot2.framework.presentation.language.adapter

data class Language(
    val nameCountry: String,
    val localeCode: String,
    var isSelected: Boolean,
    val flag: String,
)
