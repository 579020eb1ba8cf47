package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** androidx ViewBindings.findChildViewById with the (id, root) argument order the callers use. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
