package p6

import android.util.Log

import androidx.navigation.n_2
import androidx.navigation.o_2
import androidx.navigation.x_2

class DestinationChangeListener(
    val mode: Int
) : n_2 {
    override fun a(destination: x_2, controller: o_2) {
        // Both modes store destination.h in AdFlowHelper.o; only mode 0 also logs the screen
        // change.
        when(mode){
            0 -> {
                AdFlowHelper.o = destination.h
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "screen change to: ${destination.d()}")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
                Log.d("TESTERADSEVENT", "")
            }
            else -> {
                AdFlowHelper.o = destination.h
            }
        }
    }
}
