/*
 * Tests of the password history screen against three entries seeded into the preferences before
 * each test. The screen is reached through home and the generator's history icon. Rows are read
 * either from the adapter's current list or, after a forced layout, from the top view holder.
 * Rename and delete are driven through the row popup, and also through the result screen's menu
 * and its confirmation dialog. Persistence is checked by reopening the app and reading the stored
 * JSON.
 */
package pion.tech.hotspot2.password

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import pion.tech.hotspot2.password.PasswordScreens.dialogRoot
import pion.tech.hotspot2.password.PasswordScreens.idle
import pion.tech.hotspot2.password.PasswordScreens.openHome
import pion.tech.hotspot2.password.PasswordScreens.preferences

/** The history (newest first), rename and delete from it and from the result screen; it survives a new start. */
@RunWith(RobolectricTestRunner::class)
class PasswordHistoryTest {

    /**
     * Stored oldest first; the screen should show them reversed.
     */
    @Before
    fun threeSavedPasswords() {
        // Stored oldest first, as the result screen appends them.
        preferences().edit().putString(
            "password_list",
            """[{"id":"WiFi Manager 1","password":"oldest-11","securityLevel":0},""" +
                """{"id":"WiFi Manager 2","password":"middle-22","securityLevel":1},""" +
                """{"id":"WiFi Manager 3","password":"newest-33","securityLevel":2}]"""
        ).commit()
    }

    /**
     * The history is reached only through the generator screen, so the path goes home, then the
     * generator, then ivHistory.
     */
    private fun openHistory(): FragmentActivity {
        val (activity, host) = openHome()
        activity.findViewById<View>(R.id.btnGeneratePassword)!!.performClick()
        idle(2)
        activity.findViewById<View>(R.id.ivHistory)!!.performClick()
        idle(2)
        assertEquals(R.id.passwordHistoryFragment, host.navController.currentDestination?.id)
        return activity
    }

    /** The names the history lists, top to bottom. */
    @Suppress("UNCHECKED_CAST")
    private fun shown(activity: FragmentActivity): List<String> =
        (activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as ListAdapter<Any, *>).currentList
            .map { (it as PasswordGeneratedModel).id }

    /** The row at the top of the list (scrolled to, as a renamed entry moves to the top), after a layout pass. */
    private fun topRow(activity: FragmentActivity): View {
        // After scrolling, an explicit measure and layout at the list's current size binds the row
        // for position 0 now, so its view holder exists.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.scrollToPosition(0)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun topRowMenu(activity: FragmentActivity): View {
        val row = topRow(activity)
        row.findViewById<View>(R.id.ivMore)!!.performClick()
        idle(1)
        // The row menu is a PopupWindow, so its content view holds the rename and delete entries.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    @Test
    fun historyListsNewestFirst() {
        val activity = openHistory()
        // The reverse of the stored order.
        assertEquals(listOf("WiFi Manager 3", "WiFi Manager 2", "WiFi Manager 1"), shown(activity))
        val top = topRow(activity)
        assertEquals("newest-33", top.findViewById<TextView>(R.id.tvPassword)!!.text.toString())
    }

    @Test
    fun renameAndDeleteChangeTheHistoryWhichSurvivesANewStart() {
        val activity = openHistory()
        topRowMenu(activity).findViewById<View>(R.id.llRename)!!.performClick()
        idle(1)
        val dialog = dialogRoot()!!
        dialog.findViewById<EditText>(R.id.edtPasswordName)!!.setText("Guest router")
        dialog.findViewById<View>(R.id.btnSaveRename)!!.performClick()
        idle(1)
        // The renamed entry was already on top and stays there under its new name.
        assertEquals(listOf("Guest router", "WiFi Manager 2", "WiFi Manager 1"), shown(activity))

        // The top row is now the renamed entry, so this deletes "Guest router".
        topRowMenu(activity).findViewById<View>(R.id.llDelete)!!.performClick()
        idle(1)
        assertEquals(listOf("WiFi Manager 2", "WiFi Manager 1"), shown(activity))

        // Finishing the activity and clearing dialogs before reopening means the list comes back
        // from preferences, not from the old screen.
        activity.finish()
        ShadowDialog.reset()
        assertEquals(listOf("WiFi Manager 2", "WiFi Manager 1"), shown(openHistory()))
    }

    @Test
    fun deleteOnTheResultScreenRemovesThePasswordFromTheHistory() {
        val activity = openHistory()
        // Tapping a row opens its result screen.
        topRow(activity).performClick()
        idle(3)
        assertEquals("newest-33", activity.findViewById<TextView>(R.id.tvPasswordResult)!!.text.toString())

        activity.findViewById<View>(R.id.ivMore)!!.performClick()
        idle(1)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The result screen's menu is a PopupMenu; its listener is called directly with the delete
        // item instead of clicking a view.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.deletePassword))
        idle(1)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Delete needs confirmation; the positive button performs it.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2)

        // Checks the stored JSON as well as the on-screen list.
        assertFalse(preferences().getString("password_list", "")!!.contains("newest-33"))
        assertEquals(listOf("WiFi Manager 2", "WiFi Manager 1"), shown(activity))
    }
}
