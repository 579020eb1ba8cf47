/*
 * An end-to-end test of the password generator screens. It goes from home to the generator, sets
 * 16 characters with digits only, and generates through the wait dialog to the result screen.
 * There it checks the strength label, copy, share, a single history entry and the regenerate
 * button. Navigation is checked by the nav controller's current destination after each idle.
 */
package pion.tech.hotspot2.password

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pion.tech.hotspot2.R
import pion.tech.hotspot2.password.PasswordScreens.dialogRoot
import pion.tech.hotspot2.password.PasswordScreens.idle
import pion.tech.hotspot2.password.PasswordScreens.openHome
import pion.tech.hotspot2.password.PasswordScreens.preferences

/** Options -> generate (wait dialog) -> result with strength; copy, share; saved once to the history. */
@RunWith(RobolectricTestRunner::class)
class GeneratePasswordTest {

    @Before
    fun clearHistory() {
        // Empties the stored history so the test can count exactly one saved entry.
        preferences().edit().remove("password_list").commit()
    }

    @Test
    fun sixteenDigitsGiveADigitPasswordThatIsCopiedSharedSavedOnceAndRegenerated() {
        val (activity, host) = openHome()
        activity.findViewById<View>(R.id.btnGeneratePassword)!!.performClick()
        idle(2)
        assertEquals(R.id.generatePasswordFragment, host.navController.currentDestination?.id)

        // Sets the length directly on the seek bar rather than dragging it.
        activity.findViewById<SeekBar>(R.id.seekBarLength)!!.progress = 16
        // Turning off capitals, lowercase and symbols leaves digits as the only class.
        for (id in listOf(R.id.switchCapitalLetter, R.id.switchLowercaseLetter, R.id.switchSymbol)) {
            activity.findViewById<SwitchCompat>(id)!!.performClick()
            idle(1)
        }
        activity.findViewById<View>(R.id.tvGenerate)!!.performClick()
        idle(1)
        // One second after the tap the wait dialog shows and the screen has not moved yet; the
        // result screen comes only after further idling.
        assertNotNull("the wait dialog shows", dialogRoot())
        assertEquals(R.id.generatePasswordFragment, host.navController.currentDestination?.id)
        idle(6)
        assertEquals(R.id.resultGeneratePasswordFragment, host.navController.currentDestination?.id)

        val password = activity.findViewById<TextView>(R.id.tvPasswordResult)!!.text.toString()
        assertTrue(password, password.matches(Regex("[0-9]{16}")))
        // Sixteen digits from one class rate low, the same case as level(16, 1) in
        // GeneratorRulesTest.
        assertEquals(activity.getString(R.string.low), activity.findViewById<TextView>(R.id.tvSecurityLevel)!!.text.toString())

        activity.findViewById<View>(R.id.btnCopy)!!.performClick()
        idle(1)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(password, clipboard.primaryClip!!.getItemAt(0).text.toString())

        activity.findViewById<View>(R.id.btnShare)!!.performClick()
        idle(1)
        // Share wraps the text intent in a chooser; the actual intent sits in EXTRA_INTENT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(password, shared.getStringExtra(Intent.EXTRA_TEXT))

        val history = preferences().getString("password_list", null).orEmpty()
        // The password is all digits, so used as a regex it matches itself literally; exactly one
        // match means it was saved once.
        assertEquals(history, 1, Regex(password).findAll(history).count())

        // Regenerate goes back to the generator with the same options.
        activity.findViewById<View>(R.id.tvReGenerate)!!.performClick()
        idle(2)
        assertEquals(R.id.generatePasswordFragment, host.navController.currentDestination?.id)
        // Regenerate must bring back the length and the switch states from before: digits on, the
        // other three off.
        assertEquals(16, activity.findViewById<SeekBar>(R.id.seekBarLength)!!.progress)
        assertEquals(listOf(true, false, false, false), listOf(R.id.switchNumber, R.id.switchCapitalLetter, R.id.switchLowercaseLetter, R.id.switchSymbol)
            .map { activity.findViewById<SwitchCompat>(it)!!.isChecked })
    }
}
