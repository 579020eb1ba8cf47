/*
 * Four security levels, each tied to an integer type from 0 to 3.
 */
package pion.tech.hotspot2.framework.presentation.model

enum class SecurityLevel(val type: Int) {
    LowSecurity(0),
    MediumSecurity(1),
    HighSecurity(2),
    UltraSecurity(3);
}
