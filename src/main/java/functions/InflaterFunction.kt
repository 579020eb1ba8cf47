package functions

import android.view.LayoutInflater
import android.view.ViewGroup

/** Builds a screen's view binding, as XxxBinding::inflate does. */
fun interface InflaterFunction<T> {
    fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): T
}
