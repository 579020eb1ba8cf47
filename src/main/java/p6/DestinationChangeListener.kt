/*
 * Records the current navigation destination by writing its id into the class-level AdFlowHelper.o
 * field whenever a NavController reports a change. The mode fixed at construction chooses between
 * a verbose branch that also writes debug logs and a silent branch. Any value other than 0 takes
 * the silent branch.
 */
package p6

import android.util.Log

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangeListener(
    val mode: Int
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Both modes store destination.id in AdFlowHelper.o; only mode 0 also logs the screen
        // change.
        when(mode){
            0 -> {
                // AdFlowHelper.o is shared through the class, so with several listeners attached
                // the one called last decides its value.
                AdFlowHelper.o = destination.id
                // Five empty entries on each side set the screen-change line apart in the log
                // output.
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "screen change to: ${destination.displayName}")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
            }
            else -> {
                AdFlowHelper.o = destination.id
            }
        }
    }
}
