/*
 * Unit-level tests of the generator's rules, without the screens. CommonViewModel generates
 * passwords from a GenerateModel and rates them with securityLevelOf, and GenerateViewModel holds
 * the chosen options. GenerateModel's flags are, in order, digits, capitals, lowercase and
 * symbols, as the expected outputs here show.
 */
package pion.tech.hotspot2.password

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pion.tech.hotspot2.framework.presentation.common.CommonViewModel
import pion.tech.hotspot2.framework.presentation.generatePassword.GenerateViewModel
import pion.tech.hotspot2.framework.presentation.model.GenerateModel
import pion.tech.hotspot2.framework.presentation.model.SecurityLevel
import pion.tech.hotspot2.framework.presentation.network.ApiInterface
import pion.tech.hotspot2.framework.presentation.network.SpeedTestServices
import java.lang.reflect.Proxy

/** The generator's rules: length and character classes of a generated password, the strength levels, one class stays on. */
@RunWith(RobolectricTestRunner::class)
class GeneratorRulesTest {

    /**
     * A proxy whose every method throws, so the view model can be built without a network.
     * Generating or rating a password must then never call these services.
     */
    private inline fun <reified T> offline(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw IllegalStateException("offline") } as T

    /**
     * Character sets accepted in a generated password; a character outside the chosen sets fails
     * the test.
     */
    private val digits = "0123456789"
    private val upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val lower = "abcdefghijklmnopqrstuvwxyz"
    private val symbols = "!@#$%^&*()-_=+[]{}|;:,.<>?/"

    @Test
    fun aPasswordHasTheChosenLengthAndOnlyTheChosenClasses() {
        val generator = CommonViewModel(RuntimeEnvironment.getApplication(), offline<ApiInterface>(), offline<SpeedTestServices>())
        val all = generator.generatePassword(GenerateModel(8, true, true, true, true))!!.password
        assertEquals(8, all.length)
        assertTrue(all, all.all { it in digits + upper + lower + symbols })
        val digitsOnly = generator.generatePassword(GenerateModel(16, true, false, false, false))!!.password
        assertTrue(digitsOnly, digitsOnly.matches(Regex("[0-9]{16}")))
        // Lowercase plus symbols at length 40, so both a long length and a class mix that leaves
        // out the first two flags are covered.
        val lowerAndSymbols = generator.generatePassword(GenerateModel(40, false, false, true, true))!!.password
        assertEquals(40, lowerAndSymbols.length)
        assertTrue(lowerAndSymbols, lowerAndSymbols.all { it in lower + symbols })
    }

    @Test
    fun strengthGrowsWithLengthAndClasses() {
        // Turns on the first classes flags in order, so 2 means digits and capitals.
        fun level(length: Int, classes: Int) =
            CommonViewModel.securityLevelOf(GenerateModel(length, classes >= 1, classes >= 2, classes >= 3, classes >= 4))
        // Length dominates: five characters stay low even with all four classes, while six with
        // four are high. At seven, two classes are low and three are medium; sixteen from one
        // class is still low.
        assertEquals(SecurityLevel.LowSecurity.type, level(5, 4))
        assertEquals(SecurityLevel.LowSecurity.type, level(7, 2))
        assertEquals(SecurityLevel.MediumSecurity.type, level(7, 3))
        assertEquals(SecurityLevel.HighSecurity.type, level(6, 4))
        assertEquals(SecurityLevel.LowSecurity.type, level(16, 1))
        assertEquals(SecurityLevel.MediumSecurity.type, level(9, 2))
        assertEquals(SecurityLevel.HighSecurity.type, level(10, 3))
        assertEquals(SecurityLevel.UltraSecurity.type, level(12, 4))
    }

    @Test
    fun theLastCharacterClassCannotBeSwitchedOff() {
        // Starts from digits only, then tries to turn digits off. The update is refused and the
        // state stays the same, so at least one class is always on.
        val options = GenerateViewModel()
        options.updateGenerateModel { GenerateModel(12, true, false, false, false) }
        options.updateGenerateModel { it.copy(isContainNumber = false) }
        assertEquals(GenerateModel(12, true, false, false, false), options.generateState.value)
    }
}
