package pion.tech.hotspot2.framework.presentation.model

/**
 * Counts enabled character classes, from 0 to 4; numbers plus symbols gives 2. Length is not
 * counted.
 */
fun GenerateModel.countTrueAttributes(): Int {
    return listOf(
        isContainNumber,
        isContainCapitalizeLetter,
        isContainLowercaseLetter,
        isContainSymbolism
    ).count { it }
}

/** The strength level of these settings, as CommonViewModel.securityLevelOf rates them. */
fun GenerateModel.checkSecurityLevel(): Int =
    pion.tech.hotspot2.framework.presentation.common.CommonViewModel.securityLevelOf(this)
