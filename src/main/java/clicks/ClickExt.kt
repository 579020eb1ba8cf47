package clicks

import android.view.View
import pion.tech.hotspot2.util.DebouncedClickListener

/** Debounced click (as util.setPreventDoubleClick) for action objects that return a value. */
object ClickExt {
    @JvmStatic
    fun setOnDelayClickListener(view: View, action: () -> Any?) {
        view.setOnClickListener(DebouncedClickListener(500L) { action(); Unit })
    }
}
